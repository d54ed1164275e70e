/*
 * Wraps the activity_report_issue_details layout: a CoordinatorLayout root with a toolbar and an
 * included details section. bind first finds the include under the content_details id and wraps it
 * in a ContentReportIssueDetailsBinding, then finds the toolbar. It throws NullPointerException
 * with the first missing id's resource name.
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

public final class ActivityReportIssueDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the include, built from the view found under content_details, even though
   * the field is named contentBinding.
   */
  @NonNull
  public final ContentReportIssueDetailsBinding contentBinding;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportIssueDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentReportIssueDetailsBinding contentBinding, @NonNull Toolbar toolbar) {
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
  public static ActivityReportIssueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIssueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the inflater return the layout's root for bind; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_issue_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_details;
      // The local is named contentBinding but holds the include's root View; the binding built
      // from it gets a trailing underscore to avoid the name clash.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Reached only once the include root is non-null; a failure thrown inside the nested bind
      // propagates as is.
      ContentReportIssueDetailsBinding contentBinding_ = ContentReportIssueDetailsBinding.bind(contentBinding);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, otherwise ClassCastException.
      return new ActivityReportIssueDetailsBinding((CoordinatorLayout) rootView, contentBinding_,
          toolbar);
    }
    // For example, a missing include leaves id at R.id.content_details, so the message ends with a
    // name ending in id/content_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
