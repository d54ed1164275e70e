/*
 * Holds typed references to every required view of the ride details screen under a
 * CoordinatorLayout root, plus a nested SuspiciousActivityLayoutBinding for an included section.
 * Both inflate overloads inflate the layout and hand its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind looks the views up one by one in a fixed order and stops at
 * the first ID not found, throwing a NullPointerException that names it. So a returned binding
 * always has all of its final fields set, each assigned once in the constructor.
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

public final class ActivityRideDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under the ID appBar, not under the field's name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CircularImageView driverAvatar;

  @NonNull
  public final TextView distanceText;

  /**
   * Found under the ID error_btn, which does not match the field name, so search for error_btn
   * when tracing this view in the layout.
   */
  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final TextView dropText;

  @NonNull
  public final TextView fareText;

  @NonNull
  public final ImageView pickupIcon;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final TextView noteValueText;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Found under the ID summary_card.
   */
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final RelativeLayout paymentLayout;

  @NonNull
  public final RecyclerView routeList;

  /**
   * Wraps the included section's root view; that section's own children are bound by
   * SuspiciousActivityLayoutBinding.bind, not by this class's lookups.
   */
  @NonNull
  public final SuspiciousActivityLayoutBinding suspiciousActivity;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView: bind casts the root once and passes it to the constructor for both
   * parameters.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final TextView pickupText;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final LinearLayout leftSection;

  @NonNull
  public final TextView reasonValueText;

  @NonNull
  public final LinearLayout rightSection;

  @NonNull
  public final TextView timeText;

  /**
   * Found under the ID rideTitleText, not titleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView customerImageView;

  /**
   * Arguments are positional, and many neighbouring parameters share a type, such as the runs of
   * TextView and RelativeLayout values. A swapped argument in bind would compile yet store the
   * wrong view, so the call there must match this order exactly.
   */
  private ActivityRideDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cancelText,
      @NonNull CircularImageView driverAvatar, @NonNull TextView distanceText,
      @NonNull RelativeLayout cancelLayout, @NonNull RecyclerView feedbackList,
      @NonNull TextView dropText, @NonNull TextView fareText, @NonNull ImageView pickupIcon,
      @NonNull TextView noteText, @NonNull RelativeLayout feedbackLayout,
      @NonNull TextView noteValueText, @NonNull ImageView statusIcon,
      @NonNull CardView summaryCard, @NonNull RelativeLayout headerLayout,
      @NonNull TextView paymentAmountText, @NonNull TextView paymentText,
      @NonNull RelativeLayout paymentLayout, @NonNull RecyclerView routeList,
      @NonNull SuspiciousActivityLayoutBinding suspiciousActivity,
      @NonNull ImageView shareIcon, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull TextView pickupText,
      @NonNull RelativeLayout statusLayout, @NonNull TextView statusText,
      @NonNull TextView reasonText, @NonNull LinearLayout footerSection,
      @NonNull LinearLayout leftSection, @NonNull TextView reasonValueText,
      @NonNull LinearLayout rightSection, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull ImageView customerImageView) {
    // These are plain stores with no checks, so non-null holds only because bind looked each view
    // up first.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cancelText = cancelText;
    this.driverAvatar = driverAvatar;
    this.distanceText = distanceText;
    this.cancelLayout = cancelLayout;
    this.feedbackList = feedbackList;
    this.dropText = dropText;
    this.fareText = fareText;
    this.pickupIcon = pickupIcon;
    this.noteText = noteText;
    this.feedbackLayout = feedbackLayout;
    this.noteValueText = noteValueText;
    this.statusIcon = statusIcon;
    this.summaryCard = summaryCard;
    this.headerLayout = headerLayout;
    this.paymentAmountText = paymentAmountText;
    this.paymentText = paymentText;
    this.paymentLayout = paymentLayout;
    this.routeList = routeList;
    this.suspiciousActivity = suspiciousActivity;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    this.coordinatorRoot = coordinatorRoot;
    this.pickupText = pickupText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.reasonText = reasonText;
    this.footerSection = footerSection;
    this.leftSection = leftSection;
    this.reasonValueText = reasonValueText;
    this.rightSection = rightSection;
    this.timeText = timeText;
    this.titleText = titleText;
    this.customerImageView = customerImageView;
  }

  /**
   * Returns the CoordinatorLayout root, the same instance as coordinatorRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is built without a parent, so no
   * container layout parameters are applied and it is not attached anywhere.
   */
  @NonNull
  public static ActivityRideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than parent, which is what
    // bind expects, while parent still supplies layout parameters. Attaching is then done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ride_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, because its lookups search only beneath
    // root.
    return bind(root);
  }

  /**
   * Every lookup goes through ViewBindings.findChildViewById on rootView, so IDs are searched
   * among the root's descendants; the root itself is taken by a cast instead.
   */
  @NonNull
  public static ActivityRideDetailsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup break straight to the error path below, while the
    // success path returns from inside it.
    missingId: {
      // Lookup order decides which ID is reported when several are absent: a layout missing both
      // appBar and toolbar gets a message naming appBar, because appBar is checked first.
      id = R.id.appBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.driverAvatar;
      // findChildViewById is generic, so the cast to CircularImageView happens at this assignment.
      // A view of another class under driverAvatar throws ClassCastException instead of the
      // missing-view error.
      CircularImageView driverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (driverAvatar == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.error_btn;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.feedbackList;
      RecyclerView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.dropText;
      TextView dropText = ViewBindings.findChildViewById(rootView, id);
      if (dropText == null) {
        break missingId;
      }

      id = R.id.fareText;
      TextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      id = R.id.pickupIcon;
      ImageView pickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupIcon == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.noteValueText;
      TextView noteValueText = ViewBindings.findChildViewById(rootView, id);
      if (noteValueText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.summary_card;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.paymentAmountText;
      TextView paymentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      RelativeLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.routeList;
      RecyclerView routeList = ViewBindings.findChildViewById(rootView, id);
      if (routeList == null) {
        break missingId;
      }

      // Fetched as a plain View because only the included layout's root is needed here; the typed
      // children come from the nested bind on the next step.
      id = R.id.suspiciousActivity;
      View suspiciousActivity = ViewBindings.findChildViewById(rootView, id);
      if (suspiciousActivity == null) {
        break missingId;
      }
      // Runs only after the include root was found, so the nested bind is never handed null.
      SuspiciousActivityLayoutBinding binding_suspiciousActivity = SuspiciousActivityLayoutBinding.bind(suspiciousActivity);

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. If the view passed in is not a
      // CoordinatorLayout, this line throws ClassCastException rather than the missing-view
      // NullPointerException.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.pickupText;
      TextView pickupText = ViewBindings.findChildViewById(rootView, id);
      if (pickupText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.footerSection;
      LinearLayout footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.leftSection;
      LinearLayout leftSection = ViewBindings.findChildViewById(rootView, id);
      if (leftSection == null) {
        break missingId;
      }

      id = R.id.reasonValueText;
      TextView reasonValueText = ViewBindings.findChildViewById(rootView, id);
      if (reasonValueText == null) {
        break missingId;
      }

      id = R.id.rightSection;
      LinearLayout rightSection = ViewBindings.findChildViewById(rootView, id);
      if (rightSection == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.rideTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.customerImageView;
      ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The nested binding object, not the
      // include's root View, is what gets stored.
      return new ActivityRideDetailsBinding(coordinatorRoot, appBarLayout, cancelText,
          driverAvatar, distanceText, cancelLayout, feedbackList, dropText, fareText, pickupIcon,
          noteText, feedbackLayout, noteValueText, statusIcon, summaryCard, headerLayout,
          paymentAmountText, paymentText, paymentLayout, routeList, binding_suspiciousActivity,
          shareIcon, toolbar, coordinatorRoot, pickupText, statusLayout, statusText, reasonText,
          footerSection, leftSection, reasonValueText, rightSection, timeText, titleText, customerImageView);
    }
    // Reached only through a break, so id still holds the failed lookup. getResourceName turns it
    // into a package:type/entry string, so a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
