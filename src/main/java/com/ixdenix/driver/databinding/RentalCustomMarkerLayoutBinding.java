/*
 * Binds a ConstraintLayout-rooted layout with three required children: a CardView, an ImageView
 * and a TextView. The inflate overloads build the view from R.layout.rental_custom_marker_layout
 * and pass it to bind. bind resolves each child by ID and builds the immutable binding, so a
 * freshly inflated view and an already inflated one both end in the same checks.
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

public final class RentalCustomMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private RentalCustomMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalCustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the XML root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalCustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent; attaching is then done by hand. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.rental_custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalCustomMarkerLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in the order card, icon, label, and the first one not found stops bind with a
    // NullPointerException naming that ID.
    @SuppressWarnings("nullness")
    CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
    if (card == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.card)));
    }
    @SuppressWarnings("nullness")
    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.icon)));
    }
    @SuppressWarnings("nullness")
    TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.label)));
    }

    // The root cast runs only after all three children are found, so a root of another type fails
    // here with ClassCastException.
    return new RentalCustomMarkerLayoutBinding((ConstraintLayout) rootView, card, icon, label);
  }
}
