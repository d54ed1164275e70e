/*
 * Returns the plain View stored in the private root field as the ViewBinding root.
 */
package com.ixdenix.driver.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class UploadGuidelineViewBinding implements ViewBinding {
  private View root;

  @Override
  public View getRoot() {
    return root;
  }
}
