/*
 * Provides the ViewBinding root typed as LinearLayout; getRoot returns rootView, and no child
 * references are held.
 */
package com.ixdenix.sdk.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TopUpVhHistoryBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
