/*
 * Holds direct references to the children of one inflated layout: an app bar, toolbar, title,
 * three text input fields, several text views and one plain view. A caller either inflates through
 * the inflate overloads, which funnel into bind, or passes an already inflated hierarchy straight
 * to bind. bind resolves every required child by id in a fixed order and either builds the holder
 * or throws on the first child it cannot find. All fields are final, so nothing changes after
 * construction.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.inputfield.TextInputLayoutField;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking up a
   * child, so it always equals getRoot().
   */
  public final RelativeLayout container;

  public final AppBarLayout appBar;

  public final TextView title;

  public final TextInputLayoutField currentPasswordField;

  public final TextInputLayoutField newPasswordField;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextInputLayoutField confirmPasswordField;

  public final Toolbar toolbar;

  public final View activityRootView;

  public final TextView passwordErrorTextView;

  public final TextView passwordInfoTextView;

  /**
   * Returned by getRoot; set once in the constructor from the view given to bind.
   */
  private final RelativeLayout rootView;

  /**
   * Private, so bind is the only caller and every field has already passed its null check when
   * assigned.
   */
  private ActivityChangePasswordBinding(RelativeLayout rootView, RelativeLayout container,
      AppBarLayout appBar, TextView title, TextInputLayoutField currentPasswordField,
      TextInputLayoutField newPasswordField, TextView firstLabel, TextView secondLabel,
      TextInputLayoutField confirmPasswordField, Toolbar toolbar, View activityRootView, TextView passwordErrorTextView, TextView passwordInfoTextView) {
    this.rootView = rootView;
    this.container = container;
    this.appBar = appBar;
    this.title = title;
    this.currentPasswordField = currentPasswordField;
    this.newPasswordField = newPasswordField;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.confirmPasswordField = confirmPasswordField;
    this.toolbar = toolbar;
    this.activityRootView = activityRootView;
    this.passwordErrorTextView = passwordErrorTextView;
    this.passwordInfoTextView = passwordInfoTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // root, not the parent, is returned; it is added manually below. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  public static ActivityChangePasswordBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root must be a RelativeLayout; this cast runs before any lookup, so another root type
      // fails with ClassCastException rather than the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131361946;
      // findChildViewById searches the root's children and their descendants; the generic result
      // type is inferred from the local, so a view of another class under this id throws
      // ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362165;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362293;
      TextInputLayoutField currentPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordField == null) {
        break missingId;
      }

      id = 2131363276;
      TextInputLayoutField newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = 2131363409;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363412;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131363705;
      TextInputLayoutField confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.activityRootView;
      View activityRootView = ViewBindings.findChildViewById(rootView, id);
      if (activityRootView == null) {
        break missingId;
      }

      id = R.id.passwordErrorTextView;
      TextView passwordErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTextView == null) {
        break missingId;
      }

      id = R.id.passwordInfoTextView;
      TextView passwordInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfoTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, container, appBar, title,
          currentPasswordField, newPasswordField, firstLabel, secondLabel, confirmPasswordField,
          toolbar, activityRootView, passwordErrorTextView, passwordInfoTextView);
    }
    // id still holds the first lookup that failed, e.g. if appBar is found but title is not, the
    // title id is named; an id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
