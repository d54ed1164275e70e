/*
 * Gives ViewBinding access to a RelativeLayout root; getRoot returns the rootView field as
 * currently held.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CancelRideDialogLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
