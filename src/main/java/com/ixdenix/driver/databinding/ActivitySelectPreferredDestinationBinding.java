/*
 * Binds a RelativeLayout root to eight required children: an app bar and toolbar, a card and an
 * icon, two RecyclerViews, a title and an empty-state text. inflate creates the tree from a fixed
 * layout resource and delegates to bind. bind looks up each child and either constructs the
 * binding or throws, naming the first absent id.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySelectPreferredDestinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow bind's lookup order, not the field declaration order; primaryList and
   * secondaryList come before card here. A new view must be placed by position here and in the
   * call in bind. Same-typed neighbours such as the two RecyclerViews would swap silently if
   * misplaced.
   */
  private ActivitySelectPreferredDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView primaryList,
      @NonNull TextView primaryTitle, @NonNull RecyclerView secondaryList, @NonNull CardView card,
      @NonNull TextView emptyText, @NonNull Toolbar toolbar, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.card = card;
    this.emptyText = emptyText;
    this.icon = icon;
    this.primaryList = primaryList;
    this.primaryTitle = primaryTitle;
    this.secondaryList = secondaryList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPreferredDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is attached nowhere; putting
    // getRoot() on screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPreferredDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPreferredDestinationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // appBar uses the same id literal in the other bindings, as toolbar does with 2131364287, so
      // these layouts reuse the same id resources for those views.
      id = 2131361946;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363505;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = 2131363715;
      TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryTitle == null) {
        break missingId;
      }

      id = 2131363953;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = 2131363967;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131363991;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131365059;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast requires the layout root
      // to be a RelativeLayout.
      return new ActivitySelectPreferredDestinationBinding((RelativeLayout) rootView, appBar,
          primaryList, primaryTitle, secondaryList, card, emptyText, toolbar, icon);
    }
    // id still holds the value from the failed step. getResourceName renders it as
    // package:type/entry text, so the exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
