/*
 * Binds the subscription packages layout: a RecyclerView, a TabLayout and two plain View dividers
 * under a RelativeLayout root. inflate creates R.layout.fragment_subscription_packages and
 * delegates to bind. bind finds the four children in order and fails fast with the id of the first
 * one absent.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixdenix.driver.R;

public final class FragmentSubscriptionPackagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView packagesList;

  /**
   * The two dividers are typed as plain View, so any view class under these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View subscriptionDivider;

  private FragmentSubscriptionPackagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView packagesList, @NonNull View dividerView, @NonNull TabLayout tabLayout, @NonNull View subscriptionDivider) {
    this.rootView = rootView;
    this.packagesList = packagesList;
    this.dividerView = dividerView;
    this.tabLayout = tabLayout;
    this.subscriptionDivider = subscriptionDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the RelativeLayout root that bind casts, instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_subscription_packages, parent, false);
    // Callers that pass true must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPackagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is packagesList, dividerView, tabLayout, subscriptionDivider. The first null
    // result stops the search, and the later lookups are skipped.
    missingId: {
      id = R.id.packagesList;
      RecyclerView packagesList = ViewBindings.findChildViewById(rootView, id);
      if (packagesList == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This is looked up separately from dividerView. Both ids must be present even though both
      // are only plain View dividers.
      id = R.id.subscriptionDivider;
      View subscriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDivider == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a RelativeLayout.
      return new FragmentSubscriptionPackagesBinding((RelativeLayout) rootView, packagesList,
          dividerView, tabLayout, subscriptionDivider);
    }
    // For example, if the tab layout is missing, id stays R.id.tabLayout. subscriptionDivider is
    // never searched for, and the message names tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
