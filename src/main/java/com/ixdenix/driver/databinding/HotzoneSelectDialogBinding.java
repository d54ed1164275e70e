/*
 * Implements ViewBinding for a layout rooted at a ConstraintLayout; getRoot returns the rootView
 * field, and no children are bound.
 */
package com.ixdenix.driver.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HotzoneSelectDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
