/*
 * Gives ViewBinding access to a LinearLayout root; getRoot returns the rootView field as currently
 * held.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AlertTwoFieldBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
