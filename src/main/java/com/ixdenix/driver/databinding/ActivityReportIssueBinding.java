/*
 * Wraps the activity_report_issue layout, a CoordinatorLayout root holding a toolbar and an
 * included content section. bind checks the include first and wraps it in a
 * ContentReportIssueBinding, then finds the toolbar. It throws NullPointerException naming the
 * first missing id.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class ActivityReportIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included section rather than a view; the section's own views are
   * reached through it.
   */
  @NonNull
  public final ContentReportIssueBinding contentBinding;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentReportIssueBinding contentBinding, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is inflated unattached so that bind receives that root and not parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_binding;
      // The include root is found as a plain View and checked for null before it is passed to the
      // nested binding's bind.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method directly, without the message built
      // below.
      ContentReportIssueBinding contentBinding_ = ContentReportIssueBinding.bind(contentBinding);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException after both
      // lookups pass.
      return new ActivityReportIssueBinding((CoordinatorLayout) rootView, contentBinding_, toolbar);
    }
    // For example, if the toolbar is missing, id is R.id.toolbar and the message ends with a name
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
