/*
 * Binds the views of the activity_quest_restaurant layout in the same pattern as the quest history
 * binding, with a CoordinatorLayout root that doubles as the container field. bind checks six ids
 * in order and throws a NullPointerException naming the first one absent; inflate inflates the
 * layout, optionally attaches it, then binds it.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class ActivityQuestRestaurantBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The field name differs from its id: bind fills it from R.id.restaurant_quest_list, so that id
   * must stay in the layout for binding to succeed.
   */
  @NonNull
  public final RecyclerView rvQuestItem;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * toolBar and toolbar come from two ids, R.id.tool_bar and R.id.toolbar, and both must exist.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQuestRestaurantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView rvQuestItem, @NonNull CoordinatorLayout container,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Toolbar toolBar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvQuestItem = rvQuestItem;
    this.container = container;
    this.swipeContainer = swipeContainer;
    this.toolBar = toolBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestRestaurantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // A missing list leaves id at R.id.restaurant_quest_list, so the error message names that
      // id, not the field name rvQuestItem.
      id = R.id.restaurant_quest_list;
      RecyclerView rvQuestItem = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestItem == null) {
        break missingId;
      }

      // Casts the root without changing id; it runs only after app_bar and the list were found,
      // and a root of another type throws ClassCastException here.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Returns only after all six lookups succeed; container and the first argument are the same
      // object.
      return new ActivityQuestRestaurantBinding((CoordinatorLayout) rootView, appBar, rvQuestItem,
          container, swipeContainer, toolBar, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityQuestRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only supplies layout parameters from parent; with attachToParent true a null parent fails at
    // addView after inflation.
    View root = inflater.inflate(R.layout.activity_quest_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
