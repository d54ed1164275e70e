/*
 * Exposes a CardView root through the ViewBinding contract; getRoot hands back whatever rootView
 * currently holds.
 */
package com.ixdenix.driver.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CarHotZoneTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
