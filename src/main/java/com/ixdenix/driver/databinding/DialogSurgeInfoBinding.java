/*
 * Binds the surge info dialog layout to typed references for its title, shimmer placeholder, icon,
 * content and rate views. inflate builds the tree from the layout resource and delegates to bind.
 * bind resolves seven children in order and either builds the binding or throws, naming the first
 * missing id. The private constructor only stores what bind found, so bind is the single place
 * where ids and fields are matched.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdenix.driver.R;

public final class DialogSurgeInfoBinding implements ViewBinding {
  /**
   * This is the outer RelativeLayout passed to bind, distinct from contentLayout, which is a
   * nested RelativeLayout found under main_layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView descriptionText;

  /**
   * titleText, valueText and descriptionText are all TextViews, so only the argument order in
   * bind's call keeps each on its own id.
   */
  private DialogSurgeInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ImageView iconView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout detailsLayout,
      @NonNull TextView valueText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.shimmerLayout = shimmerLayout;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.valueText = valueText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; the optional parent only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_surge_info, parent, false);
    // parent must be non-null when attachToParent is true, since it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurgeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The first null result breaks out here, skipping later lookups and leaving id on the missing
    // view for the message below.
    missingId: {
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.surge_shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_rates;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.tv_rate_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_rate_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if rootView is not a
      // RelativeLayout.
      return new DialogSurgeInfoBinding((RelativeLayout) rootView, titleText, shimmerLayout, iconView,
          contentLayout, detailsLayout, valueText, descriptionText);
    }
    // Example: if tv_title, surge_shimmer_layout and iv_info_icon are found but main_layout is
    // not, id holds R.id.main_layout and the message ends with a name of the form
    // package:id/main_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
