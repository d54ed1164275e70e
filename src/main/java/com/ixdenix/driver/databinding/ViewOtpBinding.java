/*
 * Exposes the LinearLayout held in the private root field as this binding's root view.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewOtpBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
