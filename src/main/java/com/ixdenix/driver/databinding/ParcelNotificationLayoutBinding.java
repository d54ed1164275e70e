/*
 * Implements ViewBinding for a RelativeLayout root: getRoot returns the private rootView field,
 * and construction takes no arguments.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ParcelNotificationLayoutBinding implements ViewBinding {

  private RelativeLayout rootView;

  public ParcelNotificationLayoutBinding() {

  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
