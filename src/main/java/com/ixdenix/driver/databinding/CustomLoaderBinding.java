/*
 * Implements ViewBinding for a layout rooted at an ImageView, returning the private rootView field
 * from getRoot.
 */
package com.ixdenix.driver.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class CustomLoaderBinding implements ViewBinding {
  private ImageView rootView;

  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
