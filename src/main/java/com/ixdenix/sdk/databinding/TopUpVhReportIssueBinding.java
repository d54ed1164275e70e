/*
 * Implements ViewBinding for a CardView-rooted layout; getRoot returns rootView, and no child view
 * fields are held.
 */
package com.ixdenix.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class TopUpVhReportIssueBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
