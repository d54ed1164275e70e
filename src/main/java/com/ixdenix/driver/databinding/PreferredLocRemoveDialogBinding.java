/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns the rootView field directly,
 * with no lookup of child views by ID.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PreferredLocRemoveDialogBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
