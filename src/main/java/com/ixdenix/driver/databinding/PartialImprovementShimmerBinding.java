/*
 * Binds a layout whose only exposed view is its ShimmerFrameLayout root. bind checks that root for
 * null and casts it, with no child lookups.
 */
package com.ixdenix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class PartialImprovementShimmerBinding implements ViewBinding {

  private final ShimmerFrameLayout rootView;

  private PartialImprovementShimmerBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialImprovementShimmerBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at runtime; this explicit check throws with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root that is not a ShimmerFrameLayout.
    return new PartialImprovementShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
