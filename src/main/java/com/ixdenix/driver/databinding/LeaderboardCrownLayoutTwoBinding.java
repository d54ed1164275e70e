/*
 * Implements ViewBinding with a RelativeLayout root held in a private field that getRoot returns;
 * the constructor takes no arguments.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LeaderboardCrownLayoutTwoBinding implements ViewBinding {

  private RelativeLayout rootView;

  public LeaderboardCrownLayoutTwoBinding() {

  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
