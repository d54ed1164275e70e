/*
 * Collects typed references to the children of one inflated layout rooted in a ConstraintLayout:
 * an app bar, toolbar, title, a frame, a linear layout and two further views. The short inflate
 * overload delegates to the longer one, which passes the inflated root to bind. bind looks up
 * seven children in a set order and builds the holder only when every one is found, otherwise it
 * throws naming the first absent id.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class ActivityCityVehicleSignupBinding implements ViewBinding {
  public final AppBarLayout appBar;

  public final FrameLayout contentFrame;

  public final LinearLayout detailsLayout;

  public final Toolbar toolbar;

  public final TextView title;

  public final View cityVehicleContainer;

  public final View llShimmerRoot;

  /**
   * Typed as ConstraintLayout; bind casts only after all lookups, so a root of another type fails
   * with ClassCastException at construction, not before.
   */
  private final ConstraintLayout rootView;

  private ActivityCityVehicleSignupBinding(ConstraintLayout rootView, AppBarLayout appBar,
      FrameLayout contentFrame, LinearLayout detailsLayout, Toolbar toolbar, TextView title, View cityVehicleContainer, View llShimmerRoot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.detailsLayout = detailsLayout;
    this.toolbar = toolbar;
    this.title = title;
    this.cityVehicleContainer = cityVehicleContainer;
    this.llShimmerRoot = llShimmerRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCityVehicleSignupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCityVehicleSignupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens afterwards so the
    // inflated root is what gets bound. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558444, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCityVehicleSignupBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // No cast happens before the lookups, so a missing child is reported ahead of a wrong root
    // type.
    missingId: {
      id = 2131361939;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362185;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131363104;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364787;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // cityVehicleContainer and llShimmerRoot are held as plain View, so any view class under
      // these ids is accepted without a cast failure.
      id = R.id.cityVehicleContainer;
      View cityVehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityVehicleContainer == null) {
        break missingId;
      }

      id = R.id.llShimmerRoot;
      View llShimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerRoot == null) {
        break missingId;
      }

      // All seven children were found non-null by this point; the ConstraintLayout cast is the
      // last step that can fail.
      return new ActivityCityVehicleSignupBinding((ConstraintLayout) rootView, appBar,
          contentFrame, detailsLayout, toolbar, title, cityVehicleContainer, llShimmerRoot);
    }
    // id still names the first lookup that returned null; getResourceName turns it into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
