/*
 * Holds the app bar, toolbar, one image view and two text views of an inflated layout rooted in a
 * RelativeLayout. The inflate overloads create the hierarchy and call bind, which looks up the
 * five children in order and either builds the holder or throws naming the first id that is
 * missing.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCovidSelfieBinding implements ViewBinding {
  public final AppBarLayout appBar;

  /**
   * bind only locates this ImageView; no image is loaded into it here.
   */
  public final ImageView selfieImage;

  public final Toolbar toolbar;

  public final TextView firstText;

  public final TextView secondText;

  private final RelativeLayout rootView;

  private ActivityCovidSelfieBinding(RelativeLayout rootView, AppBarLayout appBar,
      ImageView selfieImage, Toolbar toolbar, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.selfieImage = selfieImage;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCovidSelfieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCovidSelfieBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the root itself is returned; it is added to parent afterwards
    // only when requested, and parent must then be non-null.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCovidSelfieBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup the block is left with id naming that child, so only the first missing one
    // is reported.
    missingId: {
      id = 2131361946;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131364003;
      ImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
      if (selfieImage == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364954;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364957;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivityCovidSelfieBinding((RelativeLayout) rootView, appBar, selfieImage, toolbar,
          firstText, secondText);
    }
    // getResourceName needs the id to exist in these resources, or it throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
