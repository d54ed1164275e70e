/*
 * Implements ViewBinding with a LinearLayout root kept in a private field that getRoot returns;
 * the constructor takes no arguments.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class NameAndTripLayoutBinding implements ViewBinding {

  private LinearLayout rootView;

  public NameAndTripLayoutBinding() {

  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
