/*
 * Binds a RelativeLayout-rooted layout to its children, including a CustomCircularProgressBar and
 * an included sub-layout that gets its own binding. inflate creates the tree and calls bind. bind
 * looks up each child in order and wraps the included view with FoodFlowContentBinding.bind as
 * soon as it is found. It builds the holder only if no view is absent and otherwise throws naming
 * the first missing id.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar;

public final class FragmentFoodAcceptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final CardView bottomCard;

  /**
   * Holds a nested binding rather than a view; the included layout's own children are reached
   * through it, built from the view bind finds at the include's id.
   */
  @NonNull
  public final FoodFlowContentBinding contentBinding;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomCircularProgressBar progressRing;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final View cancelOrder;

  @NonNull
  public final View rlStatusUpdate;

  /**
   * Parameter order differs from field order, and several parameters share a type:
   * containerLayout, footerLayout and timerLayout are RelativeLayouts, bottomCard and topCard are
   * CardViews. Swapping any such pair in bind's call compiles and silently binds the wrong views.
   */
  private FragmentFoodAcceptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView iconImage,
      @NonNull CustomCircularProgressBar progressRing, @NonNull RelativeLayout containerLayout,
      @NonNull CardView bottomCard, @NonNull CardView topCard,
      @NonNull FoodFlowContentBinding contentBinding, @NonNull RelativeLayout footerLayout,
      @NonNull RelativeLayout timerLayout, @NonNull View dividerView,
      @NonNull TextView statusText, @NonNull View cancelOrder, @NonNull View rlStatusUpdate) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.containerLayout = containerLayout;
    this.bottomCard = bottomCard;
    this.contentBinding = contentBinding;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.progressRing = progressRing;
    this.statusText = statusText;
    this.topCard = topCard;
    this.timerLayout = timerLayout;
    this.cancelOrder = cancelOrder;
    this.rlStatusUpdate = rlStatusUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned rather than the parent; a requested
    // attachment is done by addView, which needs a non-null parent.
    View root = inflater.inflate(2131558657, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodAcceptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id holding the value
    // that failed, so only the first absent view is reported.
    missingId: {
      id = 2131362135;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362158;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362183;
      CustomCircularProgressBar progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = 2131362184;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131362315;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = 2131362317;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = 2131362989;
      // The included layout is first found as a plain View so its absence takes the same missingId
      // exit as the other lookups.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // A failure inside this nested bind cannot use the break above, since a break cannot leave
      // another method; it surfaces from that call instead of the throw at the end of this method.
      FoodFlowContentBinding contentBinding = FoodFlowContentBinding.bind(content);

      id = 2131363127;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363857;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = 2131364017;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131364632;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // These last two ids come from the R class, while the earlier ones are fixed numbers that
      // must match the ids in the layout, or their lookups return null.
      id = R.id.cancelOrder;
      View cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.rlStatusUpdate;
      View rlStatusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusUpdate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the argument order must follow the
      // constructor's parameters.
      return new FragmentFoodAcceptBinding((RelativeLayout) rootView, actionLayout, iconImage,
          progressRing, containerLayout, bottomCard, topCard, contentBinding, footerLayout,
          timerLayout, dividerView, statusText, cancelOrder, rlStatusUpdate);
    }
    // The failing id is converted to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
