/*
 * Implements ViewBinding for a layout whose root is a TextView, returning the private rootView
 * field from getRoot.
 */
package com.ixdenix.driver.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CustomTabbarBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
