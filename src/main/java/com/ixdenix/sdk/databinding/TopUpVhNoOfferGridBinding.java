/*
 * Satisfies ViewBinding with a ConstraintLayout root type; getRoot returns rootView and no child
 * view fields exist here.
 */
package com.ixdenix.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TopUpVhNoOfferGridBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
