/*
 * Holds references to a ConstraintLayout with one ImageView and two TextViews, exposed as final
 * fields alongside the root. bind requires all three children and throws a NullPointerException
 * naming the first missing one; the root itself doubles as constraintLayout2.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root from getRoot; bind takes it from the cast root rather than from a
   * child lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivNoItem;

  @NonNull
  public final TextView tvNoItemText;

  @NonNull
  public final TextView tvNoItemTitle;

  private ContentEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivNoItem,
      @NonNull TextView tvNoItemText, @NonNull TextView tvNoItemTitle) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.ivNoItem = ivNoItem;
    this.tvNoItemText = tvNoItemText;
    this.tvNoItemTitle = tvNoItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = 2131362965;
      ImageView ivNoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivNoItem == null) {
        break missingId;
      }

      id = 2131364912;
      TextView tvNoItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemText == null) {
        break missingId;
      }

      id = 2131364913;
      TextView tvNoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemTitle == null) {
        break missingId;
      }

      return new ContentEmptyViewBinding((ConstraintLayout) rootView, constraintLayout2, ivNoItem,
          tvNoItemText, tvNoItemTitle);
    }
    // Names the first of ivNoItem, tvNoItemText and tvNoItemTitle that was not found, in that
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
