/*
 * Binds a bottom sheet whose root is a CardView and nests a full rental detail binding inside it.
 * bind finds the detail_layout child and passes it to OngoingRentalDetailLayoutBinding.bind. It
 * then looks up the handle image and a second CardView by id.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class OngoingRentalInfoSheetBinding implements ViewBinding {

  private final CardView rootView;

  /**
   * Built from the detail_layout child, not from this sheet's root, so its getRoot() returns that
   * child view.
   */
  public final OngoingRentalDetailLayoutBinding detailLayout;

  /**
   * Same object as the root; bind stores the root here instead of looking it up.
   */
  public final CardView sheetCard;

  public final ImageView handleImage;

  @NonNull
  public final CardView rideInfoBottomSheet;

  private OngoingRentalInfoSheetBinding(CardView rootView,
      OngoingRentalDetailLayoutBinding detailLayout, CardView sheetCard, ImageView handleImage, @NonNull CardView rideInfoBottomSheet) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.sheetCard = sheetCard;
    this.handleImage = handleImage;
    this.rideInfoBottomSheet = rideInfoBottomSheet;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OngoingRentalInfoSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_layout;
      View detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      // Runs before handle_image is checked. A gap inside the detail layout therefore throws from
      // the nested bind under that layout's id, even if this sheet's own views are also missing.
      OngoingRentalDetailLayoutBinding binding_detailLayout = OngoingRentalDetailLayoutBinding.bind(detailLayout);

      CardView sheetCard = (CardView) rootView;

      id = R.id.handle_image;
      ImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.rideInfoBottomSheet;
      // Found among the root's descendants, so this is a different CardView from sheetCard and the
      // root.
      CardView rideInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rideInfoBottomSheet == null) {
        break missingId;
      }

      return new OngoingRentalInfoSheetBinding((CardView) rootView, binding_detailLayout, sheetCard,
          handleImage, rideInfoBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
