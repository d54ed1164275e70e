/*
 * Binds an existing FrameLayout root to typed references for its icon, message and text children.
 * bind looks up nine children by ID in a fixed order and throws naming the first one absent.
 * Otherwise it passes all of them with the root to the private constructor, which fills the public
 * final fields. There is no inflate method, so callers supply an already inflated root.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class SuspiciousActivityLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to FrameLayout only after all nine lookups succeed; getRoot
   * returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView suspiciousActionButton;

  @NonNull
  public final TextView suspiciousBody;

  @NonNull
  public final ImageView suspiciousImage;

  @NonNull
  public final TextView suspiciousSub;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView titleText;

  /**
   * Private and called only from bind once every child is found, so none of the fields is ever
   * null; arguments are matched by position, and most share the TextView type.
   */
  private SuspiciousActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout iconLayout, @NonNull RelativeLayout messageLayout,
      @NonNull TextView suspiciousActionButton, @NonNull TextView suspiciousBody,
      @NonNull ImageView suspiciousImage, @NonNull TextView suspiciousSub, @NonNull TextView actionText, @NonNull TextView bodyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.messageLayout = messageLayout;
    this.suspiciousActionButton = suspiciousActionButton;
    this.suspiciousBody = suspiciousBody;
    this.suspiciousImage = suspiciousImage;
    this.suspiciousSub = suspiciousSub;
    this.actionText = actionText;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout for the cast at the return. Lookups run first, so a missing
   * child is reported before a wrong root type would be.
   */
  @NonNull
  public static SuspiciousActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iconLayout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // Several IDs here use underscores while the fields use camel case; only the constant passed
      // to the lookup decides which view is found.
      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.suspicious_action_button;
      TextView suspiciousActionButton = ViewBindings.findChildViewById(rootView, id);
      if (suspiciousActionButton == null) {
        break missingId;
      }

      id = R.id.suspicious_body;
      TextView suspiciousBody = ViewBindings.findChildViewById(rootView, id);
      if (suspiciousBody == null) {
        break missingId;
      }

      id = R.id.suspicious_image;
      ImageView suspiciousImage = ViewBindings.findChildViewById(rootView, id);
      if (suspiciousImage == null) {
        break missingId;
      }

      id = R.id.suspicious_sub;
      TextView suspiciousSub = ViewBindings.findChildViewById(rootView, id);
      if (suspiciousSub == null) {
        break missingId;
      }

      // actionText, bodyText and titleText are looked up under their own IDs, separate from the
      // suspicious_ ones above, and each must exist.
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SuspiciousActivityLayoutBinding((FrameLayout) rootView, iconLayout, messageLayout,
          suspiciousActionButton, suspiciousBody, suspiciousImage, suspiciousSub, actionText, bodyText, titleText);
    }
    // If titleText were the only missing child, every earlier check would pass and id would equal
    // R.id.titleText here, so the message would name that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
