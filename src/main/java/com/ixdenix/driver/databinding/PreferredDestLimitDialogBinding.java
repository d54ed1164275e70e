/*
 * Holds only a LinearLayout root for ViewBinding; getRoot returns that rootView field and binds no
 * child views at all.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PreferredDestLimitDialogBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
