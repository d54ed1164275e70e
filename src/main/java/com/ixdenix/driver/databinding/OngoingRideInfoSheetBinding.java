/*
 * Binds a bottom sheet whose root is a CardView and wraps a RideDetailsInfoLayoutBinding built
 * from its detail_layout child. It then finds the handle image and a second CardView by id,
 * throwing on the first id that is missing.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class OngoingRideInfoSheetBinding implements ViewBinding {

  private final CardView rootView;

  /**
   * Built from the detail_layout child view rather than from this sheet's root.
   */
  public final RideDetailsInfoLayoutBinding detailLayout;

  /**
   * Same object as the root; bind stores the root here instead of looking it up.
   */
  public final CardView sheetCard;

  public final ImageView handleImage;

  @NonNull
  public final CardView rideInfoBottomSheet;

  private OngoingRideInfoSheetBinding(CardView rootView,
      RideDetailsInfoLayoutBinding detailLayout, CardView sheetCard, ImageView handleImage, @NonNull CardView rideInfoBottomSheet) {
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
  public static OngoingRideInfoSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_layout;
      View detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      // Runs before this sheet's other lookups. Whatever the nested bind does with its own
      // children happens before handle_image or rideInfoBottomSheet are checked.
      RideDetailsInfoLayoutBinding binding_detailLayout = RideDetailsInfoLayoutBinding.bind(detailLayout);

      CardView sheetCard = (CardView) rootView;

      id = R.id.handle_image;
      ImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.rideInfoBottomSheet;
      // Searched below the root, never on the root itself, so this CardView is distinct from
      // sheetCard.
      CardView rideInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rideInfoBottomSheet == null) {
        break missingId;
      }

      return new OngoingRideInfoSheetBinding((CardView) rootView, binding_detailLayout, sheetCard,
          handleImage, rideInfoBottomSheet);
    }
    // Reached only through a break; the message names the first id in this method that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
