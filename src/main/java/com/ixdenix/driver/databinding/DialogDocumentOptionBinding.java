/*
 * Implements ViewBinding for a layout rooted at a ConstraintLayout; getRoot returns whatever the
 * private rootView field holds.
 */
package com.ixdenix.driver.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogDocumentOptionBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
