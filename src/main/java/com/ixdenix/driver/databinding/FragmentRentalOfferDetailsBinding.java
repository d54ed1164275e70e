/*
 * Gives typed access to the views of the fragment_rental_offer_details layout, whose root must be
 * a RelativeLayout. inflate builds the tree and hands its root to bind, and bind can also bind a
 * tree inflated elsewhere. bind resolves thirty-six required children in a fixed order and throws
 * a NullPointerException naming the first ID whose lookup returns null. The info-sheet child is
 * wrapped once in a RentalOfferInfoSheetBinding, and that instance fills both offerInfoSheet and
 * infoSheet, so the class exposes one more field than it looks up. All references are final and
 * set once by the private constructor.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.pathaoconnect.presentation.widget.MessageWidget;

public final class FragmentRentalOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * accept and acceptWithoutBonus are TextViews, not Buttons; any click handling is attached by
   * callers as on any View.
   */
  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView acceptWithoutBonus;

  /**
   * Bound as a TextView, as is timeContainer; callers work with both through TextView methods.
   */
  @NonNull
  public final TextView bonusContainer;

  @NonNull
  public final TextView bonusInfooo;

  @NonNull
  public final TextView bonusInfooo2;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView dropLocation;

  @NonNull
  public final TextView dropTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgClose;

  /**
   * infoCancel, layoutMain, offerActionLayout and offerInfoConatiner are separate LinearLayout
   * containers under different IDs.
   */
  @NonNull
  public final LinearLayout infoCancel;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout offerActionLayout;

  @NonNull
  public final LinearLayout offerInfoConatiner;

  /**
   * Nested binding rather than a view, built from the view under the info-sheet ID; the same
   * object is also stored in infoSheet.
   */
  @NonNull
  public final RentalOfferInfoSheetBinding offerInfoSheet;

  /**
   * Typed only as View, like btnCancelRentalOffer, btnCancelRentalOrder, btnContactSupport,
   * btnCounterOffer, cvBottomCtaContainer, flRentalDetailsMapContainer, layoutActiveRental,
   * shadowBottomCtaContainer and the three layoutOffer fields; any widget-specific call needs a
   * cast.
   */
  @NonNull
  public final View dropToPickLine;

  @NonNull
  public final TextView timeContainer;

  /**
   * btnAgreeOfferAmount, btnGoToPickup, btnOngoingTrip and btnYouOffered are typed as Button,
   * while the other btn fields are plain View, so only these four expose Button methods without a
   * cast.
   */
  @NonNull
  public final Button btnAgreeOfferAmount;

  @NonNull
  public final View btnCancelRentalOffer;

  @NonNull
  public final View btnCancelRentalOrder;

  @NonNull
  public final View btnContactSupport;

  @NonNull
  public final View btnCounterOffer;

  @NonNull
  public final Button btnGoToPickup;

  @NonNull
  public final Button btnOngoingTrip;

  @NonNull
  public final View cvBottomCtaContainer;

  @NonNull
  public final View flRentalDetailsMapContainer;

  /**
   * Has no lookup of its own: bind passes binding_offerInfoSheet here too, so this is the same
   * object as offerInfoSheet.
   */
  @NonNull
  public final RentalOfferInfoSheetBinding infoSheet;

  @NonNull
  public final ImageView ivAppBarBackIcon;

  @NonNull
  public final View layoutActiveRental;

  @NonNull
  public final View shadowBottomCtaContainer;

  @NonNull
  public final TextView tvRentalDetailsCancelOrConfirmInfo;

  /**
   * Must be a MessageWidget or a subclass; a view of any other class under this ID throws
   * ClassCastException during bind.
   */
  @NonNull
  public final MessageWidget wgRentalDetailsMessage;

  @NonNull
  public final Button btnYouOffered;

  /**
   * layoutOfferAccepted, layoutOfferOngoing and layoutOfferPending are three separate views, and
   * bind requires all three to exist in the tree at the same time.
   */
  @NonNull
  public final View layoutOfferAccepted;

  @NonNull
  public final View layoutOfferOngoing;

  @NonNull
  public final View layoutOfferPending;

  /**
   * Private, so instances come only from bind; it stores each argument as given and does no
   * lookups or checks.
   */
  private FragmentRentalOfferDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accept, @NonNull TextView acceptWithoutBonus,
      @NonNull TextView bonusContainer, @NonNull TextView bonusInfooo,
      @NonNull TextView bonusInfooo2, @NonNull TextView details,
      @NonNull TextView dropLocation, @NonNull TextView dropTextView,
      @NonNull CardView cardView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgClose, @NonNull LinearLayout infoCancel,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout offerActionLayout,
      @NonNull LinearLayout offerInfoConatiner,
      @NonNull RentalOfferInfoSheetBinding offerInfoSheet, @NonNull View dropToPickLine,
      @NonNull TextView timeContainer, @NonNull Button btnAgreeOfferAmount, @NonNull View btnCancelRentalOffer, @NonNull View btnCancelRentalOrder, @NonNull View btnContactSupport, @NonNull View btnCounterOffer, @NonNull Button btnGoToPickup, @NonNull Button btnOngoingTrip, @NonNull View cvBottomCtaContainer, @NonNull View flRentalDetailsMapContainer, @NonNull RentalOfferInfoSheetBinding infoSheet, @NonNull ImageView ivAppBarBackIcon, @NonNull View layoutActiveRental, @NonNull View shadowBottomCtaContainer, @NonNull TextView tvRentalDetailsCancelOrConfirmInfo, @NonNull MessageWidget wgRentalDetailsMessage, @NonNull Button btnYouOffered, @NonNull View layoutOfferAccepted, @NonNull View layoutOfferOngoing, @NonNull View layoutOfferPending) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptWithoutBonus = acceptWithoutBonus;
    this.bonusContainer = bonusContainer;
    this.bonusInfooo = bonusInfooo;
    this.bonusInfooo2 = bonusInfooo2;
    this.details = details;
    this.dropLocation = dropLocation;
    this.dropTextView = dropTextView;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imgClose = imgClose;
    this.infoCancel = infoCancel;
    this.layoutMain = layoutMain;
    this.offerActionLayout = offerActionLayout;
    this.offerInfoConatiner = offerInfoConatiner;
    this.offerInfoSheet = offerInfoSheet;
    this.dropToPickLine = dropToPickLine;
    this.timeContainer = timeContainer;
    this.btnAgreeOfferAmount = btnAgreeOfferAmount;
    this.btnCancelRentalOffer = btnCancelRentalOffer;
    this.btnCancelRentalOrder = btnCancelRentalOrder;
    this.btnContactSupport = btnContactSupport;
    this.btnCounterOffer = btnCounterOffer;
    this.btnGoToPickup = btnGoToPickup;
    this.btnOngoingTrip = btnOngoingTrip;
    this.cvBottomCtaContainer = cvBottomCtaContainer;
    this.flRentalDetailsMapContainer = flRentalDetailsMapContainer;
    this.infoSheet = infoSheet;
    this.ivAppBarBackIcon = ivAppBarBackIcon;
    this.layoutActiveRental = layoutActiveRental;
    this.shadowBottomCtaContainer = shadowBottomCtaContainer;
    this.tvRentalDetailsCancelOrConfirmInfo = tvRentalDetailsCancelOrConfirmInfo;
    this.wgRentalDetailsMessage = wgRentalDetailsMessage;
    this.btnYouOffered = btnYouOffered;
    this.layoutOfferAccepted = layoutOfferAccepted;
    this.layoutOfferOngoing = layoutOfferOngoing;
    this.layoutOfferPending = layoutOfferPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, with parent
    // used only for layout params; attachToParent true then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_rental_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalOfferDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, skipping every
    // later lookup and the constructor call.
    missingId: {
      id = 2131362026;
      // findChildViewById is generic, so the result is cast to TextView on assignment; a view with
      // this ID but an unrelated class throws ClassCastException rather than being reported as
      // missing.
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = 2131362032;
      TextView acceptWithoutBonus = ViewBindings.findChildViewById(rootView, id);
      if (acceptWithoutBonus == null) {
        break missingId;
      }

      id = 2131362033;
      TextView bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = 2131362035;
      TextView bonusInfooo = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfooo == null) {
        break missingId;
      }

      id = 2131362038;
      TextView bonusInfooo2 = ViewBindings.findChildViewById(rootView, id);
      if (bonusInfooo2 == null) {
        break missingId;
      }

      id = 2131362045;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = 2131362060;
      TextView dropLocation = ViewBindings.findChildViewById(rootView, id);
      if (dropLocation == null) {
        break missingId;
      }

      id = 2131362104;
      TextView dropTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropTextView == null) {
        break missingId;
      }

      id = 2131362307;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362660;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362823;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = 2131362980;
      LinearLayout infoCancel = ViewBindings.findChildViewById(rootView, id);
      if (infoCancel == null) {
        break missingId;
      }

      id = 2131362992;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = 2131362993;
      LinearLayout offerActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerActionLayout == null) {
        break missingId;
      }

      id = 2131362994;
      LinearLayout offerInfoConatiner = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoConatiner == null) {
        break missingId;
      }

      id = 2131363005;
      // Looked up as a plain View first, then wrapped; the wrapper receives this found view, not
      // rootView, so the nested binding covers only that sub-tree.
      View offerInfoSheet = ViewBindings.findChildViewById(rootView, id);
      if (offerInfoSheet == null) {
        break missingId;
      }
      RentalOfferInfoSheetBinding binding_offerInfoSheet = RentalOfferInfoSheetBinding.bind(offerInfoSheet);

      id = 2131364016;
      View dropToPickLine = ViewBindings.findChildViewById(rootView, id);
      if (dropToPickLine == null) {
        break missingId;
      }

      id = 2131364709;
      TextView timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // The remaining IDs come from R.id constants rather than numeric literals; lookup and
      // failure handling are the same.
      id = R.id.btnAgreeOfferAmount;
      Button btnAgreeOfferAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeOfferAmount == null) {
        break missingId;
      }

      id = R.id.btnCancelRentalOffer;
      View btnCancelRentalOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRentalOffer == null) {
        break missingId;
      }

      id = R.id.btnCancelRentalOrder;
      View btnCancelRentalOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRentalOrder == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      View btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnCounterOffer;
      View btnCounterOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnCounterOffer == null) {
        break missingId;
      }

      id = R.id.btnGoToPickup;
      Button btnGoToPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPickup == null) {
        break missingId;
      }

      id = R.id.btnOngoingTrip;
      Button btnOngoingTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnOngoingTrip == null) {
        break missingId;
      }

      id = R.id.cvBottomCtaContainer;
      View cvBottomCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomCtaContainer == null) {
        break missingId;
      }

      id = R.id.flRentalDetailsMapContainer;
      View flRentalDetailsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRentalDetailsMapContainer == null) {
        break missingId;
      }

      // No lookup for infoSheet appears between flRentalDetailsMapContainer and ivAppBarBackIcon;
      // its constructor slot is filled from binding_offerInfoSheet.
      id = R.id.ivAppBarBackIcon;
      ImageView ivAppBarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppBarBackIcon == null) {
        break missingId;
      }

      id = R.id.layoutActiveRental;
      View layoutActiveRental = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveRental == null) {
        break missingId;
      }

      id = R.id.shadowBottomCtaContainer;
      View shadowBottomCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomCtaContainer == null) {
        break missingId;
      }

      id = R.id.tvRentalDetailsCancelOrConfirmInfo;
      TextView tvRentalDetailsCancelOrConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalDetailsCancelOrConfirmInfo == null) {
        break missingId;
      }

      id = R.id.wgRentalDetailsMessage;
      MessageWidget wgRentalDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (wgRentalDetailsMessage == null) {
        break missingId;
      }

      id = R.id.btnYouOffered;
      Button btnYouOffered = ViewBindings.findChildViewById(rootView, id);
      if (btnYouOffered == null) {
        break missingId;
      }

      id = R.id.layoutOfferAccepted;
      View layoutOfferAccepted = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferAccepted == null) {
        break missingId;
      }

      id = R.id.layoutOfferOngoing;
      View layoutOfferOngoing = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferOngoing == null) {
        break missingId;
      }

      id = R.id.layoutOfferPending;
      View layoutOfferPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferPending == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout, even after all
      // lookups succeed. Arguments follow the constructor's order exactly, with
      // binding_offerInfoSheet passed in both the offerInfoSheet and infoSheet positions; many
      // neighbours share a type, so a swap would compile and bind the wrong views.
      return new FragmentRentalOfferDetailsBinding((RelativeLayout) rootView, accept,
          acceptWithoutBonus, bonusContainer, bonusInfooo, bonusInfooo2, details, dropLocation,
          dropTextView, cardView, frameLayout, imgClose, infoCancel, layoutMain,
          offerActionLayout, offerInfoConatiner, binding_offerInfoSheet, dropToPickLine,
          timeContainer, btnAgreeOfferAmount, btnCancelRentalOffer, btnCancelRentalOrder, btnContactSupport, btnCounterOffer, btnGoToPickup, btnOngoingTrip, cvBottomCtaContainer, flRentalDetailsMapContainer, binding_offerInfoSheet, ivAppBarBackIcon, layoutActiveRental, shadowBottomCtaContainer, tvRentalDetailsCancelOrConfirmInfo, wgRentalDetailsMessage, btnYouOffered, layoutOfferAccepted, layoutOfferOngoing, layoutOfferPending);
    }
    // Example: if btnGoToPickup is absent, id still holds the value assigned before that lookup,
    // so the message names that resource and the twelve later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no resource entry, in which
    // case that exception surfaces instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
