/*
 * Binds the children of one inflated layout rooted in a RelativeLayout, including an app bar, a
 * CustomCircularProgressBar, two icons and several text views, into final public fields. The
 * inflate overloads lead to bind, which can also be given a root inflated elsewhere. bind looks up
 * nine children in a fixed order and either constructs the holder or throws, naming the first id
 * it could not find.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar;

public final class ActivityCoolDownBinding implements ViewBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final AppBarLayout appBar;

  public final TextView title;

  /**
   * bind only locates this progress bar; no progress value is set on it here.
   */
  public final CustomCircularProgressBar progressBar;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  /**
   * Same object passed to bind; cast to RelativeLayout only when the constructor is called.
   */
  private final RelativeLayout rootView;

  private ActivityCoolDownBinding(RelativeLayout rootView, TextView firstText, TextView secondText,
      AppBarLayout appBar, TextView title, CustomCircularProgressBar progressBar,
      ImageView leftIcon, ImageView rightIcon, TextView firstLabel, TextView secondLabel) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.appBar = appBar;
    this.title = title;
    this.progressBar = progressBar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCoolDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCoolDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for layout params only; adding happens below so the inflated root is returned
    // and bound. attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCoolDownBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup leaves this block with id naming that view, and later lookups are
    // skipped. If leftIcon and rightIcon are both absent, only leftIcon's id reaches the message
    // because it is tried first.
    missingId: {
      id = 2131361852;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131361853;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131361946;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131361967;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362183;
      // The local's type drives generic inference; a view of another class at this id throws
      // ClassCastException.
      CustomCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362744;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362746;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131363143;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131364827;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the RelativeLayout cast here throws
      // ClassCastException for another root type.
      return new ActivityCoolDownBinding((RelativeLayout) rootView, firstText, secondText, appBar,
          title, progressBar, leftIcon, rightIcon, firstLabel, secondLabel);
    }
    // getResourceName throws Resources.NotFoundException for an id outside these resources, which
    // would take the place of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
