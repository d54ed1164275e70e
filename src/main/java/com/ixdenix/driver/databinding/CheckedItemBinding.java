/*
 * Exposes a RelativeLayout root through the ViewBinding contract; getRoot hands back whatever
 * rootView currently holds.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckedItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
