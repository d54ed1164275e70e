/*
 * Gives ViewBinding access to a NestedScrollView root; getRoot returns the rootView field as
 * currently held.
 */
package com.ixdenix.driver.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetParcelRequestBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
