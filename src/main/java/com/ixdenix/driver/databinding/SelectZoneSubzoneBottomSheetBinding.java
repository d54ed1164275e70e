/*
 * Gives typed access to the views of a bottom sheet layout. inflate builds the view tree from
 * R.layout.select_zone_subzone_bottom_sheet, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each child by ID, throws on the first one missing, and stores the results in
 * public final fields through the private constructor. The root must be a ConstraintLayout, and it
 * fills both rootView and selectZoneSubzoneBottomSheetContainer.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class SelectZoneSubzoneBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout butToolLayout;

  @NonNull
  public final ImageView butToolUploadPreviewIv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recycleViewList;

  /**
   * Same object as rootView: bind assigns the root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout selectZoneSubzoneBottomSheetContainer;

  @NonNull
  public final TextView selectZoneck;

  @NonNull
  public final RecyclerView zoneList;

  @NonNull
  public final View closeImage;

  private SelectZoneSubzoneBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout butToolLayout, @NonNull ImageView butToolUploadPreviewIv,
      @NonNull View dividerView, @NonNull RecyclerView recycleViewList,
      @NonNull ConstraintLayout selectZoneSubzoneBottomSheetContainer,
      @NonNull TextView selectZoneck, @NonNull RecyclerView zoneList, @NonNull View closeImage) {
    this.rootView = rootView;
    this.butToolLayout = butToolLayout;
    this.butToolUploadPreviewIv = butToolUploadPreviewIv;
    this.dividerView = dividerView;
    this.recycleViewList = recycleViewList;
    this.selectZoneSubzoneBottomSheetContainer = selectZoneSubzoneBottomSheetContainer;
    this.selectZoneck = selectZoneck;
    this.zoneList = zoneList;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then attaches by hand if asked. A null parent is allowed only when
   * attachToParent is false, since the true branch calls parent.addView.
   */
  @NonNull
  public static SelectZoneSubzoneBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while inflate still returns the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.select_zone_subzone_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, checked in the order butToolLayout,
   * butToolUploadPreviewIv, dividerView, recycleViewList, selectZoneck, zoneList, closeImage.
   */
  @NonNull
  public static SelectZoneSubzoneBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.butToolLayout;
      RelativeLayout butToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (butToolLayout == null) {
        break missingId;
      }

      id = R.id.butToolUploadPreviewIv;
      ImageView butToolUploadPreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (butToolUploadPreviewIv == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.recycleViewList;
      RecyclerView recycleViewList = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewList == null) {
        break missingId;
      }

      // The root is reused, not looked up, so this step cannot reach the missing-view path; a root
      // of another class fails the cast with ClassCastException.
      ConstraintLayout selectZoneSubzoneBottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.selectZoneck;
      TextView selectZoneck = ViewBindings.findChildViewById(rootView, id);
      if (selectZoneck == null) {
        break missingId;
      }

      id = R.id.zoneList;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      id = R.id.closeImage;
      View closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      return new SelectZoneSubzoneBottomSheetBinding((ConstraintLayout) rootView, butToolLayout,
          butToolUploadPreviewIv, dividerView, recycleViewList,
          selectZoneSubzoneBottomSheetContainer, selectZoneck, zoneList, closeImage);
    }
    // Reached only by a break, with id holding the failed lookup; for a missing zoneList, the
    // message ends in the resource name of R.id.zoneList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
