/*
 * Implements ViewBinding for a layout rooted at a CardView; getRoot returns whatever the private
 * rootView field holds.
 */
package com.ixdenix.driver.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogImageSelectOptionBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
