/*
 * Keeps references to the child views of one food-slot status layout, so callers update them
 * through fields. inflate builds the tree from the layout resource and hands the root to bind.
 * bind finds each required child by id in turn, reuses the root for one field, and builds the
 * binding only after all lookups succeed. The first missing id is thrown as a NullPointerException
 * naming that resource.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class WidgetFoodSlotStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStartIcon;

  /**
   * Same object as rootView; bind fills it by casting the root, so it has no id lookup and cannot
   * be reported missing.
   */
  @NonNull
  public final LinearLayout llFoodSlotStatus;

  @NonNull
  public final TextView tvFoodSlotPrimaryText;

  @NonNull
  public final TextView tvFoodSlotSecondaryText;

  @NonNull
  public final TextView tvNoSlotSelected;

  /**
   * Typed as plain View, so subclass-specific calls on it need a cast; icon is an ImageView and
   * the three text fields next to it are TextViews.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private and reached only from bind, whose null checks guarantee that each argument is
   * non-null.
   */
  private WidgetFoodSlotStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStartIcon, @NonNull LinearLayout llFoodSlotStatus,
      @NonNull TextView tvFoodSlotPrimaryText, @NonNull TextView tvFoodSlotSecondaryText,
      @NonNull TextView tvNoSlotSelected, @NonNull View container, @NonNull ImageView icon, @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivStartIcon = ivStartIcon;
    this.llFoodSlotStatus = llFoodSlotStatus;
    this.tvFoodSlotPrimaryText = tvFoodSlotPrimaryText;
    this.tvFoodSlotSecondaryText = tvFoodSlotSecondaryText;
    this.tvNoSlotSelected = tvNoSlotSelected;
    this.container = container;
    this.icon = icon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFoodSlotStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent, which bind
    // requires. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_food_slot_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFoodSlotStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported: with tvNoSlotSelected and titleText both absent,
    // tvNoSlotSelected is named because it is checked first.
    missingId: {
      id = R.id.ivStartIcon;
      ImageView ivStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIcon == null) {
        break missingId;
      }

      // The cast comes after only the ivStartIcon lookup. If that view is present and the root is
      // not a LinearLayout, ClassCastException is thrown here instead of the missing-view
      // exception.
      LinearLayout llFoodSlotStatus = (LinearLayout) rootView;

      id = R.id.tvFoodSlotPrimaryText;
      TextView tvFoodSlotPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodSlotPrimaryText == null) {
        break missingId;
      }

      id = R.id.tvFoodSlotSecondaryText;
      TextView tvFoodSlotSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodSlotSecondaryText == null) {
        break missingId;
      }

      id = R.id.tvNoSlotSelected;
      TextView tvNoSlotSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSlotSelected == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetFoodSlotStatusBinding((LinearLayout) rootView, ivStartIcon, llFoodSlotStatus,
          tvFoodSlotPrimaryText, tvFoodSlotSecondaryText, tvNoSlotSelected, container, icon, statusText, subtitleText, titleText);
    }
    // Only a break lands here, so id is the first failed lookup. For example, a missing icon gives
    // a message ending in :id/icon from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
