/*
 * Holds direct references to the child views of one subscription layout, so callers set text,
 * icons and visibility through fields rather than tree searches. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind looks up each required child by id in a fixed
 * order, reuses the root itself for one field, and calls the private constructor only once every
 * lookup has succeeded. A failed lookup stops the sequence and surfaces as a NullPointerException
 * naming the missing id, so callers either get a fully populated binding or nothing.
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

public final class WidgetDriverSubscriptionBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstIcon;

  @NonNull
  public final ImageView ivSeconIcon;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final LinearLayout linearLayoutFirstPart;

  @NonNull
  public final RelativeLayout llSuscriptionPackagePlanPeriod;

  /**
   * Same object as rootView: bind assigns the cast root here, so there is no id lookup for it and
   * it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llSuscriptionPackageSecond;

  @NonNull
  public final TextView subscriptionEndDate;

  @NonNull
  public final TextView subscriptionPackage;

  @NonNull
  public final TextView subscriptionPackagePlanPeriod;

  @NonNull
  public final TextView subscriptionPackagePlanStatus;

  @NonNull
  public final LinearLayout subscriptionPackagePlanUpgrade;

  /**
   * Typed as plain View, like fourthSection, secondSection and thirdSection, so layout-specific
   * calls need a cast; the text fields beside them are TextViews.
   */
  @NonNull
  public final View firstSection;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View fourthSection;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final View secondSection;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View thirdSection;

  /**
   * Private, so the only path to an instance is bind, which passes the root as both rootView and
   * llSuscriptionPackageSecond.
   */
  private WidgetDriverSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFirstIcon, @NonNull ImageView ivSeconIcon,
      @NonNull ImageView ivThirdIcon, @NonNull LinearLayout linearLayoutFirstPart,
      @NonNull RelativeLayout llSuscriptionPackagePlanPeriod,
      @NonNull LinearLayout llSuscriptionPackageSecond, @NonNull TextView subscriptionEndDate,
      @NonNull TextView subscriptionPackage, @NonNull TextView subscriptionPackagePlanPeriod,
      @NonNull TextView subscriptionPackagePlanStatus,
      @NonNull LinearLayout subscriptionPackagePlanUpgrade, @NonNull View firstSection, @NonNull TextView firstText, @NonNull View fourthSection, @NonNull TextView fourthText, @NonNull View secondSection, @NonNull TextView secondText, @NonNull View thirdSection) {
    this.rootView = rootView;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSeconIcon = ivSeconIcon;
    this.ivThirdIcon = ivThirdIcon;
    this.linearLayoutFirstPart = linearLayoutFirstPart;
    this.llSuscriptionPackagePlanPeriod = llSuscriptionPackagePlanPeriod;
    this.llSuscriptionPackageSecond = llSuscriptionPackageSecond;
    this.subscriptionEndDate = subscriptionEndDate;
    this.subscriptionPackage = subscriptionPackage;
    this.subscriptionPackagePlanPeriod = subscriptionPackagePlanPeriod;
    this.subscriptionPackagePlanStatus = subscriptionPackagePlanStatus;
    this.subscriptionPackagePlanUpgrade = subscriptionPackagePlanUpgrade;
    this.firstSection = firstSection;
    this.firstText = firstText;
    this.fourthSection = fourthSection;
    this.fourthText = fourthText;
    this.secondSection = secondSection;
    this.secondText = secondText;
    this.thirdSection = thirdSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDriverSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root rather than parent and bind
    // receives the right view; parent still provides layout parameters. If attachToParent is true,
    // parent must be non-null because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.widget_driver_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDriverSubscriptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in this order and the first miss ends them, so only one id is ever reported:
    // with both ivThirdIcon and firstText absent, the message names ivThirdIcon's resource.
    missingId: {
      id = 2131362825;
      // findChildViewById scans the root's children and their descendants, not the root itself,
      // and yields null when nothing matches; the check then turns that null into a break out of
      // the block.
      ImageView ivFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstIcon == null) {
        break missingId;
      }

      id = R.id.ivSeconIcon;
      ImageView ivSeconIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSeconIcon == null) {
        break missingId;
      }

      id = 2131362879;
      ImageView ivThirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutFirstPart;
      LinearLayout linearLayoutFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirstPart == null) {
        break missingId;
      }

      id = R.id.ll_suscription_package_plan_period;
      RelativeLayout llSuscriptionPackagePlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llSuscriptionPackagePlanPeriod == null) {
        break missingId;
      }

      // The root is cast here, after five lookups. A root that is not a LinearLayout throws
      // ClassCastException, but only if those five views were all found first.
      LinearLayout llSuscriptionPackageSecond = (LinearLayout) rootView;

      id = R.id.subscriptionEndDate;
      TextView subscriptionEndDate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEndDate == null) {
        break missingId;
      }

      id = R.id.subscriptionPackage;
      TextView subscriptionPackage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackage == null) {
        break missingId;
      }

      id = R.id.subscriptionPackagePlanPeriod;
      TextView subscriptionPackagePlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackagePlanPeriod == null) {
        break missingId;
      }

      id = 2131364828;
      TextView subscriptionPackagePlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackagePlanStatus == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment, not the missing-view exception.
      id = R.id.subscriptionPackagePlanUpgrade;
      LinearLayout subscriptionPackagePlanUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPackagePlanUpgrade == null) {
        break missingId;
      }

      id = R.id.firstSection;
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourthSection;
      View fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.secondSection;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdSection;
      View thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null, matching the
      // @NonNull fields.
      return new WidgetDriverSubscriptionBinding((LinearLayout) rootView, ivFirstIcon, ivSeconIcon,
          ivThirdIcon, linearLayoutFirstPart, llSuscriptionPackagePlanPeriod,
          llSuscriptionPackageSecond, subscriptionEndDate, subscriptionPackage,
          subscriptionPackagePlanPeriod, subscriptionPackagePlanStatus,
          subscriptionPackagePlanUpgrade, firstSection, firstText, fourthSection, fourthText, secondSection, secondText, thirdSection);
    }
    // Only a break reaches here, so id still holds the failed lookup. For example, a missing
    // thirdSection ends the message with :id/thirdSection, taken from getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
