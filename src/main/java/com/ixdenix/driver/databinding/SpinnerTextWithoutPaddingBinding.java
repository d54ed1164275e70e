/*
 * Implements ViewBinding with a TextView as the root, returned by getRoot; nothing else is
 * declared.
 */
package com.ixdenix.driver.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpinnerTextWithoutPaddingBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
