/*
 * Implements ViewBinding for a ScrollView-rooted layout, returning the private rootView field from
 * getRoot.
 */
package com.ixdenix.driver.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogForceUpdateBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
