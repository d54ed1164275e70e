/*
 * Binds the car sign-up screen, a CoordinatorLayout with an app bar, a toolbar and an included
 * content layout. bind finds the content view by id, wraps it with ContentCarSignupBinding.bind,
 * and stores that single nested binding in both content and contentBinding. The first of app_bar,
 * content_car_signup or toolbar that is not found is named in a NullPointerException, and no
 * binding is built.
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

public final class ActivityCarSignupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ContentCarSignupBinding content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Refers to the same object as content, so either field reaches the included layout's views.
   */
  @NonNull
  public final ContentCarSignupBinding contentBinding;

  private ActivityCarSignupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ContentCarSignupBinding content,
      @NonNull Toolbar toolbar, @NonNull ContentCarSignupBinding contentBinding) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.toolbar = toolbar;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root for its CoordinatorLayout cast;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_car_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_car_signup;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content id only proves the view exists; binding its children is handed to
      // ContentCarSignupBinding before the toolbar lookup runs.
      ContentCarSignupBinding binding_content = ContentCarSignupBinding.bind(content);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCarSignupBinding((CoordinatorLayout) rootView, appBar, binding_content,
          toolbar, binding_content);
    }
    // For example, a layout without the content view gives a message ending in
    // :id/content_car_signup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
