/*
 * Provides a ViewBinding whose getRoot returns the LinearLayout kept in rootView.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogReportIssueBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
