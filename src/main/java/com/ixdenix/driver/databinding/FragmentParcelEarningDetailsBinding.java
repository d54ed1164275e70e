/*
 * Binds the fragment_parcel_earning_details layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by ID in a fixed order. If all
 * are found, bind passes them to the private constructor together with the root cast to
 * RelativeLayout. Callers then read the public final fields and getRoot, and nothing is looked up
 * again, so the fields keep pointing at the views found at bind time. A single absent child stops
 * the whole bind with an exception that names the first ID not found.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentParcelEarningDetailsBinding implements ViewBinding {
  /**
   * Returned only through getRoot; its RelativeLayout type comes from the cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RecyclerView earningsList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * This field and the three after it are declared as plain View, so bind accepts any view class
   * under their IDs; callers must cast before using subclass methods.
   */
  @NonNull
  public final View collectionDetailsDescription;

  @NonNull
  public final View warningRl;

  @NonNull
  public final View collectionDetailsText;

  @NonNull
  public final View earningDetailsText;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is set once
   * to a view that exists in the tree.
   */
  private FragmentParcelEarningDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull FrameLayout emptyStateContainer,
      @NonNull TextView totalText, @NonNull RecyclerView earningsList,
      @NonNull RecyclerView historyList, @NonNull RelativeLayout contentLayout, @NonNull View collectionDetailsDescription, @NonNull View warningRl, @NonNull View collectionDetailsText, @NonNull View earningDetailsText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.emptyStateContainer = emptyStateContainer;
    this.totalText = totalText;
    this.earningsList = earningsList;
    this.historyList = historyList;
    this.contentLayout = contentLayout;
    this.collectionDetailsDescription = collectionDetailsDescription;
    this.warningRl = warningRl;
    this.collectionDetailsText = collectionDetailsText;
    this.earningDetailsText = earningDetailsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParcelEarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent, while a
    // non-null parent still decides the root's layout params; the view is attached by hand below
    // so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_parcel_earning_details, parent, false);
    // With a true flag, addView is called on parent directly, so parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParcelEarningDetailsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the constructor
    // runs only when every lookup succeeded.
    missingId: {
      id = R.id.icon;
      // findChildViewById searches below the root, not the root itself; the result is cast to the
      // declared type on assignment, so a view of another class under this ID throws
      // ClassCastException rather than reaching the missing-view message.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      FrameLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.earningsList;
      RecyclerView earningsList = ViewBindings.findChildViewById(rootView, id);
      if (earningsList == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.collectionDetailsDescription;
      View collectionDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (collectionDetailsDescription == null) {
        break missingId;
      }

      id = R.id.warningRl;
      View warningRl = ViewBindings.findChildViewById(rootView, id);
      if (warningRl == null) {
        break missingId;
      }

      id = R.id.collectionDetailsText;
      View collectionDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (collectionDetailsText == null) {
        break missingId;
      }

      id = R.id.earningDetailsText;
      View earningDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (earningDetailsText == null) {
        break missingId;
      }

      return new FragmentParcelEarningDetailsBinding((RelativeLayout) rootView, icon, titleText,
          amountText, dateText, emptyStateContainer, totalText, earningsList, historyList,
          contentLayout, collectionDetailsDescription, warningRl, collectionDetailsText, earningDetailsText);
    }
    // Example: if icon and titleText are found but amountText is not, id still holds
    // R.id.amountText here, getResourceName turns it into its package:type/name form for the
    // message, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
