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

/**
 * Holds the views of trip_history_single_item. Once bind returns, every child field is non-null.
 */
public final class TripHistorySingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView textPrimary;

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

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView textQuinary;

  private TripHistorySingleItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView textPrimary, @NonNull TextView textSecondary,
      @NonNull RelativeLayout rowLayout, @NonNull TextView textTertiary,
      @NonNull ImageView iconFirst, @NonNull TextView textQuaternary,
      @NonNull RelativeLayout detailsLayout, @NonNull ImageView iconSecond,
      @NonNull ImageView iconThird, @NonNull TextView textQuinary) {
    this.root = root;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.rowLayout = rowLayout;
    this.textTertiary = textTertiary;
    this.iconFirst = iconFirst;
    this.textQuaternary = textQuaternary;
    this.detailsLayout = detailsLayout;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.textQuinary = textQuinary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TripHistorySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this item's own root rather than parent.
    // Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.trip_history_single_item, parent, false);
    // Passing attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten required children in field order. The first one missing aborts the bind, so
   * any later missing ids go unreported.
   */
  @NonNull
  public static TripHistorySingleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.textPrimary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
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
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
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
      TextView textQuinary = ViewBindings.findChildViewById(rootView, id);
      if (textQuinary == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout. Any other type throws ClassCastException here,
      // and only after all ten children were found.
      return new TripHistorySingleItemBinding((RelativeLayout) rootView, textPrimary,
          textSecondary, rowLayout, textTertiary, iconFirst, textQuaternary, detailsLayout,
          iconSecond, iconThird, textQuinary);
    }
    // Turns the numeric id into its resource name, for example com.ixdenix.driver:id/textQuinary,
    // so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
