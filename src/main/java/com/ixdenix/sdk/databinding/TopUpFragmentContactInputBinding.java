/*
 * Declares only a private CoordinatorLayout root field and the ViewBinding getRoot override that
 * returns it.
 */
package com.ixdenix.sdk.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class TopUpFragmentContactInputBinding implements ViewBinding {
  private CoordinatorLayout rootLayout;

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }
}
