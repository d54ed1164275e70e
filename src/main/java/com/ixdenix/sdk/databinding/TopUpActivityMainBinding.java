/*
 * Implements ViewBinding with a CoordinatorLayout root, which getRoot returns as stored.
 */
package com.ixdenix.sdk.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class TopUpActivityMainBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
