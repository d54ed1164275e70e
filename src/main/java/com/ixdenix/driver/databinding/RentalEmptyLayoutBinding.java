/*
 * Binds a ConstraintLayout-rooted layout with two required TextViews. bind first casts the view to
 * ConstraintLayout and reuses that same object as the container field. It then looks up titleText
 * and subtitleText among its descendants and throws NullPointerException naming the first ID not
 * found.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class RentalEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private RentalEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalEmptyLayoutBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of the wrong type fails with ClassCastException
    // before the child IDs are checked.
    @SuppressWarnings("nullness")
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    // container is not looked up but aliases the root, so getRoot and container return one object.
    @SuppressWarnings("nullness")
    ConstraintLayout container = rootView_;

    // Lookups skip the root and search only its descendants; a missing titleText stops bind before
    // subtitleText is tried.
    @Nullable
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.titleText)));
    }
    @Nullable
    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.subtitleText)));
    }

    return new RentalEmptyLayoutBinding(rootView_, container, titleText,
        subtitleText);
  }
}
