/*
 * Binds a small FrameLayout-rooted layout holding a form view and a submit control. inflate
 * creates the tree and passes its root to bind, which finds both children by ID and throws with
 * the resource name of whichever is missing.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.pathaoformbuilder.form.IxdenixFormView;

public final class FragmentBaseReportIssueSubmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IxdenixFormView formView;

  /**
   * Typed as TextView, so any click handling is attached to a text view rather than a button
   * subclass.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Private, reachable only through bind after both children are found.
   */
  private FragmentBaseReportIssueSubmitBinding(@NonNull FrameLayout rootView,
      @NonNull IxdenixFormView formView, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.formView = formView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseReportIssueSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is returned for binding; parent only supplies layout
    // parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(2131558645, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseReportIssueSubmitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    // The form view is checked first, so if both children are missing the error names the form
    // view's ID.
    missingId: {
      id = 2131362678;
      IxdenixFormView formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      id = 2131364828;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws after both lookups pass.
      return new FragmentBaseReportIssueSubmitBinding((FrameLayout) rootView, formView,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
