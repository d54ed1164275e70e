/*
 * Holds typed references to the views of the layout R.layout.p, whose root is a FrameLayout.
 * inflate creates that view tree and hands its root to bind. bind looks up each required child by
 * id and builds an immutable holder. A missing child stops it with a NullPointerException naming
 * that id. Callers then read the public fields or getRoot.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.ixdenix.sdk.R;

public final class TopUpFragmentPackageSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Not a separate child: bind fills it with the root view cast to FrameLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Found by the id rootLayout like the other children, unlike frameLayout, which is the root
   * itself.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private TopUpFragmentPackageSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull FrameLayout frameLayout, @NonNull MaterialButton actionButton, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.frameLayout = frameLayout;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpFragmentPackageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // new root. Attaching is then done by hand only when asked, so bind always receives the
    // freshly inflated root.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpFragmentPackageSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.G;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.q0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.r0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s0;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a FrameLayout throws ClassCastException
      // here, before the ids k1 and rootLayout are checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.k1;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new TopUpFragmentPackageSelectionBinding((FrameLayout) rootView, contentLayout,
          titleText, recyclerView, shimmerLayout, frameLayout, actionButton, rootLayout);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if the lookup for R.id.r0 returns null, the resource name of R.id.r0 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
