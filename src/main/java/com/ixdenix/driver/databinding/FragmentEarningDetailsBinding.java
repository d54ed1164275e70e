/*
 * Binds a RelativeLayout-rooted earnings layout with count and total texts, a custom loader, two
 * RecyclerViews and a warning view. inflate builds the tree and calls bind. bind looks up each
 * child by ID and reuses the root itself as the container field. The resulting object holds only
 * final references, so the same RelativeLayout is reachable through both getRoot and container. A
 * missing child makes bind throw with its resource name.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomLoaderWidget;

public final class FragmentEarningDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final CustomLoaderWidget progressBar;

  /**
   * Refers to the same object as rootView, not to a separate child, so changes made through either
   * reference affect the whole layout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View type, so text-specific methods need a cast even if the underlying view is a
   * TextView.
   */
  @NonNull
  public final View datsSyncWarningTv;

  @NonNull
  public final RecyclerView rvEarningPerformance;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as container.
   */
  private FragmentEarningDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countText, @NonNull TextView totalText,
      @NonNull CustomLoaderWidget progressBar, @NonNull RelativeLayout container,
      @NonNull RecyclerView recyclerView, @NonNull View datsSyncWarningTv, @NonNull RecyclerView rvEarningPerformance) {
    this.rootView = rootView;
    this.countText = countText;
    this.totalText = totalText;
    this.progressBar = progressBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.datsSyncWarningTv = datsSyncWarningTv;
    this.rvEarningPerformance = rvEarningPerformance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind can work on it directly. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(2131558653, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast when container is assigned, before the
   * remaining lookups.
   */
  @NonNull
  public static FragmentEarningDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    // The lookups for countText, totalText and progressBar run before the cast, so a missing one
    // among them is reported even when the root has the wrong type.
    missingId: {
      id = 2131362349;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362482;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131363534;
      CustomLoaderWidget progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // ViewBindings.findChildViewById searches only the root's children, which is why container
      // is taken from the root directly instead of by lookup.
      id = 2131363905;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.datsSyncWarningTv;
      View datsSyncWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (datsSyncWarningTv == null) {
        break missingId;
      }

      id = R.id.rvEarningPerformance;
      RecyclerView rvEarningPerformance = ViewBindings.findChildViewById(rootView, id);
      if (rvEarningPerformance == null) {
        break missingId;
      }

      // container is passed in both the root position and the container position, so the two
      // fields refer to one view.
      return new FragmentEarningDetailsBinding(container, countText, totalText, progressBar,
          container, recyclerView, datsSyncWarningTv, rvEarningPerformance);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
