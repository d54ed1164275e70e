/*
 * Binds a form screen: an app bar, an IxdenixFormView, a toolbar and a title text inside a
 * CoordinatorLayout root. bind checks the children in order and reports the first missing ID
 * through a NullPointerException. Otherwise it returns an instance in which the root appears
 * twice, as rootLayout and as contentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.pathaoformbuilder.form.IxdenixFormView;
import com.ixdenix.sdk.R;

public final class TopUpActivityReportSubmissionBinding implements ViewBinding {
  /**
   * Refers to the same view as contentLayout and as the result of getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IxdenixFormView formView;

  /**
   * Root
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  private TopUpActivityReportSubmissionBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull IxdenixFormView formView,
      @NonNull CoordinatorLayout contentLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.formView = formView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TopUpActivityReportSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpActivityReportSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the inflater never attaches, so
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpActivityReportSubmissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.p;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.S;
      IxdenixFormView formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup, because findChildViewById searches only the root's
      // children and would not match the root's own ID. The cast runs before the toolbar lookup,
      // but its result is used only if every later lookup also succeeds.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.I1;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Q1;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TopUpActivityReportSubmissionBinding((CoordinatorLayout) rootView, appBar,
          formView, contentLayout, toolbar, titleText);
    }
    // getResourceName yields a package-qualified name, so a missing form view is reported by its
    // full resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
