/*
 * Gives typed access to the header, title, two icons, footer and fare list of the trip fare
 * details bottom sheet layout, whose root is a NestedScrollView. inflate builds the layout and
 * hands its root to bind. bind resolves six children by id, from header to list, and either
 * constructs the binding or throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentTripFareDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RecyclerView fareList;

  private FragmentTripFareDetailsBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView titleText,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull RelativeLayout footerLayout, @NonNull RecyclerView fareList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.footerLayout = footerLayout;
    this.fareList = fareList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripFareDetailsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is the inflated root and a non-null parent
    // only provides layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_trip_fare_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripFareDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Finds each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this block, skipping the constructor call and leaving id set to
    // the id that failed, which the throw below reports.
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.fare_list;
      // If the view at fare_list is not a RecyclerView, the assignment cast throws
      // ClassCastException instead of reaching the missing-id report.
      RecyclerView fareList = ViewBindings.findChildViewById(rootView, id);
      if (fareList == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null views. A root that is not a
      // NestedScrollView fails this cast.
      return new FragmentTripFareDetailsBottomSheetBinding((NestedScrollView) rootView, headerLayout,
          titleText, firstIcon, secondIcon, footerLayout, fareList);
    }
    // For example, with header_layout present but title_text absent, id still holds
    // R.id.title_text, and the message ends in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
