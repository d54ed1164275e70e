/*
 * Binds the vehicle type bottom sheet layout, rooted at a LinearLayout, to its vehicle list and
 * title text. inflate creates the layout and passes its root to bind. bind looks up the two
 * children, vehicle_list first, and throws naming the first one missing.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentVehicleTypeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vehicleList;

  @NonNull
  public final TextView titleText;

  private FragmentVehicleTypeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vehicleList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.vehicleList = vehicleList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns it directly. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_vehicle_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleTypeBottomSheetBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A missing child breaks out of this block to the throw, with id set to the view that was not
    // found.
    missingId: {
      id = R.id.vehicle_list;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both lookups have succeeded here. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentVehicleTypeBottomSheetBinding((LinearLayout) rootView, vehicleList,
          titleText);
    }
    // If vehicle_list is absent, title_text is never looked up and the message names vehicle_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
