/*
 * Binds the login screen's view hierarchy to typed fields: inflate loads the layout and hands its
 * root to bind, which looks up each required child by id and passes them all to the private
 * constructor. The fields are final and set once, so a binding always refers to the one hierarchy
 * it was built from. If any required child is absent, bind throws instead of returning a partly
 * filled object, so callers can rely on every public field being non-null.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.inputfield.TextInputLayoutField;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the same object as contentLayout, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextInputLayoutField passwordField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayoutField phoneField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorMessageText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView footerText,
      @NonNull TextView headerText, @NonNull Guideline guideline,
      @NonNull AppCompatButton loginButton, @NonNull TextInputLayoutField passwordField,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayoutField phoneField,
      @NonNull ScrollView scrollView, @NonNull View dividerView, @NonNull TextView subtitleText,
      @NonNull AppCompatImageView logoImage, @NonNull CardView cardView,
      @NonNull AppCompatTextView titleText, @NonNull TextView errorText, @NonNull TextView errorMessageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.headerText = headerText;
    this.guideline = guideline;
    this.loginButton = loginButton;
    this.passwordField = passwordField;
    this.progressBar = progressBar;
    this.phoneField = phoneField;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.cardView = cardView;
    this.titleText = titleText;
    this.errorText = errorText;
    this.errorMessageText = errorMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that is also exposed as contentLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
    // the parent; a given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(2131558472, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object holds the same root that the parent
    // now contains.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first absent view; breaking out of this block
    // skips the return and leaves id holding that view's id for the error message. Example: if
    // footerText and loginButton are found but headerText is not, the break after its lookup
    // reports headerText's resource name, and the views after it are never checked.
    missingId: {
      id = 2131361944;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362053;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = 2131362082;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362258;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362536;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362538;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362879;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362976;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363129;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363535;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself serves as contentLayout; this cast assumes the layout's root element is a
      // RelativeLayout and throws ClassCastException otherwise.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131364203;
      TextInputLayoutField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = 2131364204;
      TextInputLayoutField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = 2131364294;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131364549;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorMessageText;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      // contentLayout is passed twice, filling both rootView and contentLayout with the root.
      return new ActivityLoginBinding(contentLayout, contentLayout, footerText,
          headerText, guideline, loginButton, passwordField, progressBar, phoneField, scrollView,
          dividerView, subtitleText, logoImage, cardView, titleText, errorText, errorMessageText);
    }
    // Turns the numeric id into its package:type/entry resource name so that the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this means the layout lacks a view this binding requires, so the layout and this
    // binding must be changed together.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
