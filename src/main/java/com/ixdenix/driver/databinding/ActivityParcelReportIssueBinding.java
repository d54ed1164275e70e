/*
 * Binds the report-issue screen: an app bar, a toolbar and an included content layout that gets
 * its own nested binding. bind finds each child in order and throws a NullPointerException naming
 * the first missing ID.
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

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class ActivityParcelReportIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This holds the same ContentParcelReportIssueBinding instance as contentBinding, because bind
   * passes one object for both parameters.
   */
  @NonNull
  public final ContentParcelReportIssueBinding contentParcelReportIssue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ContentParcelReportIssueBinding contentBinding;

  private ActivityParcelReportIssueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ContentParcelReportIssueBinding contentParcelReportIssue,
      @NonNull Toolbar toolbar, @NonNull ContentParcelReportIssueBinding contentBinding) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentParcelReportIssue = contentParcelReportIssue;
    this.toolbar = toolbar;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParcelReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParcelReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parcel_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParcelReportIssueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup uses a literal integer ID, and failure is reported through the same path.
      id = 2131361946;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_parcel_report_issue;
      // The included layout is first found as a plain View so that a null check can run before the
      // nested binding is built.
      View contentParcelReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (contentParcelReportIssue == null) {
        break missingId;
      }
      // The nested bind checks the content layout's own views and can throw its own
      // NullPointerException, naming an ID inside that layout.
      ContentParcelReportIssueBinding binding_contentParcelReportIssue = ContentParcelReportIssueBinding.bind(contentParcelReportIssue);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The one nested binding is passed twice, so both content fields share it.
      return new ActivityParcelReportIssueBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_contentParcelReportIssue, toolbar, binding_contentParcelReportIssue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
