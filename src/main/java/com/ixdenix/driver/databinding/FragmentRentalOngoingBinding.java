/*
 * Gives typed access to the views of the fragment_rental_ongoing layout, rooted at a
 * ConstraintLayout. inflate creates the tree and delegates to bind, which can also bind a tree
 * inflated elsewhere. bind finds three required children in order and throws a
 * NullPointerException with the resource name of the first ID that yields null. One
 * RentalEmptyLayoutBinding is built for the empty-state child and stored in both emptyOngoing and
 * emptyLayout.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentRentalOngoingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RentalEmptyLayoutBinding emptyOngoing;

  @NonNull
  public final RecyclerView ongoingRentals;

  /**
   * Holds the same instance as emptyOngoing, because bind passes binding_emptyOngoing twice; this
   * field has no separate lookup.
   */
  @NonNull
  public final RentalEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView rvRentalOngoing;

  private FragmentRentalOngoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RentalEmptyLayoutBinding emptyOngoing, @NonNull RecyclerView ongoingRentals, @NonNull RentalEmptyLayoutBinding emptyLayout, @NonNull RecyclerView rvRentalOngoing) {
    this.rootView = rootView;
    this.emptyOngoing = emptyOngoing;
    this.ongoingRentals = ongoingRentals;
    this.emptyLayout = emptyLayout;
    this.rvRentalOngoing = rvRentalOngoing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rental_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalOngoingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block, skipping every later lookup and the
    // constructor. For example, if ongoingRentals is absent, the error names that ID and
    // rvRentalOngoing is never searched.
    missingId: {
      id = 2131363007;
      View emptyOngoing = ViewBindings.findChildViewById(rootView, id);
      if (emptyOngoing == null) {
        break missingId;
      }
      RentalEmptyLayoutBinding binding_emptyOngoing = RentalEmptyLayoutBinding.bind(emptyOngoing);

      id = 2131363928;
      RecyclerView ongoingRentals = ViewBindings.findChildViewById(rootView, id);
      if (ongoingRentals == null) {
        break missingId;
      }

      id = R.id.rvRentalOngoing;
      RecyclerView rvRentalOngoing = ViewBindings.findChildViewById(rootView, id);
      if (rvRentalOngoing == null) {
        break missingId;
      }

      return new FragmentRentalOngoingBinding((ConstraintLayout) rootView, binding_emptyOngoing,
          ongoingRentals, binding_emptyOngoing, rvRentalOngoing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
