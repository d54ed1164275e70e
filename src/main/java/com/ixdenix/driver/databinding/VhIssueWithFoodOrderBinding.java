/*
 * Exposes the ConstraintLayout stored in the private root field through the ViewBinding getRoot
 * method.
 */
package com.ixdenix.driver.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VhIssueWithFoodOrderBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
