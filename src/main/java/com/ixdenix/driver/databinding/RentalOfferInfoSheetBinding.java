/*
 * Binds a CardView-rooted layout that embeds a full RentalDetailsInfoLayoutBinding and an
 * ImageView. bind first locates the detailsBinding child and binds it through
 * RentalDetailsInfoLayoutBinding.bind. It then casts the root to CardView, reuses it as sheetCard,
 * and finally looks up handle_icon. Any absent view, including one deep inside the nested details
 * layout, throws NullPointerException.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

public final class RentalOfferInfoSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RentalDetailsInfoLayoutBinding detailsBinding;

  @NonNull
  public final CardView sheetCard;

  @NonNull
  public final ImageView handleIcon;

  private RentalOfferInfoSheetBinding(@NonNull CardView rootView,
      @NonNull RentalDetailsInfoLayoutBinding detailsBinding, @NonNull CardView sheetCard,
      @NonNull ImageView handleIcon) {
    this.rootView = rootView;
    this.detailsBinding = detailsBinding;
    this.sheetCard = sheetCard;
    this.handleIcon = handleIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalOfferInfoSheetBinding bind(@NonNull View rootView) {
    @Nullable
    View detailsBinding = ViewBindings.findChildViewById(rootView, R.id.detailsBinding);
    if (detailsBinding == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.detailsBinding)));
    }
    // The nested bind runs before the root cast, so a view missing inside the details layout is
    // reported even when the root is not a CardView.
    RentalDetailsInfoLayoutBinding detailsBinding_ = RentalDetailsInfoLayoutBinding.bind(detailsBinding);
    @SuppressWarnings("nullness")
    CardView rootView_ = (CardView) rootView;

    // sheetCard is the root itself, so getRoot and sheetCard return the same CardView.
    @SuppressWarnings("nullness")
    CardView sheetCard = rootView_;

    @Nullable
    ImageView handleIcon = ViewBindings.findChildViewById(rootView, R.id.handle_icon);
    if (handleIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.handle_icon)));
    }

    return new RentalOfferInfoSheetBinding(rootView_, detailsBinding_, sheetCard, handleIcon);
  }
}
