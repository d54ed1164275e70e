/*
 * Gives typed access to the views of the fragment_rental_request layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind resolves three required
 * children in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first ID it could not find. The empty-state child is wrapped in a single
 * RentalEmptyLayoutBinding that is stored in both emptyRequest and emptyLayout.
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

public final class FragmentRentalRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RentalEmptyLayoutBinding emptyRequest;

  @NonNull
  public final RecyclerView requestRentals;

  /**
   * Refers to the binding also held in emptyRequest, since bind supplies binding_emptyRequest for
   * both constructor parameters.
   */
  @NonNull
  public final RentalEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView rvRentalRequest;

  private FragmentRentalRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RentalEmptyLayoutBinding emptyRequest, @NonNull RecyclerView requestRentals, @NonNull RentalEmptyLayoutBinding emptyLayout, @NonNull RecyclerView rvRentalRequest) {
    this.rootView = rootView;
    this.emptyRequest = emptyRequest;
    this.requestRentals = requestRentals;
    this.emptyLayout = emptyLayout;
    this.rvRentalRequest = rvRentalRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rental_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalRequestBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = 2131363008;
      View emptyRequest = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequest == null) {
        break missingId;
      }
      RentalEmptyLayoutBinding binding_emptyRequest = RentalEmptyLayoutBinding.bind(emptyRequest);

      id = 2131363929;
      RecyclerView requestRentals = ViewBindings.findChildViewById(rootView, id);
      if (requestRentals == null) {
        break missingId;
      }

      id = R.id.rvRentalRequest;
      RecyclerView rvRentalRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvRentalRequest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child lookup has succeeded.
      return new FragmentRentalRequestBinding((ConstraintLayout) rootView, binding_emptyRequest,
          requestRentals, binding_emptyRequest, rvRentalRequest);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
