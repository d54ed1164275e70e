/*
 * A ViewBinding for a RelativeLayout root: getRoot returns the private rootView field, and the
 * public constructor takes no arguments.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LeaderboardCrownLayoutThreeBinding implements ViewBinding {

  private RelativeLayout rootView;

  public LeaderboardCrownLayoutThreeBinding() {

  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
