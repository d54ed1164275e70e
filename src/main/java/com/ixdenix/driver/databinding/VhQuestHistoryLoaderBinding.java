/*
 * Hands back the LinearLayout kept in the private root field as the ViewBinding root.
 */
package com.ixdenix.driver.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class VhQuestHistoryLoaderBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
