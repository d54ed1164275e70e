/*
 * Binds a layout whose root is the Shimmer library's ShimmerFrameLayout and which holds one
 * required LinearLayout child. bind casts the root and stores it as both the root and
 * shimmerLayout. It then finds contentLayout among the root's descendants and throws
 * NullPointerException with the resource name if it is absent.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdenix.driver.R;

public final class RentalLoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  private RentalLoaderLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalLoaderLayoutBinding bind(@NonNull View rootView) {
    @SuppressWarnings("nullness")
    ShimmerFrameLayout rootView_ = (ShimmerFrameLayout) rootView;

    // shimmerLayout aliases the root, so any call made through either field acts on one and the
    // same view.
    @SuppressWarnings("nullness")
    ShimmerFrameLayout shimmerLayout = rootView_;

    @Nullable
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.contentLayout)));
    }

    return new RentalLoaderLayoutBinding(rootView_, shimmerLayout,
        contentLayout);
  }
}
