/*
 * Gives typed access to the child views of the fragment_rental_earning_details layout, whose root
 * must be a RelativeLayout. inflate creates the tree and passes its root to bind, and bind can
 * also be used on a tree inflated elsewhere. bind resolves fifteen required children one after
 * another. The first lookup that returns null aborts with a NullPointerException naming that
 * resource, so callers get either every field set or an exception. All fields are final and
 * assigned once in the private constructor.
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

public final class FragmentRentalEarningDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bottomTotal;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView earningsValue;

  /**
   * Bound as a FrameLayout container rather than a ProgressBar widget, so only FrameLayout and
   * View methods are available through this field.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Typed only as View, like collectionDetailsText, earningDetailsText and warningRl; callers
   * needing a specific widget API must cast it themselves.
   */
  @NonNull
  public final View collectionDetailsDescription;

  @NonNull
  public final RecyclerView collectionDetailsRecyclerView;

  @NonNull
  public final View collectionDetailsText;

  @NonNull
  public final RecyclerView earningDetailsRecyclerView;

  @NonNull
  public final View earningDetailsText;

  @NonNull
  public final View warningRl;

  private FragmentRentalEarningDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView bottomTotal, @NonNull TextView date,
      @NonNull TextView earningsValue, @NonNull FrameLayout progressBar, @NonNull TextView tips,
      @NonNull RecyclerView topList, @NonNull RecyclerView items,
      @NonNull RelativeLayout layoutMain, @NonNull View collectionDetailsDescription, @NonNull RecyclerView collectionDetailsRecyclerView, @NonNull View collectionDetailsText, @NonNull RecyclerView earningDetailsRecyclerView, @NonNull View earningDetailsText, @NonNull View warningRl) {
    this.rootView = rootView;
    this.back = back;
    this.bottomTotal = bottomTotal;
    this.date = date;
    this.earningsValue = earningsValue;
    this.progressBar = progressBar;
    this.tips = tips;
    this.topList = topList;
    this.items = items;
    this.layoutMain = layoutMain;
    this.collectionDetailsDescription = collectionDetailsDescription;
    this.collectionDetailsRecyclerView = collectionDetailsRecyclerView;
    this.collectionDetailsText = collectionDetailsText;
    this.earningDetailsRecyclerView = earningDetailsRecyclerView;
    this.earningDetailsText = earningDetailsText;
    this.warningRl = warningRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalEarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, with parent used
    // only for layout params; the manual addView then attaches it, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rental_earning_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalEarningDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips all later lookups
    // and the constructor and lands on the error path below.
    missingId: {
      id = 2131361906;
      // findChildViewById is generic, so its result is cast to ImageView on assignment; a view
      // with this ID but an unrelated class throws ClassCastException instead of being treated as
      // missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = 2131362213;
      TextView bottomTotal = ViewBindings.findChildViewById(rootView, id);
      if (bottomTotal == null) {
        break missingId;
      }

      id = 2131362214;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131362481;
      TextView earningsValue = ViewBindings.findChildViewById(rootView, id);
      if (earningsValue == null) {
        break missingId;
      }

      id = 2131362682;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363452;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = 2131363897;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = 2131363904;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = 2131365060;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // The remaining IDs come from R.id constants rather than numeric literals; lookup order and
      // failure handling stay the same.
      id = R.id.collectionDetailsDescription;
      View collectionDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (collectionDetailsDescription == null) {
        break missingId;
      }

      id = R.id.collectionDetailsRecyclerView;
      RecyclerView collectionDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.collectionDetailsText;
      View collectionDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (collectionDetailsText == null) {
        break missingId;
      }

      id = R.id.earningDetailsRecyclerView;
      RecyclerView earningDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (earningDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.earningDetailsText;
      View earningDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (earningDetailsText == null) {
        break missingId;
      }

      id = R.id.warningRl;
      View warningRl = ViewBindings.findChildViewById(rootView, id);
      if (warningRl == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly; because many share the
      // type View, TextView or RecyclerView, a swap would still compile and bind the wrong widgets
      // to fields.
      return new FragmentRentalEarningDetailsBinding((RelativeLayout) rootView, back, bottomTotal,
          date, earningsValue, progressBar, tips, topList, items, layoutMain, collectionDetailsDescription, collectionDetailsRecyclerView, collectionDetailsText, earningDetailsRecyclerView, earningDetailsText, warningRl);
    }
    // Example: if tips is absent, id still holds the value set just before the tips lookup, so the
    // message names that resource and the nine later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
