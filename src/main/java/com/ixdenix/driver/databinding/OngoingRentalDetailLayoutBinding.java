/*
 * Binds an already inflated ride detail layout whose root is a RelativeLayout, keeping its child
 * views as public final fields. There is no inflate method here: callers pass an existing view
 * tree to bind. bind searches that tree for each id in a fixed order and casts each match to its
 * field's type. The first id it cannot find stops the search and becomes the message of a
 * NullPointerException. If every id is found, the private constructor stores all references in one
 * call. The binding only holds references; it creates no views and changes none.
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

public final class OngoingRentalDetailLayoutBinding implements ViewBinding {

  /**
   * The layout's top view. bind fills it by casting the view it was given, so it is that same
   * object.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout headerLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final RelativeLayout infoLayout;

  public final RecyclerView detailsList;

  public final RelativeLayout mapLayout;

  /**
   * Typed as the app's own checklist widget. bind's assignment throws ClassCastException if the
   * view under this id has any other class.
   */
  public final CovidChecklistWidget checklistWidget;

  public final TextView statusText;

  public final LinearLayout actionsLayout;

  public final RelativeLayout paymentLayout;

  public final ImageView paymentIcon;

  public final RelativeLayout routeLayout;

  public final RecyclerView routeList;

  public final TextView routeText;

  /**
   * Divider fields are declared as plain View, so a view of any class under their ids passes the
   * lookup.
   */
  public final View routeDivider;

  public final TextView fareText;

  public final ImageView callIcon;

  public final ImageView chatIcon;

  public final LinearLayout durationLayout;

  public final ImageView shareIcon;

  public final LinearLayout footerLayout;

  public final ConstraintLayout topConstraintLayout;

  public final ConstraintLayout bottomConstraintLayout;

  public final TextView timeText;

  public final TextView dateText;

  public final View separatorView;

  public final RelativeLayout pickupLayout;

  /**
   * Not looked up by id: bind stores the root view here, so dropLayout and getRoot() refer to the
   * same RelativeLayout.
   */
  public final RelativeLayout dropLayout;

  public final RelativeLayout extraLayout;

  public final View extraDivider;

  public final TextView pickupAddressText;

  public final TextView dropAddressText;

  public final TextView riderNameText;

  public final TextView riderPhoneText;

  public final TextView vehicleText;

  public final TextView priceText;

  public final TextView discountText;

  public final TextView totalText;

  public final CircularImageView riderAvatar;

  public final TextView ratingText;

  public final View bottomDivider;

  /**
   * Both message widgets come from another module's presentation package and are found and cast
   * the same way as the layout's own views.
   */
  public final MessageWidget firstMessageWidget;

  public final MessageWidget secondMessageWidget;

  @NonNull
  public final View callLayout;

  @NonNull
  public final RecyclerView collapsedRecycleView;

  /**
   * Declared as View, so bind only checks that this id is present, not what class the view has.
   */
  @NonNull
  public final View covidWidget;

  @NonNull
  public final View emergencyRl;

  @NonNull
  public final RecyclerView expandedRecycleView;

  @NonNull
  public final LinearLayout layoutRideFareInfo;

  @NonNull
  public final View llOfferPrice;

  @NonNull
  public final View llRentalInstructionRoot;

  @NonNull
  public final View llWaitingTimer;

  @NonNull
  public final TextView tvRideDistance;

  @NonNull
  public final TextView tvRideFare;

  @NonNull
  public final View tvRidePickupBonus;

  @NonNull
  public final TextView tvWaitingTimerCounter;

  @NonNull
  public final ImageView userImageIv;

  @NonNull
  public final View viewSecondDivider;

  @NonNull
  public final MessageWidget wgMessage;

  @NonNull
  public final MessageWidget wgMessageCollapsed;

  /**
   * Private; the only caller is bind. It passes the root twice, once as rootView and once as
   * dropLayout, and passes every other argument after a null check.
   */
  private OngoingRentalDetailLayoutBinding(RelativeLayout rootView, RelativeLayout headerLayout,
      ImageView iconImage, TextView titleText, RelativeLayout infoLayout, RecyclerView detailsList,
      RelativeLayout mapLayout, CovidChecklistWidget checklistWidget, TextView statusText,
      LinearLayout actionsLayout, RelativeLayout paymentLayout, ImageView paymentIcon,
      RelativeLayout routeLayout, RecyclerView routeList, TextView routeText, View routeDivider,
      TextView fareText, ImageView callIcon, ImageView chatIcon, LinearLayout durationLayout,
      ImageView shareIcon, LinearLayout footerLayout, ConstraintLayout topConstraintLayout,
      ConstraintLayout bottomConstraintLayout, TextView timeText, TextView dateText,
      View separatorView, RelativeLayout pickupLayout, RelativeLayout dropLayout,
      RelativeLayout extraLayout, View extraDivider, TextView pickupAddressText,
      TextView dropAddressText, TextView riderNameText, TextView riderPhoneText,
      TextView vehicleText, TextView priceText, TextView discountText, TextView totalText,
      CircularImageView riderAvatar, TextView ratingText, View bottomDivider,
      MessageWidget firstMessageWidget, MessageWidget secondMessageWidget, @NonNull View callLayout, @NonNull RecyclerView collapsedRecycleView, @NonNull View covidWidget, @NonNull View emergencyRl, @NonNull RecyclerView expandedRecycleView, @NonNull LinearLayout layoutRideFareInfo, @NonNull View llOfferPrice, @NonNull View llRentalInstructionRoot, @NonNull View llWaitingTimer, @NonNull TextView tvRideDistance, @NonNull TextView tvRideFare, @NonNull View tvRidePickupBonus, @NonNull TextView tvWaitingTimerCounter, @NonNull ImageView userImageIv, @NonNull View viewSecondDivider, @NonNull MessageWidget wgMessage, @NonNull MessageWidget wgMessageCollapsed) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.detailsList = detailsList;
    this.mapLayout = mapLayout;
    this.checklistWidget = checklistWidget;
    this.statusText = statusText;
    this.actionsLayout = actionsLayout;
    this.paymentLayout = paymentLayout;
    this.paymentIcon = paymentIcon;
    this.routeLayout = routeLayout;
    this.routeList = routeList;
    this.routeText = routeText;
    this.routeDivider = routeDivider;
    this.fareText = fareText;
    this.callIcon = callIcon;
    this.chatIcon = chatIcon;
    this.durationLayout = durationLayout;
    this.shareIcon = shareIcon;
    this.footerLayout = footerLayout;
    this.topConstraintLayout = topConstraintLayout;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.timeText = timeText;
    this.dateText = dateText;
    this.separatorView = separatorView;
    this.pickupLayout = pickupLayout;
    this.dropLayout = dropLayout;
    this.extraLayout = extraLayout;
    this.extraDivider = extraDivider;
    this.pickupAddressText = pickupAddressText;
    this.dropAddressText = dropAddressText;
    this.riderNameText = riderNameText;
    this.riderPhoneText = riderPhoneText;
    this.vehicleText = vehicleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.riderAvatar = riderAvatar;
    this.ratingText = ratingText;
    this.bottomDivider = bottomDivider;
    this.firstMessageWidget = firstMessageWidget;
    this.secondMessageWidget = secondMessageWidget;
    this.callLayout = callLayout;
    this.collapsedRecycleView = collapsedRecycleView;
    this.covidWidget = covidWidget;
    this.emergencyRl = emergencyRl;
    this.expandedRecycleView = expandedRecycleView;
    this.layoutRideFareInfo = layoutRideFareInfo;
    this.llOfferPrice = llOfferPrice;
    this.llRentalInstructionRoot = llRentalInstructionRoot;
    this.llWaitingTimer = llWaitingTimer;
    this.tvRideDistance = tvRideDistance;
    this.tvRideFare = tvRideFare;
    this.tvRidePickupBonus = tvRidePickupBonus;
    this.tvWaitingTimerCounter = tvWaitingTimerCounter;
    this.userImageIv = userImageIv;
    this.viewSecondDivider = viewSecondDivider;
    this.wgMessage = wgMessage;
    this.wgMessageCollapsed = wgMessageCollapsed;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a view tree the caller has already inflated; it neither inflates nor attaches
   * anything. Lookups run in the same order as the constructor's parameters, and that is also the
   * order in which a missing id is detected. When several views are absent, only the earliest one
   * in this sequence is named in the exception.
   */
  @NonNull
  public static OngoingRentalDetailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed.
    int id;
    // Labeled block: any break skips the return and jumps to the throw below, so a single exit
    // handles every missing view.
    missingId: {
      id = R.id.header_layout;
      // findChildViewById searches each direct child of the root and its descendants, never the
      // root itself, and returns null when nothing matches. If two children hold the same id, the
      // match under the earlier child wins. The generic result is cast to RelativeLayout on
      // assignment.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.details_list;
      // RecyclerView fields are only located here. This binding sets no adapter or layout manager
      // on them.
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.checklist_widget;
      // If the id exists but belongs to a view of another class, the implicit cast throws
      // ClassCastException instead of taking the missing-id path.
      CovidChecklistWidget checklistWidget = ViewBindings.findChildViewById(rootView, id);
      if (checklistWidget == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      RelativeLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.route_layout;
      RelativeLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.route_list;
      RecyclerView routeList = ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.route_divider;
      // A View-typed lookup accepts whatever class holds the id; only absence sends control to the
      // throw.
      View routeDivider = ViewBindings.findChildViewById(rootView, id);
      if (routeDivider == null) {
        break missingId;
      }

      id = R.id.fare_text;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.top_constraint_layout;
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bottom_constraint_layout;
      ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // For example, if pickup_layout is missing, id holds R.id.pickup_layout at the break and the
      // later lookups never run. The message then ends with that id's resource name.
      id = R.id.pickup_layout;
      RelativeLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLayout == null) {
        break missingId;
      }

      // No lookup and no break here: the root is reused as dropLayout. Once the earlier lookups
      // succeed, a root that is not a RelativeLayout fails at this cast with ClassCastException,
      // before any later lookup runs.
      RelativeLayout dropLayout = (RelativeLayout) rootView;

      // id is reassigned only after the dropLayout step, so a missing extra_layout is reported
      // under its own id, not under pickup_layout's.
      id = R.id.extra_layout;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extra_divider;
      View extraDivider = ViewBindings.findChildViewById(rootView, id);
      if (extraDivider == null) {
        break missingId;
      }

      id = R.id.pickup_address_text;
      TextView pickupAddressText = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressText == null) {
        break missingId;
      }

      id = R.id.drop_address_text;
      TextView dropAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dropAddressText == null) {
        break missingId;
      }

      id = R.id.rider_name_text;
      TextView riderNameText = ViewBindings.findChildViewById(rootView, id);
      if (riderNameText == null) {
        break missingId;
      }

      id = R.id.rider_phone_text;
      TextView riderPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (riderPhoneText == null) {
        break missingId;
      }

      id = R.id.vehicle_text;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.rider_avatar;
      // The avatar must be the app's circular image view class; a plain ImageView under this id
      // would fail the cast.
      CircularImageView riderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (riderAvatar == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.first_message_widget;
      // This group supplies two MessageWidget fields, and the @NonNull group supplies two more,
      // wgMessage and wgMessageCollapsed. Each of the four is looked up under its own id.
      MessageWidget firstMessageWidget = ViewBindings.findChildViewById(rootView, id);
      if (firstMessageWidget == null) {
        break missingId;
      }

      id = R.id.second_message_widget;
      MessageWidget secondMessageWidget = ViewBindings.findChildViewById(rootView, id);
      if (secondMessageWidget == null) {
        break missingId;
      }

      id = R.id.callLayout;
      // From here the lookups use camelCase ids, matching the @NonNull fields. They follow the
      // same find, null-check and break pattern.
      View callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.collapsedRecycleView;
      // collapsedRecycleView and expandedRecycleView are two separate lookups; finding one does
      // not imply the other exists.
      RecyclerView collapsedRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedRecycleView == null) {
        break missingId;
      }

      id = R.id.covidWidget;
      View covidWidget = ViewBindings.findChildViewById(rootView, id);
      if (covidWidget == null) {
        break missingId;
      }

      id = R.id.emergencyRl;
      View emergencyRl = ViewBindings.findChildViewById(rootView, id);
      if (emergencyRl == null) {
        break missingId;
      }

      id = R.id.expandedRecycleView;
      RecyclerView expandedRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (expandedRecycleView == null) {
        break missingId;
      }

      id = R.id.layoutRideFareInfo;
      LinearLayout layoutRideFareInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRideFareInfo == null) {
        break missingId;
      }

      id = R.id.llOfferPrice;
      View llOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOfferPrice == null) {
        break missingId;
      }

      id = R.id.llRentalInstructionRoot;
      View llRentalInstructionRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRentalInstructionRoot == null) {
        break missingId;
      }

      id = R.id.llWaitingTimer;
      View llWaitingTimer = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingTimer == null) {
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
      View tvRidePickupBonus = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.wgMessage;
      MessageWidget wgMessage = ViewBindings.findChildViewById(rootView, id);
      if (wgMessage == null) {
        break missingId;
      }

      id = R.id.wgMessageCollapsed;
      // Last lookup. Passing it means every id was found, and the method can no longer reach the
      // throw.
      MessageWidget wgMessageCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (wgMessageCollapsed == null) {
        break missingId;
      }

      // This root cast repeats the dropLayout cast on the same object, so it cannot fail here.
      return new OngoingRentalDetailLayoutBinding((RelativeLayout) rootView, headerLayout, iconImage,
          titleText, infoLayout, detailsList, mapLayout, checklistWidget, statusText, actionsLayout,
          paymentLayout, paymentIcon, routeLayout, routeList, routeText, routeDivider, fareText,
          callIcon, chatIcon, durationLayout, shareIcon, footerLayout, topConstraintLayout,
          bottomConstraintLayout, timeText, dateText, separatorView, pickupLayout, dropLayout,
          extraLayout, extraDivider, pickupAddressText, dropAddressText, riderNameText, riderPhoneText,
          vehicleText, priceText, discountText, totalText, riderAvatar, ratingText, bottomDivider,
          firstMessageWidget, secondMessageWidget, callLayout, collapsedRecycleView, covidWidget, emergencyRl, expandedRecycleView, layoutRideFareInfo, llOfferPrice, llRentalInstructionRoot, llWaitingTimer, tvRideDistance, tvRideFare, tvRidePickupBonus, tvWaitingTimerCounter, userImageIv, viewSecondDivider, wgMessage, wgMessageCollapsed);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name for the message. The NullPointerException is unchecked and propagates to the caller of
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
