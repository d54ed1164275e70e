/*
 * Exposes a layout root typed as FrameLayout through the ViewBinding contract, returning the
 * stored rootView field from getRoot.
 */
package com.ixdenix.sdk.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TopUpNoContactBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
