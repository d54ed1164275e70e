/*
 * Satisfies ViewBinding for a ConstraintLayout-rooted layout; getRoot returns the stored rootView
 * field unchanged, and no child views are bound here.
 */
package com.ixdenix.driver.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RentalStateChangeDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
