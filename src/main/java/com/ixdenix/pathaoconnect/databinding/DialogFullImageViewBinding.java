/*
 * Meets the ViewBinding contract for a FrameLayout root, and getRoot returns the current value of
 * the rootView field.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFullImageViewBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
