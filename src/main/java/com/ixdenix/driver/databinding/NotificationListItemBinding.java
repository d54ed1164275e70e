/*
 * A ViewBinding whose root is an androidx CardView: getRoot returns the private rootView field,
 * and the constructor takes no arguments.
 */
package com.ixdenix.driver.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class NotificationListItemBinding implements ViewBinding {

  private CardView rootView;

  public NotificationListItemBinding() {

  }

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
