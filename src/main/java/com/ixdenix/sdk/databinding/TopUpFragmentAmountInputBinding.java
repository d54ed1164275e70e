/*
 * Binds an amount-entry layout whose root is a FrameLayout. The layout holds an icon, a divider,
 * title, subtitle and hint texts, a TopUpAmountEditText, a RecyclerView, a ConstraintLayout, a
 * LinearLayout and an accordion icon view. Only the three-argument inflate exists here, and it
 * defers to bind, which fetches ten children by ID in order and reuses the root for two fields.
 * Any child not found stops the lookups and surfaces as a NullPointerException naming its ID.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.sdk.R;
import com.ixdenix.sdk.topup.widget.TopUpAmountEditText;

public final class TopUpFragmentAmountInputBinding implements ViewBinding {
  /**
   * Public, and the same FrameLayout as container; both come from the root passed to bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as plain View, so the layout may use any view class under this ID; no cast narrows it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TopUpAmountEditText amountInput;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View amountAccordionIconView;

  @NonNull
  public final LinearLayout content;

  private TopUpFragmentAmountInputBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatImageView icon, @NonNull View divider, @NonNull AppCompatTextView titleText,
      @NonNull TopUpAmountEditText amountInput, @NonNull RecyclerView list,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView hintText, @NonNull FrameLayout container, @NonNull View amountAccordionIconView, @NonNull LinearLayout content) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.amountInput = amountInput;
    this.list = list;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.container = container;
    this.amountAccordionIconView = amountAccordionIconView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * This binding has no single-argument inflate, so callers always pass a parent, possibly null,
   * and the attach flag.
   */
  @NonNull
  public static TopUpFragmentAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpFragmentAmountInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.c;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.d;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.f;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.g;
      // findChildViewById is generic, so its result is cast to TopUpAmountEditText on assignment;
      // a view of another class under this ID throws ClassCastException instead of taking the
      // missing-ID path.
      TopUpAmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.j;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.z;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.G;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Q;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast, not searched for: findChildViewById looks only below the root, so the
      // root's own ID could not match. This is the same object later passed as rootLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.amountAccordionIconView;
      View amountAccordionIconView = ViewBindings.findChildViewById(rootView, id);
      if (amountAccordionIconView == null) {
        break missingId;
      }

      // Last lookup. Example: with the nine earlier children found and this one absent, id holds
      // R.id.content and the exception names it.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The argument order must follow the private constructor exactly. Several parameters share
      // the type AppCompatTextView or View, so a swap would still compile.
      return new TopUpFragmentAmountInputBinding((FrameLayout) rootView, icon, divider, titleText,
          amountInput, list, subtitleText, contentLayout, hintText, container, amountAccordionIconView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
