package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * Binding for activity_food_slot_home: 11 required views under a LinearLayout root.
 */
public final class ActivityFoodSlotHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View arrowImage;

  @NonNull
  public final View bannerLayout;

  @NonNull
  public final View bookedSlotInfo;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final View fifthIcon;

  @NonNull
  public final View newBookingRl;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final View slotLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView slotText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  private ActivityFoodSlotHomeBinding(@NonNull LinearLayout rootView, @NonNull View actionLayout, @NonNull TextView amountText, @NonNull View arrowImage, @NonNull View bannerLayout, @NonNull View bookedSlotInfo, @NonNull View bottomLayout, @NonNull View fifthIcon, @NonNull View newBookingRl, @NonNull ImageView secondIcon, @NonNull View slotLayout, @NonNull Toolbar toolbar, @NonNull ImageView fourthIcon, @NonNull TextView headingText, @NonNull TextView slotText, @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.amountText = amountText;
    this.arrowImage = arrowImage;
    this.bannerLayout = bannerLayout;
    this.bookedSlotInfo = bookedSlotInfo;
    this.bottomLayout = bottomLayout;
    this.fifthIcon = fifthIcon;
    this.newBookingRl = newBookingRl;
    this.secondIcon = secondIcon;
    this.slotLayout = slotLayout;
    this.toolbar = toolbar;
    this.fourthIcon = fourthIcon;
    this.headingText = headingText;
    this.slotText = slotText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodSlotHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodSlotHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_food_slot_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodSlotHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionLayout;
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      View arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bookedSlotInfo;
      View bookedSlotInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookedSlotInfo == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fifthIcon;
      View fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.newBookingRl;
      View newBookingRl = ViewBindings.findChildViewById(rootView, id);
      if (newBookingRl == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.slotLayout;
      View slotLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.slotText;
      TextView slotText = ViewBindings.findChildViewById(rootView, id);
      if (slotText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ActivityFoodSlotHomeBinding((LinearLayout) rootView, actionLayout, amountText, arrowImage, bannerLayout, bookedSlotInfo, bottomLayout, fifthIcon, newBookingRl, secondIcon, slotLayout, toolbar, fourthIcon, headingText, slotText, subtitleText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
