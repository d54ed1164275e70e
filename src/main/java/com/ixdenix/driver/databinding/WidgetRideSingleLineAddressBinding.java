/*
 * getRoot hands back the rootView field, the class's sole state; no child views are bound.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WidgetRideSingleLineAddressBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
