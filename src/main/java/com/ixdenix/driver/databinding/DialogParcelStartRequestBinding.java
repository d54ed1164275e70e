/*
 * Provides a ViewBinding whose getRoot returns the CardView kept in its private field.
 */
package com.ixdenix.driver.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogParcelStartRequestBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
