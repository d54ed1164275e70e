/*
 * Holds typed references to a button, a frame and a toolbar inside a layout whose root is a
 * CoordinatorLayout. The one-argument inflate delegates with no parent, and the three-argument
 * inflate inflates and calls bind. bind checks each child in turn and returns the holder only when
 * all three exist.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubscriptionPackagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySubscriptionPackagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button button, @NonNull FrameLayout firstFrame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.firstFrame = firstFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself; the parent is only added to when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(2131558523, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPackagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362065;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362657;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySubscriptionPackagesBinding((CoordinatorLayout) rootView, button,
          firstFrame, toolbar);
    }
    // Only reached by a break, so id holds the failed lookup; getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
