/*
 * Holds typed references into one inflated layout rooted in a ConstraintLayout: an app bar,
 * toolbar, two text views and a CropImageView. The inflate overloads build the hierarchy and call
 * bind, which resolves the five children in order and constructs the holder only if all are
 * present, otherwise throwing with the first missing id's resource name.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCropBinding implements ViewBinding {
  public final AppBarLayout appBar;

  /**
   * Only the view reference is held; bind sets no image or crop options on it.
   */
  public final CropImageView cropImageView;

  public final Toolbar toolbar;

  public final TextView firstText;

  public final TextView secondText;

  private final ConstraintLayout rootView;

  private ActivityCropBinding(ConstraintLayout rootView, AppBarLayout appBar,
      CropImageView cropImageView, Toolbar toolbar, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCropBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params; the root is added to it below when requested, and parent
    // must then be non-null.
    View root = inflater.inflate(2131558449, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCropBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that child, and later lookups are
    // skipped.
    missingId: {
      id = 2131361946;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362285;
      // The generic result is inferred as CropImageView; a different view class at this id throws
      // ClassCastException.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364495;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364829;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the ConstraintLayout cast can still fail for
      // another root type.
      return new ActivityCropBinding((ConstraintLayout) rootView, appBar, cropImageView, toolbar,
          firstText, secondText);
    }
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException in
    // place of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
