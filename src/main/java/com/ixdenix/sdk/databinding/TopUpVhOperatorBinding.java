/*
 * Implements ViewBinding with the SDK's own OperatorButton widget as the root type; getRoot
 * returns the rootView field.
 */
package com.ixdenix.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixdenix.sdk.topup.widget.OperatorButton;

public final class TopUpVhOperatorBinding implements ViewBinding {
  @NonNull
  private OperatorButton rootView;

  @Override
  @NonNull
  public OperatorButton getRoot() {
    return rootView;
  }
}
