/*
 * Satisfies the ViewBinding interface with a CoordinatorLayout root, which getRoot returns from
 * the rootView field.
 */
package com.ixdenix.driver.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPoliciesBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
