/*
 * Implements ViewBinding for a RelativeLayout root: getRoot returns the private rootView field,
 * and construction takes no arguments.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class IxdenixPaymentsSingleItemBinding implements ViewBinding {

  private RelativeLayout rootView;

  public IxdenixPaymentsSingleItemBinding() {

  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
