/*
 * Gives ViewBinding access to a TextView root; getRoot returns the rootView field as currently
 * held.
 */
package com.ixdenix.driver.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AutoCompleteSingleRowBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
