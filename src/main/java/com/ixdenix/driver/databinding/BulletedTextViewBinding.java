/*
 * Gives ViewBinding access to an AppCompatTextView root; getRoot returns the rootView field as
 * currently held.
 */
package com.ixdenix.driver.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class BulletedTextViewBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
