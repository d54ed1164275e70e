/*
 * Implements ViewBinding with a LinearLayout root that getRoot returns from its private field.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogRentalSubscriptionRequiredBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
