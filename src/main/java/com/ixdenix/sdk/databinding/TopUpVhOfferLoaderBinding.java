/*
 * Implements ViewBinding with a ShimmerFrameLayout root type; getRoot returns the rootView field,
 * and no children are bound.
 */
package com.ixdenix.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class TopUpVhOfferLoaderBinding implements ViewBinding {
  @NonNull
  private ShimmerFrameLayout rootView;

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
