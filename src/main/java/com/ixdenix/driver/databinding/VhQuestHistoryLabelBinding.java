/*
 * Exposes the AppCompatTextView stored in the private root field as the ViewBinding root view.
 */
package com.ixdenix.driver.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class VhQuestHistoryLabelBinding implements ViewBinding {
  private AppCompatTextView root;

  @Override
  public AppCompatTextView getRoot() {
    return root;
  }
}
