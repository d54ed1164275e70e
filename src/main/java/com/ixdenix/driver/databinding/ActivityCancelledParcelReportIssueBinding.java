/*
 * Exposes a LinearLayout as the root that the ViewBinding interface requires, through getRoot.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCancelledParcelReportIssueBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
