/*
 * Exposes the ConstraintLayout kept in the private root field as the view returned by getRoot for
 * ViewBinding.
 */
package com.ixdenix.driver.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderQuestBreakdownBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
