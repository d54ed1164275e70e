/*
 * Exposes a CoordinatorLayout as the root view required by the ViewBinding contract, with no child
 * view fields.
 */
package com.ixdenix.driver.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDocumentHomeBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
