/*
 * Binds the fragment_food_order_place layout, the largest of these bindings, with thirty-five
 * required child views under a RelativeLayout root. inflate creates the tree from that layout and
 * hands it to bind. bind then looks up each view by id in a fixed order and stops at the first one
 * that returns null. On success it passes every reference to the private constructor, which stores
 * them in final fields. On failure it throws NullPointerException naming the missing id, so a
 * layout edit that drops or renames any of these ids fails at bind time, not later when a field is
 * used.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

public final class FragmentFoodOrderPlaceBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. bind casts the incoming view to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Read from R.id.order_first_button, not first_button. The field name and the id differ here,
   * and the same holds for secondButton, titleText and subtitleText.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Typed as the androidx CardView. If the view at R.id.card is another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView extraText;

  /**
   * ConstraintLayout Group helpers. Setting visibility on a Group applies it to the views the
   * Group references, so callers can show or hide sets of views with one call.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * This field and the next two are typed only as View, so click listeners can be set directly,
   * but any subclass method needs a cast.
   */
  @NonNull
  public final View additionalInfoPlaceholder;

  @NonNull
  public final View btnFoodNotAvailable;

  @NonNull
  public final View cameraIcon;

  @NonNull
  public final ImageView prescriptionIv;

  @NonNull
  public final TextView tvUpdateCartInfo;

  /**
   * Arguments are matched by position to the call in bind. Many neighbouring parameters are
   * TextView, so swapping two would still compile but would point fields at the wrong views.
   */
  private FragmentFoodOrderPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout firstLinear,
      @NonNull LinearLayout secondLinear, @NonNull TextView headerText,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView badgeImage, @NonNull CardView card,
      @NonNull TextView cardText, @NonNull RelativeLayout footerLayout, @NonNull FrameLayout frame,
      @NonNull RecyclerView itemList, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView totalText,
      @NonNull TextView feeText, @NonNull TextView discountText, @NonNull TextView noteText,
      @NonNull TextView priceText, @NonNull TextView extraText, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull RelativeLayout bottomLayout, @NonNull View additionalInfoPlaceholder, @NonNull View btnFoodNotAvailable, @NonNull View cameraIcon, @NonNull ImageView prescriptionIv, @NonNull TextView tvUpdateCartInfo) {
    // Assignments follow the parameter order one to one. A new view needs a field, a parameter
    // here, an assignment, a lookup in bind and an argument in the constructor call.
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.constraintContainer = constraintContainer;
    this.firstLinear = firstLinear;
    this.secondLinear = secondLinear;
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.badgeImage = badgeImage;
    this.card = card;
    this.cardText = cardText;
    this.footerLayout = footerLayout;
    this.frame = frame;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.totalText = totalText;
    this.feeText = feeText;
    this.discountText = discountText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.extraText = extraText;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.bottomLayout = bottomLayout;
    this.additionalInfoPlaceholder = additionalInfoPlaceholder;
    this.btnFoodNotAvailable = btnFoodNotAvailable;
    this.cameraIcon = cameraIcon;
    this.prescriptionIv = prescriptionIv;
    this.tvUpdateCartInfo = tvUpdateCartInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodOrderPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout parameters. Attaching, if asked for,
    // happens below and calls addView on parent, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_food_order_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFoodOrderPlaceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Every null check breaks out of this labeled block. Control then skips the return and reaches
    // the exception code with id still set to the failing lookup.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.order_first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.order_second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.first_linear;
      LinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = R.id.second_linear;
      LinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by other bindings, but the search is limited to this
      // rootView, so only this layout's toolbar is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Read from R.id.order_title_text. The field is still called titleText.
      id = R.id.order_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.order_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Groups are looked up like any other view, so a layout without group_one fails here even
      // though a Group has no on-screen content of its own.
      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.additionalInfoPlaceholder;
      View additionalInfoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoPlaceholder == null) {
        break missingId;
      }

      id = R.id.btnFoodNotAvailable;
      View btnFoodNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnFoodNotAvailable == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      View cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      // Example: if every view up to cameraIcon is found but prescriptionIv is missing, id is
      // R.id.prescriptionIv at the break, the message names prescriptionIv, and tvUpdateCartInfo
      // is never looked up.
      id = R.id.prescriptionIv;
      ImageView prescriptionIv = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionIv == null) {
        break missingId;
      }

      id = R.id.tvUpdateCartInfo;
      TextView tvUpdateCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCartInfo == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups are non-null. The cast to RelativeLayout happens
      // here, after the lookups, so a wrong root type throws ClassCastException rather than the
      // missing-view error.
      return new FragmentFoodOrderPlaceBinding((RelativeLayout) rootView, appBar, firstButton,
          secondButton, constraintContainer, firstLinear, secondLinear, headerText, headerLayout,
          badgeImage, card, cardText, footerLayout, frame, itemList, toolbar, titleText,
          subtitleText, amountText, dateText, statusText, timeText, totalText, feeText, discountText,
          noteText, priceText, extraText, groupOne, groupTwo, bottomLayout, additionalInfoPlaceholder, btnFoodNotAvailable, cameraIcon, prescriptionIv, tvUpdateCartInfo);
    }
    // getResourceName maps the failing numeric id back to package:type/name text for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers of bind and inflate are not made to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
