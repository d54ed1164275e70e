/*
 * Exposes the FrameLayout kept in the private root field as the ViewBinding root view.
 */
package com.ixdenix.driver.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WidgetDraggableFabBinding implements ViewBinding {
  private FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
