/*
 * Wraps an inflated screen of app bar, card, button, pager, tab strip and toolbar under a
 * CoordinatorLayout root, holding each child in a final field. Both inflate overloads end in bind,
 * which looks the children up in a fixed order and builds the instance only once all six are
 * found. The first missing child is reported by name in a NullPointerException.
 */
package com.ixdenix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixdenix.sdk.R;

public final class TopUpActivityOfferPackageBinding implements ViewBinding {
  /**
   * Returned only through getRoot; it is the view bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView packageCard;

  @NonNull
  public final MaterialButton topUpButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private TopUpActivityOfferPackageBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull CardView packageCard,
      @NonNull MaterialButton topUpButton, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.packageCard = packageCard;
    this.topUpButton = topUpButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent and no attach, so no container supplies the root's layout params.
   */
  @NonNull
  public static TopUpActivityOfferPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpActivityOfferPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpActivityOfferPackageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this labeled block leaves id
    // naming the child that was not found; later lookups never run.
    missingId: {
      id = R.id.o;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.t;
      CardView packageCard = ViewBindings.findChildViewById(rootView, id);
      if (packageCard == null) {
        break missingId;
      }

      id = R.id.J;
      MaterialButton topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.u0;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.B1;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.I1;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TopUpActivityOfferPackageBinding((CoordinatorLayout) rootView, appBar, packageCard,
          topUpButton, pager, tabLayout, toolbar);
    }
    // Example: with the app bar and card found but the button missing, id still holds R.id.J here
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
