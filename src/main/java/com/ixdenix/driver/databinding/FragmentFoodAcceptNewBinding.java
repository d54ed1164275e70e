/*
 * Binds a RelativeLayout-rooted layout to its children: cards, a FloatingActionButton, two
 * RequestStateChangeCustomButton instances, several regions typed as plain View, and an included
 * layout wrapped in a LayoutFoodNewFlowContentBinding. inflate builds the tree and calls bind.
 * bind looks children up in a fixed order and turns the included view into a nested binding right
 * after finding it. It then either constructs the holder or throws for the first absent id; the
 * later lookups use R.id constants, while the earlier ones use fixed numbers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton;

public final class FragmentFoodAcceptNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RequestStateChangeCustomButton actionButton;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final CardView bottomCard;

  /**
   * A nested binding rather than a view, created in bind from the view found at the include's id;
   * the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutFoodNewFlowContentBinding contentBinding;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final LayoutFoodNewFlowContentBinding includeFoodNewRequestContent;

  @NonNull
  public final View cancelOrder;

  @NonNull
  public final ImageView ivFoodAcceptNewCurrentLocation;

  /**
   * Declared as plain View, like the header and sheet below, so any view class at these ids passes
   * the lookup and callers must cast to use type-specific methods.
   */
  @NonNull
  public final View layoutFoodNewRequestBottom;

  @NonNull
  public final View layoutFoodNewRequestHeader;

  @NonNull
  public final RequestStateChangeCustomButton layoutFoodNewRequestRideRequestButton;

  @NonNull
  public final View layoutFoodNewRequestSheet;

  @NonNull
  public final RelativeLayout rlCurrentLocationRoot;

  /**
   * Parameter order differs from field order, and several parameters share a type: iconImage,
   * closeIcon and ivFoodAcceptNewCurrentLocation are ImageViews, and actionButton and
   * layoutFoodNewRequestRideRequestButton are both RequestStateChangeCustomButton. cancelOrder and
   * the bottom, header and sheet regions are all View. Exchanging any such pair in bind's call
   * compiles and silently binds the wrong views.
   */
  private FragmentFoodAcceptNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull CardView bottomCard,
      @NonNull FloatingActionButton fab, @NonNull CardView topCard,
      @NonNull LayoutFoodNewFlowContentBinding contentBinding, @NonNull RelativeLayout actionLayout,
      @NonNull RequestStateChangeCustomButton actionButton, @NonNull View dividerView,
      @NonNull ImageView closeIcon, @NonNull LayoutFoodNewFlowContentBinding includeFoodNewRequestContent, @NonNull View cancelOrder, @NonNull ImageView ivFoodAcceptNewCurrentLocation, @NonNull View layoutFoodNewRequestBottom, @NonNull View layoutFoodNewRequestHeader, @NonNull RequestStateChangeCustomButton layoutFoodNewRequestRideRequestButton, @NonNull View layoutFoodNewRequestSheet, @NonNull RelativeLayout rlCurrentLocationRoot) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.bottomCard = bottomCard;
    this.contentBinding = contentBinding;
    this.closeIcon = closeIcon;
    this.dividerView = dividerView;
    this.fab = fab;
    this.iconImage = iconImage;
    this.topCard = topCard;
    this.includeFoodNewRequestContent = includeFoodNewRequestContent;
    this.cancelOrder = cancelOrder;
    this.ivFoodAcceptNewCurrentLocation = ivFoodAcceptNewCurrentLocation;
    this.layoutFoodNewRequestBottom = layoutFoodNewRequestBottom;
    this.layoutFoodNewRequestHeader = layoutFoodNewRequestHeader;
    this.layoutFoodNewRequestRideRequestButton = layoutFoodNewRequestRideRequestButton;
    this.layoutFoodNewRequestSheet = layoutFoodNewRequestSheet;
    this.rlCurrentLocationRoot = rlCurrentLocationRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodAcceptNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; when attachToParent is true,
    // addView attaches it and parent must be non-null.
    View root = inflater.inflate(2131558658, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodAcceptNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, and id keeps the value of the
    // failed lookup, so later views are not checked.
    missingId: {
      id = 2131362135;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362315;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = 2131362618;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362671;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = 2131362989;
      // Found as a plain View first so that absence of the included layout takes the shared
      // missingId exit like every other lookup.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // A failure inside this nested bind cannot reach the break above, because a break cannot
      // leave another method; it surfaces from that call instead.
      LayoutFoodNewFlowContentBinding contentBinding = LayoutFoodNewFlowContentBinding.bind(content);

      id = 2131363774;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131363857;
      // findChildViewById is generic, so the type check happens at this assignment: a view of
      // another class at this id throws ClassCastException rather than taking the missing-view
      // exit.
      RequestStateChangeCustomButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131364017;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131364946;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The remaining ids are read from the R class, while the ones above are fixed numbers that
      // must equal the ids the layout's views carry, or their lookups return null.
      id = R.id.cancelOrder;
      View cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.ivFoodAcceptNewCurrentLocation;
      ImageView ivFoodAcceptNewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodAcceptNewCurrentLocation == null) {
        break missingId;
      }

      id = R.id.layoutFoodNewRequestBottom;
      View layoutFoodNewRequestBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodNewRequestBottom == null) {
        break missingId;
      }

      id = R.id.layoutFoodNewRequestHeader;
      View layoutFoodNewRequestHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodNewRequestHeader == null) {
        break missingId;
      }

      id = R.id.layoutFoodNewRequestRideRequestButton;
      RequestStateChangeCustomButton layoutFoodNewRequestRideRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodNewRequestRideRequestButton == null) {
        break missingId;
      }

      id = R.id.layoutFoodNewRequestSheet;
      View layoutFoodNewRequestSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodNewRequestSheet == null) {
        break missingId;
      }

      id = R.id.rlCurrentLocationRoot;
      RelativeLayout rlCurrentLocationRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentLocationRoot == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast to RelativeLayout throws
      // ClassCastException if the layout root is another class, and the argument order must follow
      // the constructor's parameters.
      return new FragmentFoodAcceptNewBinding((RelativeLayout) rootView, iconImage, bottomCard,
          fab, topCard, contentBinding, actionLayout, actionButton, dividerView, closeIcon, contentBinding, cancelOrder, ivFoodAcceptNewCurrentLocation, layoutFoodNewRequestBottom, layoutFoodNewRequestHeader, layoutFoodNewRequestRideRequestButton, layoutFoodNewRequestSheet, rlCurrentLocationRoot);
    }
    // The failing id is converted to a readable resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
