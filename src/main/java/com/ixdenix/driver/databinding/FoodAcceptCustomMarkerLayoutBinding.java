/*
 * Binds the food accept marker layout to typed references for its card, icon and two labels. The
 * one-argument inflate forwards to the three-argument form, which inflates the layout resource and
 * passes the root to bind. bind resolves four children by id in order and either returns the
 * binding or throws, naming the first missing id.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FoodAcceptCustomMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvFoodMarkerTitle;

  /**
   * Private, so bind is the only caller. labelText and tvFoodMarkerTitle are both TextViews, so
   * their order in bind's call decides which id each field gets.
   */
  private FoodAcceptCustomMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView iconView, @NonNull TextView labelText, @NonNull TextView tvFoodMarkerTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.labelText = labelText;
    this.tvFoodMarkerTitle = tvFoodMarkerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is inflated without parent layout params.
   * Use this form only when the view is not placed in a container here.
   */
  @NonNull
  public static FoodAcceptCustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodAcceptCustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching, if asked, happens
    // below through addView on a non-null parent.
    View root = inflater.inflate(R.layout.food_accept_custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodAcceptCustomMarkerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A null lookup breaks out here to the throw, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tvFoodMarkerTitle;
      TextView tvFoodMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodMarkerTitle == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new FoodAcceptCustomMarkerLayoutBinding((ConstraintLayout) rootView, cardView, iconView,
          labelText, tvFoodMarkerTitle);
    }
    // Example: if card_view and iv_icon are found but tv_label is not, id holds R.id.tv_label and
    // the message ends with a name of the form package:id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
