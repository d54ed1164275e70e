/*
 * Holds typed references to the ride offer screen's RelativeLayout root, which is also exposed as
 * offerLayout. It also holds a divider view, a dim view, an inner RelativeLayout container and a
 * FrameLayout container. Both inflate overloads inflate the layout and call bind, which resolves
 * the child views by ID in order and throws a NullPointerException naming the first one missing.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ActivityRideOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * Always the same object that getRoot() returns, because bind fills it with a cast of the root.
   */
  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final RelativeLayout offerContainer;

  @NonNull
  public final View dimView;

  @NonNull
  public final FrameLayout offerContainerView;

  /**
   * The View parameters and the RelativeLayout parameters come in pairs of one type. bind must
   * keep this order, or dividerView and dimView, or the root and offerContainer, are silently
   * swapped.
   */
  private ActivityRideOfferBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull RelativeLayout offerLayout, @NonNull RelativeLayout offerContainer, @NonNull View dimView, @NonNull FrameLayout offerContainerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.offerLayout = offerLayout;
    this.offerContainer = offerContainer;
    this.dimView = dimView;
    this.offerContainerView = offerContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRideOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the layout root as the return value for bind; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_ride_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideOfferBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root view is also exposed as offerLayout.
      RelativeLayout offerLayout = (RelativeLayout) rootView;

      id = R.id.offerContainer;
      RelativeLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      id = R.id.dimView;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.offerContainerView;
      FrameLayout offerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (offerContainerView == null) {
        break missingId;
      }

      // The root is cast here and once above for offerLayout; a root that is not a RelativeLayout
      // throws ClassCastException at the earlier cast.
      return new ActivityRideOfferBinding((RelativeLayout) rootView, dividerView, offerLayout,
          offerContainer, dimView, offerContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
