/*
 * Meets the ViewBinding contract for a LinearLayout root, and getRoot returns the rootView field
 * unchanged.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionSettingsBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
