/*
 * Holds direct references to the views of an onboarding screen laid out under a CoordinatorLayout
 * root. inflate creates the layout and passes its root to bind. bind looks up twelve required
 * children by id and builds the binding through the private constructor. Callers read the public
 * final fields instead of calling findViewById. A missing view makes bind throw rather than return
 * a partly filled binding.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdenix.sdk.R;

public final class ActivityTopUpOnBoardingBinding implements ViewBinding {
  /**
   * This is not found by id: it is the view handed to bind, cast to CoordinatorLayout, and getRoot
   * returns it.
   */
  private final CoordinatorLayout rootView;

  public final AppCompatImageView imageIcon1;

  public final AppCompatTextView textTitle;

  public final MaterialButton continueButton;

  public final AppCompatImageView imageIcon2;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView imageIcon3;

  public final AppCompatTextView textSubtitle;

  public final AppCompatImageView imageIcon4;

  public final AppCompatTextView textBody1;

  public final AppCompatTextView textBody2;

  public final ImageView illustrationImageView;

  public final TextView titleTextView;

  /**
   * Only bind calls this, and only after it has confirmed that every argument is non-null.
   */
  private ActivityTopUpOnBoardingBinding(CoordinatorLayout rootView,
      AppCompatImageView imageIcon1, AppCompatTextView textTitle,
      MaterialButton continueButton, AppCompatImageView imageIcon2,
      ConstraintLayout contentLayout, AppCompatImageView imageIcon3,
      AppCompatTextView textSubtitle, AppCompatImageView imageIcon4,
      AppCompatTextView textBody1, AppCompatTextView textBody2, ImageView illustrationImageView, TextView titleTextView) {
    this.rootView = rootView;
    this.imageIcon1 = imageIcon1;
    this.textTitle = textTitle;
    this.continueButton = continueButton;
    this.imageIcon2 = imageIcon2;
    this.contentLayout = contentLayout;
    this.imageIcon3 = imageIcon3;
    this.textSubtitle = textSubtitle;
    this.imageIcon4 = imageIcon4;
    this.textBody1 = textBody1;
    this.textBody2 = textBody2;
    this.illustrationImageView = illustrationImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to be resolved
   * against.
   */
  public static ActivityTopUpOnBoardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTopUpOnBoardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the root is added by hand afterwards, so bind always
    // receives the layout's own root and not the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, because the result casts it. Otherwise a
   * ClassCastException follows once all the lookups succeed.
   */
  public static ActivityTopUpOnBoardingBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup and left unchanged after a success, so after a break it holds
      // exactly the id whose view was absent.
      id = R.id.m;
      AppCompatImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.n;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.R;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.X;
      AppCompatImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.J0;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.W0;
      AppCompatImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = R.id.X0;
      AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.Z0;
      AppCompatImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = R.id.a1;
      AppCompatTextView textBody1 = ViewBindings.findChildViewById(rootView, id);
      if (textBody1 == null) {
        break missingId;
      }

      id = R.id.F1;
      AppCompatTextView textBody2 = ViewBindings.findChildViewById(rootView, id);
      if (textBody2 == null) {
        break missingId;
      }

      id = R.id.illustrationImageView;
      ImageView illustrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed, so no field of the new binding is
      // null.
      return new ActivityTopUpOnBoardingBinding((CoordinatorLayout) rootView, imageIcon1, textTitle,
          continueButton, imageIcon2, contentLayout, imageIcon3, textSubtitle, imageIcon4,
          textBody1, textBody2, illustrationImageView, titleTextView);
    }
    // Only a break reaches this point. For example, if the view with id R.id.X is absent, id still
    // holds that value, and getResourceName supplies its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every exit from bind either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
