/*
 * Holds typed references to the ride home screen's toolbar, content and frame containers, progress
 * bar, an overlay view and two DraggableFabWidget instances, all under a CoordinatorLayout root.
 * Both inflate overloads inflate the layout and call bind. bind finds each view by ID in a fixed
 * order and throws a NullPointerException naming the first missing one; otherwise it returns a
 * binding whose final fields are all set.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.ui.foods.foodhome.view.DraggableFabWidget;

public final class ActivityRideHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Bound from the ID dividerView, not overlayView.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final DraggableFabWidget primaryFab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DraggableFabWidget secondaryFab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order, and the two DraggableFabWidget parameters
   * sit side by side. A swapped primaryFab and secondaryFab in bind would compile and bind the
   * wrong widgets.
   */
  private ActivityRideHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View overlayView, @NonNull DraggableFabWidget primaryFab,
      @NonNull DraggableFabWidget secondaryFab, @NonNull RelativeLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout frameContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.overlayView = overlayView;
    this.primaryFab = primaryFab;
    this.progressBar = progressBar;
    this.secondaryFab = secondaryFab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back for bind. Attaching
    // afterward calls addView on parent, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.activity_ride_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideHomeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // Looked up as a plain View, so any view with ID dividerView satisfies it, since no narrower
      // type is requested.
      id = R.id.dividerView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.primaryFab;
      // The generic lookup casts at this assignment, so a view of another class under primaryFab
      // throws ClassCastException rather than the missing-view error.
      DraggableFabWidget primaryFab = ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) {
        break missingId;
      }

      id = R.id.secondaryFab;
      DraggableFabWidget secondaryFab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRideHomeBinding((CoordinatorLayout) rootView, overlayView, primaryFab,
          secondaryFab, contentLayout, progressBar, frameContainer, toolbar);
    }
    // Reached only by a break, with id left at the failed lookup, so a missing progressBar yields
    // a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
