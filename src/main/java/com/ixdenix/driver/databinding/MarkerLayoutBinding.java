/*
 * A ViewBinding whose getRoot returns a RelativeLayout kept in the private rootView field; the
 * constructor takes no arguments.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class MarkerLayoutBinding implements ViewBinding {

  private RelativeLayout rootView;

  public MarkerLayoutBinding() {

  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
