/*
 * Implements ViewBinding with just a LinearLayout root field, which getRoot returns; no child
 * views are referenced here.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RestaurantCallDialogBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
