/*
 * Implements ViewBinding for a LinearLayout-rooted layout; getRoot returns whatever the private
 * rootView field holds.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogContactSupportActiveOrderBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
