/*
 * Holds a FrameLayout as its ViewBinding root, and getRoot returns the rootView field exactly as
 * stored.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemImageOpponentBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
