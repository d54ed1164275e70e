/*
 * Holds a RelativeLayout in a private field and returns it from getRoot, the one ViewBinding
 * method it implements.
 */
package com.ixdenix.driver.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActiveCampaignRowBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
