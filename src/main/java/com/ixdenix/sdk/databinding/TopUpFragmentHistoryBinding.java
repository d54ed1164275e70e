/*
 * Binds a history layout with a FrameLayout, a SwipeRefreshLayout and a RecyclerView under a
 * ConstraintLayout root. inflate always goes through bind, which resolves the three children in
 * order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.sdk.R;

public final class TopUpFragmentHistoryBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind fills it by casting the root, which throws
   * ClassCastException if the layout's root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView historyList;

  private TopUpFragmentHistoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frame, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView historyList) {
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.refreshLayout = refreshLayout;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopUpFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without the
    // inflater adding the view.
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpFragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.I;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The refresh layout is checked before the list, so when both are absent the error names the
      // refresh layout's ID.
      id = R.id.A1;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.L1;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      return new TopUpFragmentHistoryBinding((ConstraintLayout) rootView, frame, refreshLayout,
          historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
