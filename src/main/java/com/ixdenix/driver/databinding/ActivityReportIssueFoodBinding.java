/*
 * Wraps the activity_report_issue_food layout and holds a header LinearLayout, an
 * ExpandableListView and a toolbar under a CoordinatorLayout root. inflate creates the tree and
 * passes it to bind. bind looks the three children up in order and throws NullPointerException
 * naming the first one that is absent, so a returned binding has all fields set.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ActivityReportIssueFoodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Only found and typed here; no adapter is attached by this class.
   */
  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportIssueFoodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ExpandableListView expandableList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.expandableList = expandableList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportIssueFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIssueFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_report_issue_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueFoodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null result at any step breaks here to the error path with id still set to that step's id;
    // the return is reached only if all three views exist.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.expandableList;
      // The view under expandableList must be an ExpandableListView, or the generic result's cast
      // throws ClassCastException.
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; another root class throws ClassCastException after
      // the lookups.
      return new ActivityReportIssueFoodBinding((CoordinatorLayout) rootView, headerLayout,
          expandableList, toolbar);
    }
    // For example, if headerLayout and toolbar are both absent, only headerLayout is reported,
    // because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
