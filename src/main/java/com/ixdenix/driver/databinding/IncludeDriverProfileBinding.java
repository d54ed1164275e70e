/*
 * Binds an already inflated driver profile view, rooted at a RelativeLayout, to typed fields.
 * There is no inflate, so callers pass an existing root to bind. bind looks up eleven children by
 * id and also records the root itself as infoLayout, so infoLayout and getRoot return the same
 * object. Construction happens only when every lookup succeeds; otherwise bind throws, naming the
 * first id not found.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.AccountStatusBadgeView;
import com.ixdenix.driver.utility.customview.CircularImageView;

public final class IncludeDriverProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccountStatusBadgeView statusBadge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed only as View, so any view class at the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Assigned from the root rather than a lookup, so it can never be missing. It is the same
   * instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RelativeLayout statsLayout;

  @NonNull
  public final TextView vehicleText;

  @NonNull
  public final CircularImageView avatarView;

  @NonNull
  public final TextView earningsText;

  @NonNull
  public final TextView viewProfileTv;

  private IncludeDriverProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountStatusBadgeView statusBadge, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull TextView ratingText, @NonNull ImageView iconView,
      @NonNull View divider, @NonNull RelativeLayout infoLayout, @NonNull RelativeLayout statsLayout,
      @NonNull TextView vehicleText, @NonNull CircularImageView avatarView,
      @NonNull TextView earningsText, @NonNull TextView viewProfileTv) {
    this.rootView = rootView;
    this.statusBadge = statusBadge;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.ratingText = ratingText;
    this.iconView = iconView;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.vehicleText = vehicleText;
    this.avatarView = avatarView;
    this.earningsText = earningsText;
    this.viewProfileTv = viewProfileTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDriverProfileBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks to the throw after this block, and id keeps the resource id that
    // failed.
    missingId: {
      id = R.id.account_status;
      // The view at account_status must be an AccountStatusBadgeView. Another class throws
      // ClassCastException on this assignment instead of the missing-id error.
      AccountStatusBadgeView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.driver_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.driver_rating;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.driver_star;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This field is the root layout itself.
      RelativeLayout infoLayout = (RelativeLayout) rootView;

      // The root is cast to RelativeLayout for infoLayout before this lookup runs. A root of
      // another class therefore throws ClassCastException here, even if later views are also
      // missing.
      id = R.id.driver_stats_layout;
      RelativeLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.driver_vehicle;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // A view at profile_image that is not a CircularImageView fails the assignment cast with
      // ClassCastException.
      CircularImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.total_earnings;
      TextView earningsText = ViewBindings.findChildViewById(rootView, id);
      if (earningsText == null) {
        break missingId;
      }

      id = R.id.viewProfileTv;
      TextView viewProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileTv == null) {
        break missingId;
      }

      // Only reached once all eleven lookups have returned views.
      return new IncludeDriverProfileBinding((RelativeLayout) rootView, statusBadge, nameText,
          phoneText, ratingText, iconView, divider, infoLayout, statsLayout, vehicleText,
          avatarView, earningsText, viewProfileTv);
    }
    // For example, if driver_name is present but driver_phone is absent, the message ends in
    // id/driver_phone, and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
