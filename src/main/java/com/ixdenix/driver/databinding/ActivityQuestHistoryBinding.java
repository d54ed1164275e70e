/*
 * Binds the views of the activity_quest_history layout, whose root must be a CoordinatorLayout
 * that is also exposed as the container field. inflate inflates the layout, optionally attaches
 * it, and calls bind. bind looks up each required id under the root in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ActivityQuestHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvQuestItem;

  /**
   * Same object as the root, exposed as a public field; bind takes it from rootView directly
   * rather than by id.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * swipeContainer and swipeRefresh are two separate SwipeRefreshLayout fields, bound to
   * R.id.swipe_container and R.id.swipeRefresh, and both ids are required.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityQuestHistoryBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView rvQuestItem, @NonNull CoordinatorLayout container, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Toolbar toolBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvQuestItem = rvQuestItem;
    this.container = container;
    this.swipeContainer = swipeContainer;
    this.toolBar = toolBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv_quest_item;
      RecyclerView rvQuestItem = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestItem == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself is cast. The cast runs after the first two
      // lookups, so a root of another type fails with ClassCastException only once app_bar and
      // rv_quest_item were found.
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

      return new ActivityQuestHistoryBinding((CoordinatorLayout) rootView, appBar, rvQuestItem,
          container, swipeContainer, toolBar, swipeRefresh);
    }
    // id still holds the id of the failed lookup; the container step never changes it, so the root
    // can never be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityQuestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false; the root is attached by hand below when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_quest_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
