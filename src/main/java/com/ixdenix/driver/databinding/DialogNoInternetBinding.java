/*
 * Exposes a ScrollView as the root of this binding through the ViewBinding getRoot method.
 */
package com.ixdenix.driver.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogNoInternetBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
