/*
 * Binds the widget_user_status layout to typed fields so callers reach its child views without
 * repeated ID lookups. inflate builds the view tree from the layout resource, optionally adds it
 * to a parent, and hands the root to bind. bind resolves each required child by ID in a fixed
 * order and passes them all to the private constructor. Every field is final and set once, so a
 * binding reflects one inflated tree. A missing child makes bind throw rather than return a
 * partial binding.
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

import com.ixdenix.driver.R;

public final class WidgetUserStatusBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final RelativeLayout firstSection;

  @NonNull
  public final RelativeLayout secondSection;

  @NonNull
  public final RelativeLayout thirdSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup; the same holds
   * for supportCenterLayout and verificationLayout.
   */
  @NonNull
  public final View accountSuspendedLayout;

  @NonNull
  public final View supportCenterLayout;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvSuspensionReason;

  @NonNull
  public final View verificationLayout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores each view in its field.
   */
  private WidgetUserStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView primaryIcon, @NonNull ImageView secondaryIcon,
      @NonNull RelativeLayout firstSection, @NonNull RelativeLayout secondSection,
      @NonNull RelativeLayout thirdSection, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView amountText, @NonNull LinearLayout footerLayout, @NonNull View accountSuspendedLayout, @NonNull View supportCenterLayout, @NonNull TextView tvRemainingTime, @NonNull TextView tvSuspensionReason, @NonNull View verificationLayout) {
    this.rootView = rootView;
    this.container = container;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.footerLayout = footerLayout;
    this.accountSuspendedLayout = accountSuspendedLayout;
    this.supportCenterLayout = supportCenterLayout;
    this.tvRemainingTime = tvRemainingTime;
    this.tvSuspensionReason = tvSuspensionReason;
    this.verificationLayout = verificationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout
    // root itself; passing true would make inflate return the parent, which bind would then cast
    // to LinearLayout. The parent is still passed so the root receives layout params generated
    // from it.
    View root = inflater.inflate(R.layout.widget_user_status, parent, false);
    // Adding the root here after inflation has the same effect as attaching during inflate, but
    // parent.addView runs on this path only, so a non-null parent is needed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView by ID, in the order the fields are declared, and
   * builds the binding only when all are found. For example, if both primary_icon and
   * footer_layout are absent, the primary_icon check runs first, so its name is the one reported.
   */
  @NonNull
  public static WidgetUserStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById returns null rather than throwing when no view has this ID, which is why
      // every result is null-checked before the next lookup.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.primary_icon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.first_section;
      RelativeLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.second_section;
      RelativeLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.third_section;
      RelativeLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.accountSuspendedLayout;
      View accountSuspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSuspendedLayout == null) {
        break missingId;
      }

      id = R.id.supportCenterLayout;
      View supportCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportCenterLayout == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvSuspensionReason;
      TextView tvSuspensionReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspensionReason == null) {
        break missingId;
      }

      id = R.id.verificationLayout;
      View verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root view is a LinearLayout
      // and throws ClassCastException otherwise.
      return new WidgetUserStatusBinding((LinearLayout) rootView, container, primaryIcon,
          secondaryIcon, firstSection, secondSection, thirdSection, titleText, subtitleText,
          valueText, labelText, amountText, footerLayout, accountSuspendedLayout, supportCenterLayout, tvRemainingTime, tvSuspensionReason, verificationLayout);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException so the caller gets an immediate failure rather
    // than a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
