/*
 * Implements ViewBinding for a RelativeLayout-rooted layout; getRoot returns whatever the private
 * rootView field holds.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogForwardDispatchDisabledBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
