/*
 * Holds typed references to the ride emergency screen's app bar and toolbar, plus two sets of
 * icon, layout and text views labelled first and second, under a RelativeLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind, which can also be used on its own. bind
 * resolves the views in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. So a returned binding has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class ActivityRideEmergencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Several adjacent parameters share a type, such as the two RelativeLayout, two ImageView and
   * two TextView values across the first and second sets. bind must pass them in exactly this
   * order, or first and second views get swapped without any error.
   */
  private ActivityRideEmergencyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView firstIcon,
      @NonNull RelativeLayout firstLayout, @NonNull TextView firstText,
      @NonNull ImageView secondIcon, @NonNull RelativeLayout secondLayout,
      @NonNull TextView secondText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstIcon = firstIcon;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.secondIcon = secondIcon;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and the root stays
   * detached.
   */
  @NonNull
  public static ActivityRideEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root instead of parent. A true
    // attachToParent then calls addView on parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_ride_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideEmergencyBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, after all eight lookups succeeded.
      return new ActivityRideEmergencyBinding((RelativeLayout) rootView, appBarLayout, firstIcon,
          firstLayout, firstText, secondIcon, secondLayout, secondText, toolbar);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
