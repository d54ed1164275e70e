/*
 * Holds the views of a screen with an app bar, a RecyclerView list, a toolbar and a text header
 * under a CoordinatorLayout root. Both inflating and binding run through bind, which checks the
 * four children in order and throws on the first one that is absent.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.sdk.R;

public final class TopUpActivityReportIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView headerText;

  private TopUpActivityReportIssueBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView reportList, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView headerText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.reportList = reportList;
    this.toolbar = toolbar;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience overload for a detached root: null parent, no attach, then the same bind step.
   */
  @NonNull
  public static TopUpActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e, parent, false);
    // Attaching happens here rather than inside the inflater, so the returned root is the inflated
    // view itself; with true and a parent, addView puts it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpActivityReportIssueBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.p;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.g1;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      // The offer-package and submission bindings look up their toolbars under this same ID, so
      // each of those layouts defines a view with it.
      id = R.id.I1;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.R1;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new TopUpActivityReportIssueBinding((CoordinatorLayout) rootView, appBar, reportList,
          toolbar, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
