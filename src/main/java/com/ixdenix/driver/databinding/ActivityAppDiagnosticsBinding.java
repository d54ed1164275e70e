/*
 * Binds the activity_app_diagnostics layout, whose RelativeLayout root holds an AppBarLayout, a
 * Toolbar and two included sub-layouts. bind looks up each child beneath the root. The two
 * included views are passed to the bind methods of ContentAppDiagnosticsBinding and
 * WelcomeDiagnosticsLayoutBinding, so the result holds nested bindings rather than raw views for
 * them.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class ActivityAppDiagnosticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Nested binding built from the included view found by id; callers reach that sub-layout's views
   * through this object.
   */
  @NonNull
  public final ContentAppDiagnosticsBinding contentBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WelcomeDiagnosticsLayoutBinding welcomeBinding;

  private ActivityAppDiagnosticsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ContentAppDiagnosticsBinding contentBinding, @NonNull Toolbar toolbar,
      @NonNull WelcomeDiagnosticsLayoutBinding welcomeBinding) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.contentBinding = contentBinding;
    this.toolbar = toolbar;
    this.welcomeBinding = welcomeBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDiagnosticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361939;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this layout. The cast throws
      // ClassCastException if the root is another ViewGroup type.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131362262;
      // Kept as a plain View because it is only passed to the nested bind and is never stored
      // itself.
      View contentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout2 == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the Toolbar lookup; if a later lookup breaks,
      // this binding is discarded along with the exception.
      ContentAppDiagnosticsBinding contentBinding = ContentAppDiagnosticsBinding.bind(contentLayout2);

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131365063;
      View welcomeBinding = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBinding == null) {
        break missingId;
      }
      WelcomeDiagnosticsLayoutBinding welcomeBinding_ = WelcomeDiagnosticsLayoutBinding.bind(welcomeBinding);

      return new ActivityAppDiagnosticsBinding((RelativeLayout) rootView, appBarLayout,
          contentLayout, contentBinding, toolbar, welcomeBinding_);
    }
    // Every break lands here with id holding the first missing top-level child, for example
    // 2131364287 when the Toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
