/*
 * Implements ViewBinding with a CardView root, so getRoot returns the rootView field already typed
 * as a CardView for callers.
 */
package com.ixdenix.driver.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class PreferredLocConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
