/*
 * Binds the country picker bottom sheet: a close ImageView, a RecyclerView list and a title
 * TextView under a RelativeLayout root. inflate creates
 * R.layout.fragment_select_country_bottom_sheet and passes its root to bind. bind looks up the
 * three children in order and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class FragmentSelectCountryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView countryList;

  /**
   * The field is named titleText, but bind fills it from R.id.countryTitleText.
   */
  @NonNull
  public final TextView titleText;

  private FragmentSelectCountryBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView countryList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.countryList = countryList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent. That matters because bind
    // casts this exact view to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_select_country_bottom_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is closeImage, countryList, then the title. With several views missing, the
    // error names only the earliest in that order.
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      // The id and the field name differ here. Renaming the view in the layout means changing this
      // line, not the field.
      id = R.id.countryTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentSelectCountryBottomSheetBinding((RelativeLayout) rootView, closeImage,
          countryList, titleText);
    }
    // For example, if the list is absent, id equals R.id.countryList, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
