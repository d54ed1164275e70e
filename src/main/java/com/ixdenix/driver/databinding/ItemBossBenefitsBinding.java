/*
 * Implements ViewBinding for an item layout rooted at a LinearLayout; getRoot returns the rootView
 * field, and no children are bound.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBossBenefitsBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
