/*
 * Holds typed references to the required views of one inflated layout whose root is a
 * CoordinatorLayout, so callers can reach those children without repeated lookups. inflate builds
 * the view tree from a layout resource and passes its root to bind. bind finds each child by ID,
 * wraps one child in its own nested binding, and hands everything to the private constructor. The
 * object keeps no state beyond these final references, all set once at construction. If any
 * required child is absent, no binding is created and bind throws with that child's resource name.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar;
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton;

public final class FragmentAssignRideBinding implements ViewBinding {
  /**
   * Returned by getRoot; it keeps the narrowed CoordinatorLayout type so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheetLayout;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final CustomCircularProgressBar progressBar;

  @NonNull
  public final RelativeLayout rideContainer;

  @NonNull
  public final RelativeLayout requestLayout;

  @NonNull
  public final ImageView driverIcon;

  /**
   * Holds a nested binding rather than a raw view, so the children of the view found for this ID
   * are reachable through it.
   */
  @NonNull
  public final OngoingRideInfoSheetBinding ongoingRideInfo;

  @NonNull
  public final RelativeLayout timerLayout;

  /**
   * This field and requestStateButton have the same custom button type but are found under
   * different IDs, so they hold two separate views.
   */
  @NonNull
  public final RequestStateChangeCustomButton requestAcceptButton;

  @NonNull
  public final CardView infoCard;

  /**
   * Typed only as View, so subclass-specific methods need a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final RequestStateChangeCustomButton requestStateButton;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private FragmentAssignRideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomSheetLayout, @NonNull ImageView mapIcon,
      @NonNull CustomCircularProgressBar progressBar, @NonNull RelativeLayout rideContainer,
      @NonNull RelativeLayout requestLayout, @NonNull ImageView driverIcon,
      @NonNull OngoingRideInfoSheetBinding ongoingRideInfo, @NonNull RelativeLayout timerLayout,
      @NonNull RequestStateChangeCustomButton requestAcceptButton,
      @NonNull CardView infoCard, @NonNull View overlay, @NonNull ImageView driverImage, @NonNull RequestStateChangeCustomButton requestStateButton) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.mapIcon = mapIcon;
    this.progressBar = progressBar;
    this.rideContainer = rideContainer;
    this.requestLayout = requestLayout;
    this.driverIcon = driverIcon;
    this.ongoingRideInfo = ongoingRideInfo;
    this.timerLayout = timerLayout;
    this.requestAcceptButton = requestAcceptButton;
    this.infoCard = infoCard;
    this.overlay = overlay;
    this.driverImage = driverImage;
    this.requestStateButton = requestStateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentAssignRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout parameters from the parent's
    // type. The returned value is then the inflated root itself, not the parent, which is what
    // bind needs; attaching happens separately below.
    View root = inflater.inflate(2131558643, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentAssignRideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    // id always holds the ID of the lookup in progress, so the code after the block knows which
    // view was missing. Lookups stop at the first null: if mapIcon and overlay were both absent,
    // only mapIcon's ID would be reported.
    missingId: {
      id = 2131362136;
      RelativeLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = 2131362158;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = 2131362183;
      CustomCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362184;
      RelativeLayout rideContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideContainer == null) {
        break missingId;
      }

      id = 2131362730;
      RelativeLayout requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }

      id = 2131362944;
      ImageView driverIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverIcon == null) {
        break missingId;
      }

      id = 2131362997;
      View ongoingRideInfo = ViewBindings.findChildViewById(rootView, id);
      if (ongoingRideInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container view is found, before the remaining
      // lookups run.
      OngoingRideInfoSheetBinding binding_ongoingRideInfo = OngoingRideInfoSheetBinding.bind(ongoingRideInfo);

      id = 2131363127;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = 2131363692;
      RequestStateChangeCustomButton requestAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAcceptButton == null) {
        break missingId;
      }

      id = 2131363720;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = 2131364017;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.driverImage;
      ImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.requestStateButton;
      RequestStateChangeCustomButton requestStateButton = ViewBindings.findChildViewById(rootView, id);
      if (requestStateButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull field
      // annotations hold.
      return new FragmentAssignRideBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          mapIcon, progressBar, rideContainer, requestLayout, driverIcon, binding_ongoingRideInfo,
          timerLayout, requestAcceptButton, infoCard, overlay, driverImage, requestStateButton);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null return, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
