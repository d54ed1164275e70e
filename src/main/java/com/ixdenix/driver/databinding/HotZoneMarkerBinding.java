/*
 * Implements ViewBinding for a layout whose root is a single TextView, which getRoot returns from
 * its field.
 */
package com.ixdenix.driver.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HotZoneMarkerBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
