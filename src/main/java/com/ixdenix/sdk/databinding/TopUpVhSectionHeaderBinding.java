/*
 * Provides the ViewBinding root as a plain View; getRoot returns rootView and binds no child
 * views.
 */
package com.ixdenix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TopUpVhSectionHeaderBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
