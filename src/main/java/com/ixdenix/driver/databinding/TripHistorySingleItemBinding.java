/*
 * Wraps the trip_history_single_item layout, whose root must be a RelativeLayout, and holds typed
 * references to ten of its descendant views. inflate builds the view tree, optionally adds it to a
 * parent, then hands the new root to bind. bind looks up each required child by id, casts the root
 * and calls the private constructor. Every field is final, so a binding keeps pointing at the same
 * view objects for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class TripHistorySingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from the child with id textPrimary, not from an id matching this field's name.
   */
  @NonNull
  public final TextView tvTripHistoryRoundTrip;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView textTertiary;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final TextView textQuaternary;

  /**
   * Filled from the child with id detailsLayout.
   */
  @NonNull
  public final RelativeLayout rideFareRl;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  /**
   * Filled from the child with id textQuinary.
   */
  @NonNull
  public final TextView canceledTagText;

  private TripHistorySingleItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvTripHistoryRoundTrip, @NonNull TextView textSecondary,
      @NonNull RelativeLayout rowLayout, @NonNull TextView textTertiary,
      @NonNull ImageView iconFirst, @NonNull TextView textQuaternary,
      @NonNull RelativeLayout rideFareRl, @NonNull ImageView iconSecond,
      @NonNull ImageView iconThird, @NonNull TextView canceledTagText) {
    this.root = root;
    this.tvTripHistoryRoundTrip = tvTripHistoryRoundTrip;
    this.textSecondary = textSecondary;
    this.rowLayout = rowLayout;
    this.textTertiary = textTertiary;
    this.iconFirst = iconFirst;
    this.textQuaternary = textQuaternary;
    this.rideFareRl = rideFareRl;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.canceledTagText = canceledTagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TripHistorySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the new layout root rather than
    // the parent, and bind needs that root. The optional attach is then done by hand.
    View root = inflater.inflate(R.layout.trip_history_single_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripHistorySingleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Checks run in a fixed order and the first null stops the block, so only one missing view is
    // reported. For example, if textPrimary is found but textSecondary is not, id still holds
    // R.id.textSecondary when the block exits, and the error names that view.
    missingId: {
      id = R.id.textPrimary;
      TextView tvTripHistoryRoundTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTripHistoryRoundTrip == null) {
        break missingId;
      }

      id = R.id.textSecondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.textTertiary;
      TextView textTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.textQuaternary;
      TextView textQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (textQuaternary == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      RelativeLayout rideFareRl = ViewBindings.findChildViewById(rootView, id);
      if (rideFareRl == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iconThird;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.textQuinary;
      TextView canceledTagText = ViewBindings.findChildViewById(rootView, id);
      if (canceledTagText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a RelativeLayout fails here
      // with ClassCastException, after all ten lookups have succeeded.
      return new TripHistorySingleItemBinding((RelativeLayout) rootView, tvTripHistoryRoundTrip,
          textSecondary, rowLayout, textTertiary, iconFirst, textQuaternary, rideFareRl,
          iconSecond, iconThird, canceledTagText);
    }
    // Turns the numeric id into its resource name, for example com.ixdenix.driver:id/textQuinary,
    // so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
