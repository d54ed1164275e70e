/*
 * Implements ViewBinding where the root view itself is a SwitchCompat; getRoot returns that
 * rootView field typed accordingly.
 */
package com.ixdenix.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class TopUpVhHistoryStatusSwitchBinding implements ViewBinding {
  @NonNull
  private SwitchCompat rootView;

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }
}
