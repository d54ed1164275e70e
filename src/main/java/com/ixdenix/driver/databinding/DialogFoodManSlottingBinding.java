/*
 * Implements ViewBinding for a FrameLayout-rooted layout, returning the private rootView field
 * from getRoot.
 */
package com.ixdenix.driver.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogFoodManSlottingBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
