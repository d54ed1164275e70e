/*
 * Gives typed access to the views of the fragment_rental_accepted layout, whose root must be a
 * ConstraintLayout. A caller either uses inflate, which builds the view tree and passes its root
 * to bind, or calls bind on a tree inflated elsewhere. bind looks up three required children in a
 * fixed order and throws a NullPointerException naming the first missing ID, so it never returns a
 * half-filled binding. The empty-state child is wrapped once in a RentalEmptyLayoutBinding, and
 * that one instance backs both acceptedEmpty and emptyLayout.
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

public final class FragmentRentalAcceptedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RentalEmptyLayoutBinding acceptedEmpty;

  @NonNull
  public final RecyclerView acceptedRentals;

  /**
   * Same object as acceptedEmpty: bind passes one RentalEmptyLayoutBinding for both constructor
   * parameters, so work done through either field acts on the same views.
   */
  @NonNull
  public final RentalEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView rvRentalAccepted;

  private FragmentRentalAcceptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RentalEmptyLayoutBinding acceptedEmpty, @NonNull RecyclerView acceptedRentals, @NonNull RentalEmptyLayoutBinding emptyLayout, @NonNull RecyclerView rvRentalAccepted) {
    this.rootView = rootView;
    this.acceptedEmpty = acceptedEmpty;
    this.acceptedRentals = acceptedRentals;
    this.emptyLayout = emptyLayout;
    this.rvRentalAccepted = rvRentalAccepted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself instead of parent, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_rental_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalAcceptedBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = 2131363000;
      View acceptedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (acceptedEmpty == null) {
        break missingId;
      }
      RentalEmptyLayoutBinding binding_acceptedEmpty = RentalEmptyLayoutBinding.bind(acceptedEmpty);

      id = 2131363926;
      RecyclerView acceptedRentals = ViewBindings.findChildViewById(rootView, id);
      if (acceptedRentals == null) {
        break missingId;
      }

      id = R.id.rvRentalAccepted;
      RecyclerView rvRentalAccepted = ViewBindings.findChildViewById(rootView, id);
      if (rvRentalAccepted == null) {
        break missingId;
      }

      return new FragmentRentalAcceptedBinding((ConstraintLayout) rootView, binding_acceptedEmpty,
          acceptedRentals, binding_acceptedEmpty, rvRentalAccepted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
