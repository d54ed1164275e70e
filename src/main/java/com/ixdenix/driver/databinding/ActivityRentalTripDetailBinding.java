/*
 * Wraps the activity_rental_trip_detail layout, whose root is a CoordinatorLayout, and holds
 * thirty-six looked-up children plus the root itself as public fields. Two of those fields are
 * nested bindings for included layouts rather than views. inflate creates the tree and delegates
 * to bind. bind checks each id in a fixed order, builds the nested bindings from the include roots
 * it finds, and either returns a fully populated instance or throws NullPointerException naming
 * the first id it could not find.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CircularImageView;

public final class ActivityRentalTripDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the public coordinatorLayout field refers to this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView pickupLabel;

  @NonNull
  public final CircularImageView driverAvatar;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final RelativeLayout driverCard;

  @NonNull
  public final TextView vehicleLabel;

  @NonNull
  public final TextView vehicleText;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * A binding object for an included layout rather than a view; its children are reached through
   * it, not through this class.
   */
  @NonNull
  public final LayoutRentalLocationTimelineBinding timelineBinding;

  @NonNull
  public final TextView fareLabel;

  @NonNull
  public final RelativeLayout fareLayout;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final ImageView fareImage;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RelativeLayout noteLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * A second nested binding, built in bind from the view found under suspicious_layout.
   */
  @NonNull
  public final SuspiciousActivityLayoutBinding suspiciousBinding;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set in bind by casting rootView, not by an id lookup, so it is the same object as rootView and
   * gives callers public access to the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout extrasLayout;

  @NonNull
  public final TextView extrasTitle;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentTotal;

  @NonNull
  public final ImageView customerImageView;

  @NonNull
  public final ImageView ratingImage;

  /**
   * Declared as plain View, so any widget class under tvTripDetailsRoundTrip passes bind without a
   * cast failure; callers needing a specific widget's methods must cast it themselves.
   */
  @NonNull
  public final View tvTripDetailsRoundTrip;

  /**
   * Private so that instances exist only after bind has found all thirty-six ids and cast the
   * root; the parameter order must match the argument order in bind's return.
   */
  private ActivityRentalTripDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView pickupLabel,
      @NonNull CircularImageView driverAvatar, @NonNull TextView driverName,
      @NonNull RelativeLayout driverCard, @NonNull TextView vehicleLabel,
      @NonNull TextView vehicleText, @NonNull ImageView vehicleImage,
      @NonNull LayoutRentalLocationTimelineBinding timelineBinding, @NonNull TextView fareLabel,
      @NonNull RelativeLayout fareLayout, @NonNull TextView fareText, @NonNull ImageView fareImage,
      @NonNull CardView summaryCard, @NonNull RelativeLayout summaryLayout,
      @NonNull TextView summaryTitle, @NonNull TextView summaryText,
      @NonNull RelativeLayout noteLayout, @NonNull RecyclerView itemList,
      @NonNull SuspiciousActivityLayoutBinding suspiciousBinding, @NonNull ImageView statusImage,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView statusText, @NonNull RelativeLayout footerLayout,
      @NonNull TextView footerTitle, @NonNull TextView footerText,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout extrasLayout,
      @NonNull TextView extrasTitle, @NonNull LinearLayout paymentLayout,
      @NonNull TextView paymentTitle, @NonNull TextView paymentText,
      @NonNull TextView paymentTotal, @NonNull ImageView customerImageView, @NonNull ImageView ratingImage, @NonNull View tvTripDetailsRoundTrip) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pickupLabel = pickupLabel;
    this.driverAvatar = driverAvatar;
    this.driverName = driverName;
    this.driverCard = driverCard;
    this.vehicleLabel = vehicleLabel;
    this.vehicleText = vehicleText;
    this.vehicleImage = vehicleImage;
    this.timelineBinding = timelineBinding;
    this.fareLabel = fareLabel;
    this.fareLayout = fareLayout;
    this.fareText = fareText;
    this.fareImage = fareImage;
    this.summaryCard = summaryCard;
    this.summaryLayout = summaryLayout;
    this.summaryTitle = summaryTitle;
    this.summaryText = summaryText;
    this.noteLayout = noteLayout;
    this.itemList = itemList;
    this.suspiciousBinding = suspiciousBinding;
    this.statusImage = statusImage;
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerText = footerText;
    this.detailsLayout = detailsLayout;
    this.extrasLayout = extrasLayout;
    this.extrasTitle = extrasTitle;
    this.paymentLayout = paymentLayout;
    this.paymentTitle = paymentTitle;
    this.paymentText = paymentText;
    this.paymentTotal = paymentTotal;
    this.customerImageView = customerImageView;
    this.ratingImage = ratingImage;
    this.tvTripDetailsRoundTrip = tvTripDetailsRoundTrip;
  }

  /**
   * Returns the CoordinatorLayout given to bind, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentalTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentalTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root; with true,
    // the inflater would return parent and the root cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_rental_trip_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentalTripDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every lookup below follows the same pattern: set id, look up, and break to the error path on
    // null. The first absent view in this order is the one reported, and later ids are never
    // checked.
    missingId: {
      // This layout's app bar id is appBar, not app_bar; each R.id reference here must match an id
      // declared in activity_rental_trip_detail.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pickup_label;
      TextView pickupLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupLabel == null) {
        break missingId;
      }

      id = R.id.driver_avatar;
      CircularImageView driverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (driverAvatar == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      // Several ids differ from their field names: driver_info_container goes to driverCard,
      // vehicle_info to vehicleText, and invoice_image to fareImage. Renaming either side needs
      // the other kept in step.
      id = R.id.driver_info_container;
      RelativeLayout driverCard = ViewBindings.findChildViewById(rootView, id);
      if (driverCard == null) {
        break missingId;
      }

      id = R.id.vehicle_label;
      TextView vehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_info;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.timeline_layout;
      // The include's root is looked up as a plain View so that its presence can be checked before
      // it is handed to the nested binding.
      View timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method directly and skips the
      // missing-view message below; break happens only on this method's own null checks.
      LayoutRentalLocationTimelineBinding timelineBinding = LayoutRentalLocationTimelineBinding.bind(timelineLayout);

      id = R.id.fare_label;
      TextView fareLabel = ViewBindings.findChildViewById(rootView, id);
      if (fareLabel == null) {
        break missingId;
      }

      id = R.id.fare_container;
      RelativeLayout fareLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareLayout == null) {
        break missingId;
      }

      id = R.id.fare_amount;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.invoice_image;
      ImageView fareImage = ViewBindings.findChildViewById(rootView, id);
      if (fareImage == null) {
        break missingId;
      }

      // The panalty_notify_LL id is stored as summaryCard and must be a CardView in the layout, or
      // the assignment's cast fails.
      id = R.id.panalty_notify_LL;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.summary_card_root;
      RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // summary_amount_info is stored as summaryText.
      id = R.id.summary_amount_info;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.additional_note_layout;
      RelativeLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The second include is handled like timeline_layout: presence is checked here, then its
      // root is passed to SuspiciousActivityLayoutBinding.bind.
      id = R.id.suspicious_layout;
      View suspiciousLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspiciousLayout == null) {
        break missingId;
      }
      SuspiciousActivityLayoutBinding suspiciousBinding = SuspiciousActivityLayoutBinding.bind(suspiciousLayout);

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups, and id is not changed for it. If the root is
      // not a CoordinatorLayout, ClassCastException is thrown here, before status_text and the
      // later ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // TV_SignIn is bound as a RelativeLayout named footerLayout; a view of another class under
      // that id would fail the cast on assignment.
      id = R.id.TV_SignIn;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_title;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extrasLayout = ViewBindings.findChildViewById(rootView, id);
      if (extrasLayout == null) {
        break missingId;
      }

      id = R.id.extra_title;
      TextView extrasTitle = ViewBindings.findChildViewById(rootView, id);
      if (extrasTitle == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // payment_method is stored as paymentText and payment_charge as paymentTotal.
      id = R.id.payment_method;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.payment_charge;
      TextView paymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotal == null) {
        break missingId;
      }

      id = R.id.customerImageView;
      ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerImageView == null) {
        break missingId;
      }

      id = R.id.ratingImage;
      ImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      // No specific class is required here, since the result is assigned to View.
      id = R.id.tvTripDetailsRoundTrip;
      View tvTripDetailsRoundTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDetailsRoundTrip == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; the cast already succeeded
      // above, so both fields refer to the same object.
      return new ActivityRentalTripDetailBinding((CoordinatorLayout) rootView, appBar, pickupLabel,
          driverAvatar, driverName, driverCard, vehicleLabel, vehicleText, vehicleImage,
          timelineBinding, fareLabel, fareLayout, fareText, fareImage, summaryCard, summaryLayout,
          summaryTitle, summaryText, noteLayout, itemList, suspiciousBinding, statusImage, toolbar,
          coordinatorLayout, statusText, footerLayout, footerTitle, footerText, detailsLayout,
          extrasLayout, extrasTitle, paymentLayout, paymentTitle, paymentText, paymentTotal, customerImageView, ratingImage, tvTripDetailsRoundTrip);
    }
    // For example, if summary_title is absent, every id after it stays unchecked and the message
    // ends with a resource name ending in id/summary_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
