/*
 * Exposes a ConstraintLayout root through the ViewBinding contract, and getRoot hands back
 * whatever the rootView field holds.
 */
package com.ixdenix.pathaoconnect.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCameraBinding implements ViewBinding {
  private androidx.constraintlayout.widget.ConstraintLayout rootView;

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
