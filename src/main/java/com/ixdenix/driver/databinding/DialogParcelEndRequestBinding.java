/*
 * Implements ViewBinding with a CardView root returned as is by getRoot.
 */
package com.ixdenix.driver.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogParcelEndRequestBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
