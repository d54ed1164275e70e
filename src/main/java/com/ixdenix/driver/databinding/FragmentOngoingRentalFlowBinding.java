/*
 * Gives typed, non-null references to the children of the ongoing rental layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind finds every required
 * child by id, wraps the included info sheet in an OngoingRentalInfoSheetBinding, and calls the
 * private constructor only when all lookups succeed. If any child is missing, bind throws and
 * names the first absent id in its lookup order, so no partly filled object is returned.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton;

public final class FragmentOngoingRentalFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RequestStateChangeCustomButton btnAction;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout infoSection;

  /**
   * Holds the nested binding for the included info sheet, created by
   * OngoingRentalInfoSheetBinding.bind on the include's root view.
   */
  @NonNull
  public final OngoingRentalInfoSheetBinding infoSheet;

  @NonNull
  public final RelativeLayout infoSubSection;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * priceContainer and priceCard are both CardView but come from different ids, so they are
   * separate views.
   */
  @NonNull
  public final CardView priceContainer;

  @NonNull
  public final TextView summaryPrice;

  @NonNull
  public final TextView summarySubtitle;

  @NonNull
  public final TextView summaryTitle;

  /**
   * Several fields from here on are typed as plain View, so callers must cast them to reach
   * subtype methods.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View multiStoppageRideStatusLl;

  @NonNull
  public final View navigateLayout;

  @NonNull
  public final CardView priceCard;

  @NonNull
  public final View rideEndTv;

  @NonNull
  public final View rideStatusUpdateTv;

  /**
   * A second RequestStateChangeCustomButton besides btnAction; the two come from different ids.
   */
  @NonNull
  public final RequestStateChangeCustomButton singleRideRequestChangeButton;

  @NonNull
  public final View toolbarIconIv;

  /**
   * Private; bind calls it once every child is found, passing them in field order.
   */
  private FragmentOngoingRentalFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RequestStateChangeCustomButton btnAction,
      @NonNull View divider, @NonNull ImageView driverImage, @NonNull ImageView imgClose,
      @NonNull LinearLayout infoSection, @NonNull OngoingRentalInfoSheetBinding infoSheet,
      @NonNull RelativeLayout infoSubSection, @NonNull FrameLayout mapContainer,
      @NonNull CardView priceContainer, @NonNull TextView summaryPrice,
      @NonNull TextView summarySubtitle, @NonNull TextView summaryTitle, @NonNull View contentLayout, @NonNull TextView footerText, @NonNull View multiStoppageRideStatusLl, @NonNull View navigateLayout, @NonNull CardView priceCard, @NonNull View rideEndTv, @NonNull View rideStatusUpdateTv, @NonNull RequestStateChangeCustomButton singleRideRequestChangeButton, @NonNull View toolbarIconIv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAction = btnAction;
    this.divider = divider;
    this.driverImage = driverImage;
    this.imgClose = imgClose;
    this.infoSection = infoSection;
    this.infoSheet = infoSheet;
    this.infoSubSection = infoSubSection;
    this.mapContainer = mapContainer;
    this.priceContainer = priceContainer;
    this.summaryPrice = summaryPrice;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.multiStoppageRideStatusLl = multiStoppageRideStatusLl;
    this.navigateLayout = navigateLayout;
    this.priceCard = priceCard;
    this.rideEndTv = rideEndTv;
    this.rideStatusUpdateTv = rideStatusUpdateTv;
    this.singleRideRequestChangeButton = singleRideRequestChangeButton;
    this.toolbarIconIv = toolbarIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentOngoingRentalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and parent
    // still supplies layout params; the addView below needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131558672, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOngoingRentalFlowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block past the constructor; id keeps the failing value
    // for the exception.
    missingId: {
      // Lookups run in ascending order of these integer ids, not in field order, and then through
      // the R.id names in name order, so when several views are missing this order decides which
      // one the message names.
      id = 2131361946;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to AppBarLayout on assignment, so a different type here throws ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362996;
      View infoSheet = ViewBindings.findChildViewById(rootView, id);
      if (infoSheet == null) {
        break missingId;
      }
      // Bound right after its root is found; a view missing inside the info sheet makes this
      // nested bind throw before the lookups below run.
      OngoingRentalInfoSheetBinding binding_infoSheet = OngoingRentalInfoSheetBinding.bind(infoSheet);

      id = 2131363171;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = 2131363252;
      LinearLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = 2131363256;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = 2131363257;
      RelativeLayout infoSubSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSubSection == null) {
        break missingId;
      }

      id = 2131363716;
      TextView summaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (summaryPrice == null) {
        break missingId;
      }

      id = 2131363720;
      CardView priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = 2131363721;
      TextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = 2131364017;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364044;
      RequestStateChangeCustomButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = 2131364288;
      ImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = 2131364290;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // These ids come from R.id; a failure is handled the same way as for the integer ids above.
      id = R.id.contentLayout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.multiStoppageRideStatusLl;
      View multiStoppageRideStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (multiStoppageRideStatusLl == null) {
        break missingId;
      }

      id = R.id.navigateLayout;
      View navigateLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigateLayout == null) {
        break missingId;
      }

      id = R.id.priceCard;
      CardView priceCard = ViewBindings.findChildViewById(rootView, id);
      if (priceCard == null) {
        break missingId;
      }

      id = R.id.rideEndTv;
      View rideEndTv = ViewBindings.findChildViewById(rootView, id);
      if (rideEndTv == null) {
        break missingId;
      }

      id = R.id.rideStatusUpdateTv;
      View rideStatusUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusUpdateTv == null) {
        break missingId;
      }

      id = R.id.singleRideRequestChangeButton;
      // Declared as RequestStateChangeCustomButton, so the view at this id must be that class or a
      // subclass of it.
      RequestStateChangeCustomButton singleRideRequestChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (singleRideRequestChangeButton == null) {
        break missingId;
      }

      id = R.id.toolbarIconIv;
      View toolbarIconIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIconIv == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root throws ClassCastException
      // after every lookup has passed.
      return new FragmentOngoingRentalFlowBinding((RelativeLayout) rootView, appBar, btnAction,
          divider, driverImage, imgClose, infoSection, binding_infoSheet, infoSubSection,
          mapContainer, priceContainer, summaryPrice, summarySubtitle, summaryTitle, contentLayout, footerText, multiStoppageRideStatusLl, navigateLayout, priceCard, rideEndTv, rideStatusUpdateTv, singleRideRequestChangeButton, toolbarIconIv);
    }
    // getResourceName maps the failed id to its package:type/entry name, or throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
