/*
 * Implements the ViewBinding contract with a MaterialCardView root type; getRoot returns the
 * private rootView field as stored.
 */
package com.ixdenix.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class TopUpVhAmountSuggestionBinding implements ViewBinding {
  @NonNull
  private MaterialCardView rootView;

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
