/*
 * Exposes the CardView stored in the private root field as this binding's root view.
 */
package com.ixdenix.driver.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class VhQuestHistoryBinding implements ViewBinding {
  private CardView root;

  @Override
  public CardView getRoot() {
    return root;
  }
}
