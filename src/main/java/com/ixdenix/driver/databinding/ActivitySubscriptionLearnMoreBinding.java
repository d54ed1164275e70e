/*
 * Holds typed references to the views of a layout whose root is a CoordinatorLayout. inflate
 * builds the view tree and passes its root to bind, and bind can also be called on an existing
 * tree. bind looks up five required children in a fixed order. It either returns the holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubscriptionLearnMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  private ActivitySubscriptionLearnMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button button, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull Toolbar toolbar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.toolbar = toolbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the root, not the parent, is returned, while the
    // parent still supplies layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(2131558522, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362065;
      // id is set before each lookup so that after a break it names the view that failed: if the
      // button is found but 2131362648 is not, the message reports that resource.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362648;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = 2131362657;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = 2131364287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364399;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a CoordinatorLayout; another root type throws
      // ClassCastException.
      return new ActivitySubscriptionLearnMoreBinding((CoordinatorLayout) rootView, button,
          firstFrame, secondFrame, toolbar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
