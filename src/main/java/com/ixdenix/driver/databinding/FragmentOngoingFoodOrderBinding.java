/*
 * Gives typed, non-null references to the children of the ongoing food-order layout, whose root is
 * a CoordinatorLayout. inflate builds the tree and passes its root to bind. bind finds each
 * required child by id, turns the included food-flow layout into a FoodFlowContentBinding, and
 * calls the private constructor only when every lookup succeeds. A missing child ends bind with an
 * exception that names its id, and the built object just holds the references.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton;

public final class FragmentOngoingFoodOrderBinding implements ViewBinding {
  /**
   * Kept as CoordinatorLayout because bind casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView bottomCard;

  /**
   * btnAction and rlStatusUpdate both have the RequestStateChangeCustomButton type; they come from
   * different ids and so are separate views.
   */
  @NonNull
  public final RequestStateChangeCustomButton btnAction;

  @NonNull
  public final ImageView imgClose;

  /**
   * The same FoodFlowContentBinding object is passed for this field and for foodFlowContent, so
   * both reach one set of views.
   */
  @NonNull
  public final FoodFlowContentBinding layoutFoodFlowContent;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ImageView viewDriverImg;

  @NonNull
  public final ImageView viewResaurantImg;

  @NonNull
  public final TextView viewTvStatus;

  /**
   * Stored as a plain View while imgClose is an ImageView; callers must cast closeImage before
   * using image-specific methods.
   */
  @NonNull
  public final View closeImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final FoodFlowContentBinding foodFlowContent;

  @NonNull
  public final View navigateLayout;

  @NonNull
  public final RequestStateChangeCustomButton rlStatusUpdate;

  @NonNull
  public final TextView statusText;

  /**
   * Private; only bind calls it, once all children have been found.
   */
  private FragmentOngoingFoodOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView bottomCard,
      @NonNull RequestStateChangeCustomButton btnAction, @NonNull ImageView imgClose,
      @NonNull FoodFlowContentBinding layoutFoodFlowContent, @NonNull RelativeLayout layoutInfo,
      @NonNull FrameLayout mapContainer, @NonNull CardView topCard, @NonNull View viewDivider,
      @NonNull ImageView viewDriverImg, @NonNull ImageView viewResaurantImg,
      @NonNull TextView viewTvStatus, @NonNull View closeImage, @NonNull View divider, @NonNull ImageView driverImage, @NonNull FoodFlowContentBinding foodFlowContent, @NonNull View navigateLayout, @NonNull RequestStateChangeCustomButton rlStatusUpdate, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomCard = bottomCard;
    this.btnAction = btnAction;
    this.imgClose = imgClose;
    this.layoutFoodFlowContent = layoutFoodFlowContent;
    this.layoutInfo = layoutInfo;
    this.mapContainer = mapContainer;
    this.topCard = topCard;
    this.viewDivider = viewDivider;
    this.viewDriverImg = viewDriverImg;
    this.viewResaurantImg = viewResaurantImg;
    this.viewTvStatus = viewTvStatus;
    this.closeImage = closeImage;
    this.divider = divider;
    this.driverImage = driverImage;
    this.foodFlowContent = foodFlowContent;
    this.navigateLayout = navigateLayout;
    this.rlStatusUpdate = rlStatusUpdate;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, already cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentOngoingFoodOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root while still using parent for
    // layout params; the manual addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(2131558670, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOngoingFoodOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor; id keeps the value that
    // failed, and the exception names it.
    missingId: {
      id = 2131361946;
      // The cast to AppBarLayout happens on assignment, so a view of another type at this id
      // throws ClassCastException here instead of being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362314;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = 2131362332;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = 2131362989;
      View layoutFoodFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodFlowContent == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found; if a child inside it is missing,
      // FoodFlowContentBinding.bind throws before the later lookups run.
      FoodFlowContentBinding binding_layoutFoodFlowContent = FoodFlowContentBinding.bind(layoutFoodFlowContent);

      id = 2131363171;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = 2131363256;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = 2131363257;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = 2131363857;
      RequestStateChangeCustomButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = 2131364017;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = 2131364288;
      ImageView viewDriverImg = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverImg == null) {
        break missingId;
      }

      id = 2131364290;
      TextView viewTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewTvStatus == null) {
        break missingId;
      }

      id = 2131364946;
      ImageView viewResaurantImg = ViewBindings.findChildViewById(rootView, id);
      if (viewResaurantImg == null) {
        break missingId;
      }

      // The remaining ids come from R.id and are checked in name order after the ascending integer
      // ids; they are reported the same way.
      id = R.id.closeImage;
      View closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.driverImage;
      ImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.navigateLayout;
      View navigateLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigateLayout == null) {
        break missingId;
      }

      id = R.id.rlStatusUpdate;
      RequestStateChangeCustomButton rlStatusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusUpdate == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout; another root type throws
      // ClassCastException even though every lookup passed.
      return new FragmentOngoingFoodOrderBinding((CoordinatorLayout) rootView, appBar, bottomCard,
          btnAction, imgClose, binding_layoutFoodFlowContent, layoutInfo, mapContainer, topCard,
          viewDivider, viewDriverImg, viewResaurantImg, viewTvStatus, closeImage, divider, driverImage, binding_layoutFoodFlowContent, navigateLayout, rlStatusUpdate, statusText);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
