/*
 * Implements ViewBinding with a ConstraintLayout root, returned straight from its private field by
 * getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogWrongDeviceTimeBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
