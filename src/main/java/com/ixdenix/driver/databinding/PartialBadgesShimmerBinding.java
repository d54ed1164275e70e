/*
 * Binds a layout whose root is a ShimmerFrameLayout and exposes no child views. bind only checks
 * the root and casts it.
 */
package com.ixdenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class PartialBadgesShimmerBinding implements ViewBinding {

  private final ShimmerFrameLayout rootView;

  private PartialBadgesShimmerBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBadgesShimmerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ShimmerFrameLayout.
    return new PartialBadgesShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
