/*
 * Implements ViewBinding for a RelativeLayout-rooted item layout; getRoot returns the rootView
 * field, and no children are bound.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
