/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout and
 * which has nine required child views, among them a search input, a list container and a phone
 * number field. inflate builds the tree from a fixed layout resource and passes it to bind, or a
 * caller can pass an existing tree to bind directly. bind returns an instance only when every
 * child is found, and throws otherwise.
 */
package com.ixdenix.driver.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText phoneNumberEt;

  private ActivitySelectCountryBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull RelativeLayout container, @NonNull ImageView flagIcon, @NonNull ImageView icon,
      @NonNull LinearLayout listContainer, @NonNull AppCompatEditText searchInput,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull EditText phoneNumberEt) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.flagIcon = flagIcon;
    this.icon = icon;
    this.listContainer = listContainer;
    this.searchInput = searchInput;
    this.subtitle = subtitle;
    this.title = title;
    this.phoneNumberEt = phoneNumberEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater would then return parent rather than the
    // inflated layout, and bind needs the layout root. parent is still used to give the root its
    // layout params until addView below.
    View root = inflater.inflate(2131558511, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // Any failed lookup breaks out of this block straight to the error code below, with id still
    // holding the value just tried. The literal ids are tried in ascending numeric order, with
    // phoneNumberEt last. So if title and card are both absent, the message names title's id.
    missingId: {
      id = 2131362280;
      // findChildViewById returns null when no view with this id is found. A view with the id but
      // of another class would throw ClassCastException on this assignment instead of reaching the
      // null check.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362435;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362535;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362661;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362662;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = 2131363278;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131363464;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363465;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberEt;
      EditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here even when every child was found.
      return new ActivitySelectCountryBinding((RelativeLayout) rootView, card, container, flagIcon,
          icon, listContainer, searchInput, subtitle, title, phoneNumberEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
