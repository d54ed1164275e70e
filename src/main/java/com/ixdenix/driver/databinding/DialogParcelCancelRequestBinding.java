/*
 * Satisfies the ViewBinding contract with a CardView root handed back unchanged by getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogParcelCancelRequestBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
