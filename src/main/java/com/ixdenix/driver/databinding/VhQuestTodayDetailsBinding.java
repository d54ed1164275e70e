/*
 * Returns the RelativeLayout stored in the private root field as the ViewBinding root view.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class VhQuestTodayDetailsBinding implements ViewBinding {
  private RelativeLayout root;

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
