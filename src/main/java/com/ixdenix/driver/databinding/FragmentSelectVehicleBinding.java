/*
 * Binds the vehicle selection layout: a LinearLayout root with one required RecyclerView for the
 * vehicle list. inflate creates R.layout.fragment_select_vehicle and calls bind. bind finds the
 * list below the root or throws a NullPointerException naming R.id.vehicleList.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentSelectVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vehicleList;

  private FragmentSelectVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so root is the layout root that bind expects to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_select_vehicle, parent, false);
    // Attaching is opt-in, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectVehicleBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so breaking out of this block always means vehicleList was not
    // found.
    missingId: {
      id = R.id.vehicleList;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // This is the only success path; it casts the root to LinearLayout.
      return new FragmentSelectVehicleBinding((LinearLayout) rootView, vehicleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
