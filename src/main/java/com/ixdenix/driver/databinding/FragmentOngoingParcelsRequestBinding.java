/*
 * Gives typed, non-null references to the six children of the ongoing parcels layout, whose root
 * is a CoordinatorLayout. inflate builds the tree and hands its root to bind. bind looks up each
 * child by id and calls the private constructor only if all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentOngoingParcelsRequestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView parcelImage;

  @NonNull
  public final RelativeLayout rlItemInfo;

  @NonNull
  public final TextView tvStatey;

  /**
   * Private; bind is its only caller.
   */
  private FragmentOngoingParcelsRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCancel, @NonNull CardView cardView, @NonNull FrameLayout mapContainer,
      @NonNull ImageView parcelImage, @NonNull RelativeLayout rlItemInfo,
      @NonNull TextView tvStatey) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cardView = cardView;
    this.mapContainer = mapContainer;
    this.parcelImage = parcelImage;
    this.rlItemInfo = rlItemInfo;
    this.tvStatey = tvStatey;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOngoingParcelsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself while parent supplies layout params;
    // parent must be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131558671, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOngoingParcelsRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out here past the constructor, with id left at the value that
    // failed.
    missingId: {
      id = 2131362098;
      // The cast to Button is unchecked until assignment, so a view of another type at this id
      // throws ClassCastException rather than breaking out.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131362327;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362658;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = 2131362890;
      ImageView parcelImage = ViewBindings.findChildViewById(rootView, id);
      if (parcelImage == null) {
        break missingId;
      }

      id = 2131363812;
      RelativeLayout rlItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemInfo == null) {
        break missingId;
      }

      id = 2131364625;
      TextView tvStatey = ViewBindings.findChildViewById(rootView, id);
      if (tvStatey == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; the cast runs only after all six lookups pass.
      return new FragmentOngoingParcelsRequestBinding((CoordinatorLayout) rootView, btnCancel,
          cardView, mapContainer, parcelImage, rlItemInfo, tvStatey);
    }
    // getResourceName gives the failed id's package:type/entry name for the message, or throws
    // Resources.NotFoundException if there is none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
