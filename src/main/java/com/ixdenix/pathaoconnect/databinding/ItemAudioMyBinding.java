/*
 * Holds a RelativeLayout for ViewBinding use, and getRoot hands back the stored rootView reference
 * unchanged.
 */
package com.ixdenix.pathaoconnect.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAudioMyBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
