/*
 * Implements ViewBinding with a RelativeLayout root returned as is by getRoot.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogRideOfferRestrictionBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
