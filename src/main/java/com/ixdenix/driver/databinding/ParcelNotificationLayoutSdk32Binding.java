/*
 * A ViewBinding over a RelativeLayout root: getRoot hands back the private rootView field, and the
 * constructor takes no arguments.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ParcelNotificationLayoutSdk32Binding implements ViewBinding {

  private RelativeLayout rootView;

  public ParcelNotificationLayoutSdk32Binding() {

  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
