/*
 * Binds the fragment_parcel_history layout, a RelativeLayout root with five required children, to
 * typed fields. It uses the same two-step path: inflate creates the tree, then bind resolves each
 * child by ID. bind either returns a fully filled binding or throws an exception naming the first
 * ID it could not find.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CustomLoaderWidget;

public final class FragmentParcelHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  /**
   * Filled from the view whose ID is contentLayout, not an ID matching this field's name, so the
   * layout must keep a RelativeLayout under contentLayout.
   */
  @NonNull
  public final RelativeLayout parcelHistoryEmptyLayout;

  /**
   * Filled from the view whose ID is loaderWidget, which must be a CustomLoaderWidget or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomLoaderWidget progressBar;

  @NonNull
  public final RecyclerView historyList;

  private FragmentParcelHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView iconView,
      @NonNull RelativeLayout parcelHistoryEmptyLayout, @NonNull CustomLoaderWidget progressBar,
      @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.parcelHistoryEmptyLayout = parcelHistoryEmptyLayout;
    this.progressBar = progressBar;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParcelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here; attaching happens below, so the returned
    // view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_parcel_history, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParcelHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Lookup order decides which ID an error names: a tree lacking both contentLayout and
      // historyList reports contentLayout, because the break happens before historyList is tried.
      id = R.id.contentLayout;
      RelativeLayout parcelHistoryEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (parcelHistoryEmptyLayout == null) {
        break missingId;
      }

      id = R.id.loaderWidget;
      CustomLoaderWidget progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires the bound root to
      // be a RelativeLayout.
      return new FragmentParcelHistoryBinding((RelativeLayout) rootView, titleText, iconView,
          parcelHistoryEmptyLayout, progressBar, historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
