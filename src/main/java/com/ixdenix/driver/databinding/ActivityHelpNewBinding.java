package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * Binding for activity_help_new: 3 required views under a LinearLayout root.
 */
public final class ActivityHelpNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentHelpNewBinding contentHelp;

  @NonNull
  public final View contentScrollView;

  @NonNull
  public final View layoutReportIssueEmptyState;

  private ActivityHelpNewBinding(@NonNull LinearLayout rootView, @NonNull ContentHelpNewBinding contentHelp, @NonNull View contentScrollView, @NonNull View layoutReportIssueEmptyState) {
    this.rootView = rootView;
    this.contentHelp = contentHelp;
    this.contentScrollView = contentScrollView;
    this.layoutReportIssueEmptyState = layoutReportIssueEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentHelp;
      View contentHelp = ViewBindings.findChildViewById(rootView, id);
      if (contentHelp == null) {
        break missingId;
      }
      ContentHelpNewBinding binding_contentHelp = ContentHelpNewBinding.bind(contentHelp);

      id = R.id.contentScrollView;
      View contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.layoutReportIssueEmptyState;
      View layoutReportIssueEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportIssueEmptyState == null) {
        break missingId;
      }

      return new ActivityHelpNewBinding((LinearLayout) rootView, binding_contentHelp, contentScrollView, layoutReportIssueEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
