/*
 * Implements ViewBinding by returning its private ConstraintLayout field as the root view; nothing
 * else is declared.
 */
package com.ixdenix.sdk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TopUpDialogBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
