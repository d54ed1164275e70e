/*
 * Holds typed references to the views of a ride details layout, so callers can reach each child
 * without repeated lookups. The static bind method walks the given root's children by resource ID
 * in a fixed order. It stops and throws at the first ID it cannot find; otherwise it passes every
 * found view to the private constructor, which stores them in public final fields. The root itself
 * fills two fields, rootView and sidebarViewLayout, so it must be a RelativeLayout. Instances are
 * built only through bind, and there is no inflate method here, so the caller must already have
 * the inflated root view.
 */
package com.ixdenix.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CircularImageView;
import com.ixdenix.driver.utility.customview.widget.CovidChecklistWidget;
import com.ixdenix.pathaoconnect.presentation.widget.MessageWidget;

public final class RideDetailsInfoLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout there; getRoot returns it, and it is the same
   * object that sidebarViewLayout holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so a binding never
   * changes which views it points to, though the views' own state can change freely.
   */
  @NonNull
  public final RelativeLayout arrivalTimeTopLayout;

  @NonNull
  public final TextView arrivalTimeTv;

  @NonNull
  public final ImageView arrowIconIv;

  @NonNull
  public final TextView arrowSubtitleTv;

  @NonNull
  public final RelativeLayout arrowSubtitleView;

  @NonNull
  public final RecyclerView bulkTripsDetailImagesRv;

  @NonNull
  public final RelativeLayout bulkTripsHelperQuestions;

  /**
   * Declared with the app's own checklist widget type, so the layout must put this ID on a view of
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CovidChecklistWidget covidChecklistHelperText;

  @NonNull
  public final TextView detailsTextSubTv;

  @NonNull
  public final LinearLayout detailsTextView;

  @NonNull
  public final RelativeLayout detailsTopLayout;

  @NonNull
  public final ImageView detailsViewArrowImageIv;

  @NonNull
  public final RelativeLayout emvBatteryLowTopLayout;

  @NonNull
  public final RecyclerView extraStopRouteBottomRv;

  @NonNull
  public final TextView groceryPriceTv;

  /**
   * Typed as plain View, so code that needs subclass methods must cast it; bind checks only that
   * some view with this ID exists.
   */
  @NonNull
  public final View groceryPriceViewSeparator;

  @NonNull
  public final TextView groceryPriceViewTitleTv;

  @NonNull
  public final ImageView imageImageIv;

  @NonNull
  public final RelativeLayout layoutViewStyle;

  @NonNull
  public final LinearLayout linearButtonsInfoTopLayout;

  @NonNull
  public final ImageView numberToCopyIv;

  @NonNull
  public final LinearLayout numberWithCopyLl;

  /**
   * The only ConstraintLayout reference in this binding; the root and the other containers are
   * RelativeLayout or LinearLayout.
   */
  @NonNull
  public final ConstraintLayout rideInfoBottomLayout;

  @NonNull
  public final TextView senderInfoNameTv;

  @NonNull
  public final TextView senderInfoNumberTv;

  @NonNull
  public final RelativeLayout senderInfoTopLayout;

  /**
   * Not a child lookup: bind stores the root itself here, so this field and rootView refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout sidebarViewLayout;

  /**
   * Resolved in bind from a bare integer ID instead of an R.id constant; someViewToHide and infoTv
   * below are resolved the same way.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final View someViewToHide;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView tvDeliveryManifest;

  @NonNull
  public final TextView tvRestaurantPrepTimeDetailsDialog;

  @NonNull
  public final TextView tvSenderInfoDriveMoreLabel;

  @NonNull
  public final TextView tvUnpaidOrderTotalValue;

  @NonNull
  public final TextView tvUnpaidOrderUnpaidValue;

  @NonNull
  public final TextView tvWarehouseIdTitle;

  /**
   * Another app-specific type, so a view of some other class under this ID fails the cast in bind
   * rather than the null check.
   */
  @NonNull
  public final CircularImageView vendorProfileImageIv;

  @NonNull
  public final TextView vendorRatingTv;

  @NonNull
  public final View viewSeparatorBottom;

  /**
   * warehouseText1 and warehouseText2 are separate MessageWidget lookups with their own IDs, and
   * each must be present or bind throws.
   */
  @NonNull
  public final MessageWidget warehouseText1;

  @NonNull
  public final MessageWidget warehouseText2;

  /**
   * Several fields from here on are typed as plain View even though bind finds them the same way
   * as the typed ones; only their presence is checked, not their class.
   */
  @NonNull
  public final View avatarImage;

  @NonNull
  public final View chevronImage;

  @NonNull
  public final View divider;

  @NonNull
  public final View emergencyDivider;

  @NonNull
  public final View iconImage;

  @NonNull
  public final View itemList;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout layoutRideBonus;

  @NonNull
  public final LinearLayout layoutRideFareInfo;

  @NonNull
  public final View llWaitingTimer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View separator;

  @NonNull
  public final View sosLayout;

  /**
   * One of several RecyclerView references; the binding only holds the reference, and any adapter
   * or layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView stopList;

  @NonNull
  public final View timeText;

  @NonNull
  public final TextView tvRideBonus;

  @NonNull
  public final TextView tvRideDistance;

  @NonNull
  public final TextView tvRideFare;

  @NonNull
  public final TextView tvRidePickupBonus;

  @NonNull
  public final TextView tvWaitingTimerCounter;

  @NonNull
  public final ImageView userImageIv;

  @NonNull
  public final View viewSecondDivider;

  @NonNull
  public final View callLayout;

  @NonNull
  public final View checklistLayout;

  @NonNull
  public final RecyclerView collapsedRecycleView;

  /**
   * A second CovidChecklistWidget, resolved under its own ID separately from
   * covidChecklistHelperText.
   */
  @NonNull
  public final CovidChecklistWidget covidWidget;

  @NonNull
  public final View emergencyRl;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final View llOfferPrice;

  @NonNull
  public final View rowLayout;

  @NonNull
  public final View sectionLayout;

  /**
   * wgMessage and wgMessageCollapsed are the last two lookups in bind, so a layout missing both
   * reports wgMessage, the earlier of the two.
   */
  @NonNull
  public final MessageWidget wgMessage;

  @NonNull
  public final MessageWidget wgMessageCollapsed;

  /**
   * Takes one argument per field in declaration order and stores each unchanged. It is private, so
   * only bind calls it, and only after every lookup has succeeded, which is why no field can be
   * null. Arguments are matched by position and many share a type, so a misordered call in bind
   * would still compile but put the wrong view in a field.
   */
  private RideDetailsInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrivalTimeTopLayout, @NonNull TextView arrivalTimeTv,
      @NonNull ImageView arrowIconIv, @NonNull TextView arrowSubtitleTv,
      @NonNull RelativeLayout arrowSubtitleView, @NonNull RecyclerView bulkTripsDetailImagesRv,
      @NonNull RelativeLayout bulkTripsHelperQuestions,
      @NonNull CovidChecklistWidget covidChecklistHelperText, @NonNull TextView detailsTextSubTv,
      @NonNull LinearLayout detailsTextView, @NonNull RelativeLayout detailsTopLayout,
      @NonNull ImageView detailsViewArrowImageIv, @NonNull RelativeLayout emvBatteryLowTopLayout,
      @NonNull RecyclerView extraStopRouteBottomRv, @NonNull TextView groceryPriceTv,
      @NonNull View groceryPriceViewSeparator, @NonNull TextView groceryPriceViewTitleTv,
      @NonNull ImageView imageImageIv, @NonNull RelativeLayout layoutViewStyle,
      @NonNull LinearLayout linearButtonsInfoTopLayout, @NonNull ImageView numberToCopyIv,
      @NonNull LinearLayout numberWithCopyLl, @NonNull ConstraintLayout rideInfoBottomLayout,
      @NonNull TextView senderInfoNameTv, @NonNull TextView senderInfoNumberTv,
      @NonNull RelativeLayout senderInfoTopLayout, @NonNull RelativeLayout sidebarViewLayout,
      @NonNull RelativeLayout infoLayout,
      @NonNull View someViewToHide, @NonNull TextView infoTv,
      @NonNull TextView tvDeliveryManifest,
      @NonNull TextView tvRestaurantPrepTimeDetailsDialog,
      @NonNull TextView tvSenderInfoDriveMoreLabel, @NonNull TextView tvUnpaidOrderTotalValue,
      @NonNull TextView tvUnpaidOrderUnpaidValue, @NonNull TextView tvWarehouseIdTitle,
      @NonNull CircularImageView vendorProfileImageIv, @NonNull TextView vendorRatingTv,
      @NonNull View viewSeparatorBottom, @NonNull MessageWidget warehouseText1,
      @NonNull MessageWidget warehouseText2, @NonNull View avatarImage, @NonNull View chevronImage, @NonNull View divider, @NonNull View emergencyDivider, @NonNull View iconImage, @NonNull View itemList, @NonNull TextView labelText, @NonNull RelativeLayout layoutRideBonus, @NonNull LinearLayout layoutRideFareInfo, @NonNull View llWaitingTimer, @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView ratingText, @NonNull View separator, @NonNull View sosLayout, @NonNull RecyclerView stopList, @NonNull View timeText, @NonNull TextView tvRideBonus, @NonNull TextView tvRideDistance, @NonNull TextView tvRideFare, @NonNull TextView tvRidePickupBonus, @NonNull TextView tvWaitingTimerCounter, @NonNull ImageView userImageIv, @NonNull View viewSecondDivider, @NonNull View callLayout, @NonNull View checklistLayout, @NonNull RecyclerView collapsedRecycleView, @NonNull CovidChecklistWidget covidWidget, @NonNull View emergencyRl, @NonNull TextView fareText, @NonNull View llOfferPrice, @NonNull View rowLayout, @NonNull View sectionLayout, @NonNull MessageWidget wgMessage, @NonNull MessageWidget wgMessageCollapsed) {
    // Assignments mirror the parameter list one to one; bind passes the same object as both
    // rootView and sidebarViewLayout.
    this.rootView = rootView;
    this.arrivalTimeTopLayout = arrivalTimeTopLayout;
    this.arrivalTimeTv = arrivalTimeTv;
    this.arrowIconIv = arrowIconIv;
    this.arrowSubtitleTv = arrowSubtitleTv;
    this.arrowSubtitleView = arrowSubtitleView;
    this.bulkTripsDetailImagesRv = bulkTripsDetailImagesRv;
    this.bulkTripsHelperQuestions = bulkTripsHelperQuestions;
    this.covidChecklistHelperText = covidChecklistHelperText;
    this.detailsTextSubTv = detailsTextSubTv;
    this.detailsTextView = detailsTextView;
    this.detailsTopLayout = detailsTopLayout;
    this.detailsViewArrowImageIv = detailsViewArrowImageIv;
    this.emvBatteryLowTopLayout = emvBatteryLowTopLayout;
    this.extraStopRouteBottomRv = extraStopRouteBottomRv;
    this.groceryPriceTv = groceryPriceTv;
    this.groceryPriceViewSeparator = groceryPriceViewSeparator;
    this.groceryPriceViewTitleTv = groceryPriceViewTitleTv;
    this.imageImageIv = imageImageIv;
    this.layoutViewStyle = layoutViewStyle;
    this.linearButtonsInfoTopLayout = linearButtonsInfoTopLayout;
    this.numberToCopyIv = numberToCopyIv;
    this.numberWithCopyLl = numberWithCopyLl;
    this.rideInfoBottomLayout = rideInfoBottomLayout;
    this.senderInfoNameTv = senderInfoNameTv;
    this.senderInfoNumberTv = senderInfoNumberTv;
    this.senderInfoTopLayout = senderInfoTopLayout;
    this.sidebarViewLayout = sidebarViewLayout;
    this.infoLayout = infoLayout;
    this.someViewToHide = someViewToHide;
    this.infoTv = infoTv;
    this.tvDeliveryManifest = tvDeliveryManifest;
    this.tvRestaurantPrepTimeDetailsDialog = tvRestaurantPrepTimeDetailsDialog;
    this.tvSenderInfoDriveMoreLabel = tvSenderInfoDriveMoreLabel;
    this.tvUnpaidOrderTotalValue = tvUnpaidOrderTotalValue;
    this.tvUnpaidOrderUnpaidValue = tvUnpaidOrderUnpaidValue;
    this.tvWarehouseIdTitle = tvWarehouseIdTitle;
    this.vendorProfileImageIv = vendorProfileImageIv;
    this.vendorRatingTv = vendorRatingTv;
    this.viewSeparatorBottom = viewSeparatorBottom;
    this.warehouseText1 = warehouseText1;
    this.warehouseText2 = warehouseText2;
    this.avatarImage = avatarImage;
    this.chevronImage = chevronImage;
    this.divider = divider;
    this.emergencyDivider = emergencyDivider;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.labelText = labelText;
    this.layoutRideBonus = layoutRideBonus;
    this.layoutRideFareInfo = layoutRideFareInfo;
    this.llWaitingTimer = llWaitingTimer;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.ratingText = ratingText;
    this.separator = separator;
    this.sosLayout = sosLayout;
    this.stopList = stopList;
    this.timeText = timeText;
    this.tvRideBonus = tvRideBonus;
    this.tvRideDistance = tvRideDistance;
    this.tvRideFare = tvRideFare;
    this.tvRidePickupBonus = tvRidePickupBonus;
    this.tvWaitingTimerCounter = tvWaitingTimerCounter;
    this.userImageIv = userImageIv;
    this.viewSecondDivider = viewSecondDivider;
    this.callLayout = callLayout;
    this.checklistLayout = checklistLayout;
    this.collapsedRecycleView = collapsedRecycleView;
    this.covidWidget = covidWidget;
    this.emergencyRl = emergencyRl;
    this.fareText = fareText;
    this.llOfferPrice = llOfferPrice;
    this.rowLayout = rowLayout;
    this.sectionLayout = sectionLayout;
    this.wgMessage = wgMessage;
    this.wgMessageCollapsed = wgMessageCollapsed;
  }

  /**
   * Returns the RelativeLayout that bind received, narrowing ViewBinding's View return type
   * through a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every child by ID and returns a binding, or throws NullPointerException naming the
   * first ID with no matching view. The root must be a RelativeLayout, since it is cast twice.
   * Lookups go through ViewBindings.findChildViewById, which searches the root's children rather
   * than matching the root itself, and which returns null when nothing matches.
   */
  @NonNull
  public static RideDetailsInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported below.
    int id;
    // Labeled block: each break jumps straight to the code after it, skipping the return, while id
    // still holds the ID that failed.
    missingId: {
      // id is set before each lookup so that, if this lookup returns null, the message below names
      // it; for example, a missing arrivalTimeTv leaves id equal to R.id.arrivalTimeTv when
      // control reaches the throw.
      id = R.id.arrivalTimeTopLayout;
      // The generic result is cast to the declared local type at this assignment, so a view of an
      // incompatible class under this ID throws ClassCastException instead of taking the
      // missing-view path.
      RelativeLayout arrivalTimeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeTopLayout == null) {
        break missingId;
      }

      id = R.id.arrivalTimeTv;
      TextView arrivalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeTv == null) {
        break missingId;
      }

      id = R.id.arrowIconIv;
      ImageView arrowIconIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconIv == null) {
        break missingId;
      }

      id = R.id.arrowSubtitleTv;
      TextView arrowSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (arrowSubtitleTv == null) {
        break missingId;
      }

      id = R.id.arrowSubtitleView;
      RelativeLayout arrowSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (arrowSubtitleView == null) {
        break missingId;
      }

      id = R.id.bulkTripsDetailImagesRv;
      RecyclerView bulkTripsDetailImagesRv = ViewBindings.findChildViewById(rootView, id);
      if (bulkTripsDetailImagesRv == null) {
        break missingId;
      }

      id = R.id.bulkTripsHelperQuestions;
      RelativeLayout bulkTripsHelperQuestions = ViewBindings.findChildViewById(rootView, id);
      if (bulkTripsHelperQuestions == null) {
        break missingId;
      }

      id = R.id.covidChecklistHelperText;
      // Same null check for the app's own widget type; a match of the wrong class fails at this
      // assignment, not at the break.
      CovidChecklistWidget covidChecklistHelperText = ViewBindings.findChildViewById(rootView, id);
      if (covidChecklistHelperText == null) {
        break missingId;
      }

      id = R.id.detailsTextSubTv;
      TextView detailsTextSubTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextSubTv == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      LinearLayout detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.detailsTopLayout;
      RelativeLayout detailsTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsTopLayout == null) {
        break missingId;
      }

      id = R.id.detailsViewArrowImageIv;
      ImageView detailsViewArrowImageIv = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewArrowImageIv == null) {
        break missingId;
      }

      id = R.id.emvBatteryLowTopLayout;
      RelativeLayout emvBatteryLowTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (emvBatteryLowTopLayout == null) {
        break missingId;
      }

      id = R.id.extraStopRouteBottomRv;
      RecyclerView extraStopRouteBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (extraStopRouteBottomRv == null) {
        break missingId;
      }

      id = R.id.groceryPriceTv;
      TextView groceryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (groceryPriceTv == null) {
        break missingId;
      }

      id = R.id.groceryPriceViewSeparator;
      // Declared as View, so any view class under this ID is accepted and only its absence leads
      // to the break.
      View groceryPriceViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (groceryPriceViewSeparator == null) {
        break missingId;
      }

      id = R.id.groceryPriceViewTitleTv;
      TextView groceryPriceViewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groceryPriceViewTitleTv == null) {
        break missingId;
      }

      id = R.id.imageImageIv;
      ImageView imageImageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageImageIv == null) {
        break missingId;
      }

      id = R.id.layoutViewStyle;
      RelativeLayout layoutViewStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStyle == null) {
        break missingId;
      }

      id = R.id.linearButtonsInfoTopLayout;
      LinearLayout linearButtonsInfoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearButtonsInfoTopLayout == null) {
        break missingId;
      }

      id = R.id.numberToCopyIv;
      ImageView numberToCopyIv = ViewBindings.findChildViewById(rootView, id);
      if (numberToCopyIv == null) {
        break missingId;
      }

      id = R.id.numberWithCopyLl;
      LinearLayout numberWithCopyLl = ViewBindings.findChildViewById(rootView, id);
      if (numberWithCopyLl == null) {
        break missingId;
      }

      id = R.id.rideInfoBottomLayout;
      // ConstraintLayout lookup; a container of another class under this ID fails the cast here.
      ConstraintLayout rideInfoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rideInfoBottomLayout == null) {
        break missingId;
      }

      id = R.id.senderInfoNameTv;
      TextView senderInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoNameTv == null) {
        break missingId;
      }

      id = R.id.senderInfoNumberTv;
      TextView senderInfoNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoNumberTv == null) {
        break missingId;
      }

      id = R.id.senderInfoTopLayout;
      RelativeLayout senderInfoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoTopLayout == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused for this field. If the root is not a
      // RelativeLayout, this cast throws ClassCastException, and only after all earlier lookups
      // have already succeeded.
      RelativeLayout sidebarViewLayout = (RelativeLayout) rootView;

      // A literal ID rather than an R.id constant. If no child has it, id keeps this value, and
      // getResourceName below resolves it for the message like any other ID.
      id = 2131364182;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Another literal ID, handled exactly like the R.id lookups around it.
      id = 2131364226;
      View someViewToHide = ViewBindings.findChildViewById(rootView, id);
      if (someViewToHide == null) {
        break missingId;
      }

      // Literal ID for a TextView; the same null check and cast rules apply.
      id = 2131364622;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.tvDeliveryManifest;
      TextView tvDeliveryManifest = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryManifest == null) {
        break missingId;
      }

      id = R.id.tvRestaurantPrepTimeDetailsDialog;
      TextView tvRestaurantPrepTimeDetailsDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantPrepTimeDetailsDialog == null) {
        break missingId;
      }

      id = R.id.tvSenderInfoDriveMoreLabel;
      TextView tvSenderInfoDriveMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderInfoDriveMoreLabel == null) {
        break missingId;
      }

      id = R.id.tvUnpaidOrderTotalValue;
      TextView tvUnpaidOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidOrderTotalValue == null) {
        break missingId;
      }

      id = R.id.tvUnpaidOrderUnpaidValue;
      TextView tvUnpaidOrderUnpaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaidOrderUnpaidValue == null) {
        break missingId;
      }

      id = R.id.tvWarehouseIdTitle;
      TextView tvWarehouseIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseIdTitle == null) {
        break missingId;
      }

      id = R.id.vendorProfileImageIv;
      // Lookup for the app's circular image type; a plain ImageView under this ID fails the cast.
      CircularImageView vendorProfileImageIv = ViewBindings.findChildViewById(rootView, id);
      if (vendorProfileImageIv == null) {
        break missingId;
      }

      id = R.id.vendorRatingTv;
      TextView vendorRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (vendorRatingTv == null) {
        break missingId;
      }

      id = R.id.viewSeparatorBottom;
      View viewSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.warehouseText1;
      MessageWidget warehouseText1 = ViewBindings.findChildViewById(rootView, id);
      if (warehouseText1 == null) {
        break missingId;
      }

      id = R.id.warehouseText2;
      MessageWidget warehouseText2 = ViewBindings.findChildViewById(rootView, id);
      if (warehouseText2 == null) {
        break missingId;
      }

      // The first of a run of lookups typed as View, each of which can only fail by being absent.
      id = R.id.avatarImage;
      View avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.chevronImage;
      View chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emergencyDivider;
      View emergencyDivider = ViewBindings.findChildViewById(rootView, id);
      if (emergencyDivider == null) {
        break missingId;
      }

      id = R.id.iconImage;
      View iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.itemList;
      View itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.layoutRideBonus;
      RelativeLayout layoutRideBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutRideBonus == null) {
        break missingId;
      }

      id = R.id.layoutRideFareInfo;
      LinearLayout layoutRideFareInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRideFareInfo == null) {
        break missingId;
      }

      id = R.id.llWaitingTimer;
      View llWaitingTimer = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingTimer == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sosLayout;
      View sosLayout = ViewBindings.findChildViewById(rootView, id);
      if (sosLayout == null) {
        break missingId;
      }

      id = R.id.stopList;
      RecyclerView stopList = ViewBindings.findChildViewById(rootView, id);
      if (stopList == null) {
        break missingId;
      }

      id = R.id.timeText;
      View timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvRideBonus;
      TextView tvRideBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvRideBonus == null) {
        break missingId;
      }

      id = R.id.tvRideDistance;
      TextView tvRideDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRideDistance == null) {
        break missingId;
      }

      id = R.id.tvRideFare;
      TextView tvRideFare = ViewBindings.findChildViewById(rootView, id);
      if (tvRideFare == null) {
        break missingId;
      }

      id = R.id.tvRidePickupBonus;
      TextView tvRidePickupBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvRidePickupBonus == null) {
        break missingId;
      }

      id = R.id.tvWaitingTimerCounter;
      TextView tvWaitingTimerCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTimerCounter == null) {
        break missingId;
      }

      id = R.id.userImageIv;
      ImageView userImageIv = ViewBindings.findChildViewById(rootView, id);
      if (userImageIv == null) {
        break missingId;
      }

      id = R.id.viewSecondDivider;
      View viewSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondDivider == null) {
        break missingId;
      }

      id = R.id.callLayout;
      View callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.checklistLayout;
      View checklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (checklistLayout == null) {
        break missingId;
      }

      id = R.id.collapsedRecycleView;
      RecyclerView collapsedRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedRecycleView == null) {
        break missingId;
      }

      id = R.id.covidWidget;
      // Second lookup of the app's checklist widget type, under a different ID from
      // covidChecklistHelperText earlier in this block.
      CovidChecklistWidget covidWidget = ViewBindings.findChildViewById(rootView, id);
      if (covidWidget == null) {
        break missingId;
      }

      id = R.id.emergencyRl;
      // Typed as View like most of the later lookups, so only absence sends control to the throw.
      View emergencyRl = ViewBindings.findChildViewById(rootView, id);
      if (emergencyRl == null) {
        break missingId;
      }

      id = R.id.fareText;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.llOfferPrice;
      View llOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOfferPrice == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      View rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      View sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.wgMessage;
      MessageWidget wgMessage = ViewBindings.findChildViewById(rootView, id);
      if (wgMessage == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup above found a view.
      id = R.id.wgMessageCollapsed;
      MessageWidget wgMessageCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (wgMessageCollapsed == null) {
        break missingId;
      }

      // Builds the binding with the root cast to RelativeLayout and every found view in
      // constructor order; sidebarViewLayout receives the same root object.
      return new RideDetailsInfoLayoutBinding((RelativeLayout) rootView, arrivalTimeTopLayout,
          arrivalTimeTv, arrowIconIv, arrowSubtitleTv, arrowSubtitleView, bulkTripsDetailImagesRv,
          bulkTripsHelperQuestions, covidChecklistHelperText, detailsTextSubTv, detailsTextView,
          detailsTopLayout, detailsViewArrowImageIv, emvBatteryLowTopLayout, extraStopRouteBottomRv,
          groceryPriceTv, groceryPriceViewSeparator, groceryPriceViewTitleTv, imageImageIv,
          layoutViewStyle, linearButtonsInfoTopLayout, numberToCopyIv, numberWithCopyLl,
          rideInfoBottomLayout, senderInfoNameTv, senderInfoNumberTv, senderInfoTopLayout,
          sidebarViewLayout, infoLayout, someViewToHide, infoTv,
          tvDeliveryManifest, tvRestaurantPrepTimeDetailsDialog,
          tvSenderInfoDriveMoreLabel, tvUnpaidOrderTotalValue, tvUnpaidOrderUnpaidValue,
          tvWarehouseIdTitle, vendorProfileImageIv, vendorRatingTv, viewSeparatorBottom,
          warehouseText1, warehouseText2, avatarImage, chevronImage, divider, emergencyDivider, iconImage, itemList, labelText, layoutRideBonus, layoutRideFareInfo, llWaitingTimer, nameText, phoneText, ratingText, separator, sosLayout, stopList, timeText, tvRideBonus, tvRideDistance, tvRideFare, tvRidePickupBonus, tvWaitingTimerCounter, userImageIv, viewSecondDivider, callLayout, checklistLayout, collapsedRecycleView, covidWidget, emergencyRl, fareText, llOfferPrice, rowLayout, sectionLayout, wgMessage, wgMessageCollapsed);
    }
    // Reached only through a break. getResourceName turns the failed id into a name of the form
    // package:type/entry, and it throws Resources.NotFoundException if the id is not a known
    // resource, which would replace the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here at bind time, so no binding with a null field
    // is ever returned; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
