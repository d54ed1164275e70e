/*
 * Returns the CardView kept in the private root field from the ViewBinding getRoot method.
 */
package com.ixdenix.driver.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class WidgetAppUpdateBinding implements ViewBinding {
  private CardView root;

  @Override
  public CardView getRoot() {
    return root;
  }
}
