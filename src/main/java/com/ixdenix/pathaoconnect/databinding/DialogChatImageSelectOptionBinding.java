/*
 * Meets the ViewBinding contract with a CardView root, and getRoot returns whatever the rootView
 * field holds.
 */
package com.ixdenix.pathaoconnect.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogChatImageSelectOptionBinding implements ViewBinding {
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
