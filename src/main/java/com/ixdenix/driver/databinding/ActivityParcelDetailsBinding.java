/*
 * Gives typed access to the views of the parcel-details layout so callers can use them without
 * their own lookups. The flow is inflate, then bind, then the private constructor. inflate builds
 * the layout from R.layout.activity_parcel_details and passes its root to bind. bind searches for
 * each required child by ID in a fixed order and creates an instance only after every search
 * succeeds. The first ID that is not found stops the search and is reported by resource name in a
 * NullPointerException, so no instance ever holds a null field. The root must be a
 * CoordinatorLayout, and getRoot returns that same view for the caller to attach or display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.utility.customview.CircularImageView;

/**
 * Each field is final and is set once by the private constructor, which only bind calls in this
 * class, so an instance is a fixed snapshot of one inflated hierarchy. Binding the same root again
 * builds a new holder over the same views rather than refreshing this one.
 */
public final class ActivityParcelDetailsBinding implements ViewBinding {
  /**
   * This is the root of the bound hierarchy and what getRoot returns. bind stores the same object
   * here and in the public root field, so the two always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind finds this view with a literal integer ID rather than an R.id constant, but the null
   * check and the cast work the same way as for the others.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView customerViewAddressTxt;

  @NonNull
  public final TextView customerViewIdTxt;

  @NonNull
  public final TextView customerViewIsPaidTxt;

  @NonNull
  public final CircularImageView customerViewProfileImage;

  @NonNull
  public final TextView customerViewProfileNameTxt;

  @NonNull
  public final RelativeLayout customerViewProfileRelativeLay;

  @NonNull
  public final TextView customerViewTitleTxt;

  /**
   * This field is declared as plain View, so any widget class at its ID is accepted and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoCustomerNameTxt;

  @NonNull
  public final TextView infoParcelAmountTxt;

  @NonNull
  public final TextView infoParcelTypeTxt;

  @NonNull
  public final TextView infoParcelWeightTxt;

  @NonNull
  public final TextView infoPickupStoreTxt;

  @NonNull
  public final View infoSeparator;

  @NonNull
  public final ImageView infoTotalSellTypeDownImgView;

  @NonNull
  public final ImageView infoTotalSellTypeRightImgView;

  @NonNull
  public final ImageView infoTotalSellTypeUpImgView;

  @NonNull
  public final TextView infoTotalSellTypeTxt;

  @NonNull
  public final RelativeLayout infoTotalSellTypeView;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final CardView ongoingCallSupportCard;

  @NonNull
  public final TextView ongoingCallSupportContactSupportTxt;

  @NonNull
  public final TextView ongoingCallSupportIconTxt;

  @NonNull
  public final ImageView ongoingCallSupportImg;

  @NonNull
  public final CardView ongoingContactCardView;

  @NonNull
  public final ImageView ongoingContactCenterImageView;

  @NonNull
  public final ImageView ongoingContactImageView;

  @NonNull
  public final RelativeLayout ongoingContactLine;

  @NonNull
  public final RelativeLayout ongoingContactTimeLine;

  @NonNull
  public final TextView ongoingHeaderTxtLay;

  @NonNull
  public final TextView receiverDetailsTxt;

  @NonNull
  public final TextView receiverNameTxt;

  @NonNull
  public final RelativeLayout receiverPhoneAddView;

  /**
   * This is not a child lookup: bind casts the root it was given, so this is the same
   * CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView senderImgView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView totalSellTypeCardView;

  @NonNull
  public final CardView totalSellValueCardView;

  @NonNull
  public final TextView totalSellValueDetailsTxt;

  @NonNull
  public final RelativeLayout totalSellValueParcelWeightLay;

  @NonNull
  public final TextView totalSellValueParcelWeightTxt;

  @NonNull
  public final TextView totalSellValueParcelWeightUnitTxt;

  @NonNull
  public final CardView totalSellValueView;

  @NonNull
  public final LinearLayout totalSellValueViewLay;

  @NonNull
  public final TextView totalValueTxt;

  @NonNull
  public final TextView totalValueUnitTxt;

  @NonNull
  public final CardView totalWeightCardView;

  @NonNull
  public final TextView totalWeightDetailsTxt;

  @NonNull
  public final TextView totalWeightTxt;

  @NonNull
  public final TextView totalWeightUnitTxt;

  /**
   * From here down, several fields (cardView2, the relativeLayout fields, the earning cards,
   * coordinatorLayout) are declared as plain View. Code that needs methods of a more specific
   * widget on them has to cast at the point of use.
   */
  @NonNull
  public final View cardView2;

  @NonNull
  public final View relativeLayout2;

  @NonNull
  public final View relativeLayout3;

  @NonNull
  public final View relativeLayout6;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView orderIdTextView;

  @NonNull
  public final View tripEarningCardView;

  @NonNull
  public final View totalEarningCv;

  @NonNull
  public final View ixdenixPayCv;

  @NonNull
  public final ImageView ratingImageView;

  @NonNull
  public final TextView yourRatingText;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View relativeLayout1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView customerImageView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * This is filled by its own child lookup in bind and is a separate reference from the root
   * CoordinatorLayout held in root and rootView.
   */
  @NonNull
  public final View coordinatorLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView22;

  /**
   * The constructor takes one argument per public field plus the private root, and it does no
   * checking, because bind has already rejected any missing view. Many parameters share a type
   * (TextView, View, ImageView), so the argument order in bind's call must match this list
   * exactly; a swap would still compile and would quietly wire the wrong views to fields.
   */
  private ActivityParcelDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView customerViewAddressTxt,
      @NonNull TextView customerViewIdTxt, @NonNull TextView customerViewIsPaidTxt,
      @NonNull CircularImageView customerViewProfileImage,
      @NonNull TextView customerViewProfileNameTxt,
      @NonNull RelativeLayout customerViewProfileRelativeLay,
      @NonNull TextView customerViewTitleTxt, @NonNull View divider,
      @NonNull TextView infoCustomerNameTxt, @NonNull TextView infoParcelAmountTxt,
      @NonNull TextView infoParcelTypeTxt, @NonNull TextView infoParcelWeightTxt,
      @NonNull TextView infoPickupStoreTxt, @NonNull View infoSeparator,
      @NonNull ImageView infoTotalSellTypeDownImgView,
      @NonNull ImageView infoTotalSellTypeRightImgView,
      @NonNull ImageView infoTotalSellTypeUpImgView, @NonNull TextView infoTotalSellTypeTxt,
      @NonNull RelativeLayout infoTotalSellTypeView, @NonNull TextView infoTxt,
      @NonNull CardView ongoingCallSupportCard, @NonNull TextView ongoingCallSupportContactSupportTxt,
      @NonNull TextView ongoingCallSupportIconTxt, @NonNull ImageView ongoingCallSupportImg,
      @NonNull CardView ongoingContactCardView, @NonNull ImageView ongoingContactCenterImageView,
      @NonNull ImageView ongoingContactImageView, @NonNull RelativeLayout ongoingContactLine,
      @NonNull RelativeLayout ongoingContactTimeLine, @NonNull TextView ongoingHeaderTxtLay,
      @NonNull TextView receiverDetailsTxt, @NonNull TextView receiverNameTxt,
      @NonNull RelativeLayout receiverPhoneAddView, @NonNull CoordinatorLayout root,
      @NonNull ImageView senderImgView, @NonNull Toolbar toolbar,
      @NonNull CardView totalSellTypeCardView, @NonNull CardView totalSellValueCardView,
      @NonNull TextView totalSellValueDetailsTxt,
      @NonNull RelativeLayout totalSellValueParcelWeightLay,
      @NonNull TextView totalSellValueParcelWeightTxt,
      @NonNull TextView totalSellValueParcelWeightUnitTxt,
      @NonNull CardView totalSellValueView, @NonNull LinearLayout totalSellValueViewLay,
      @NonNull TextView totalValueTxt, @NonNull TextView totalValueUnitTxt,
      @NonNull CardView totalWeightCardView, @NonNull TextView totalWeightDetailsTxt,
      @NonNull TextView totalWeightTxt, @NonNull TextView totalWeightUnitTxt, @NonNull View cardView2, @NonNull View relativeLayout2, @NonNull View relativeLayout3, @NonNull View relativeLayout6, @NonNull TextView textView15, @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView textView18, @NonNull TextView orderIdTextView, @NonNull View tripEarningCardView, @NonNull View totalEarningCv, @NonNull View ixdenixPayCv, @NonNull ImageView ratingImageView, @NonNull TextView yourRatingText, @NonNull TextView textView14, @NonNull TextView textView5, @NonNull TextView textView12, @NonNull TextView textView24, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull View relativeLayout1, @NonNull TextView textView4, @NonNull ImageView customerImageView, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull View coordinatorLayout, @NonNull TextView textView13, @NonNull TextView textView3, @NonNull TextView textView17, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView1, @NonNull TextView textView22) {
    // These assignments do not follow the parameter order. That does no harm, because each line
    // copies one parameter into its same-named final field and nothing reads a field during
    // construction. Java requires every final field to be assigned exactly once before the
    // constructor returns, so a new field needs both a parameter and a line here, or the class
    // will not compile.
    this.textView22 = textView22;
    this.textView1 = textView1;
    this.textView7 = textView7;
    this.textView6 = textView6;
    this.textView17 = textView17;
    this.textView3 = textView3;
    this.textView13 = textView13;
    this.coordinatorLayout = coordinatorLayout;
    this.textView9 = textView9;
    this.textView8 = textView8;
    this.customerImageView = customerImageView;
    this.textView4 = textView4;
    this.relativeLayout1 = relativeLayout1;
    this.textView2 = textView2;
    this.imageView2 = imageView2;
    this.textView24 = textView24;
    this.textView12 = textView12;
    this.textView5 = textView5;
    this.textView14 = textView14;
    this.yourRatingText = yourRatingText;
    this.ratingImageView = ratingImageView;
    this.ixdenixPayCv = ixdenixPayCv;
    this.totalEarningCv = totalEarningCv;
    this.tripEarningCardView = tripEarningCardView;
    this.orderIdTextView = orderIdTextView;
    this.textView18 = textView18;
    this.textView21 = textView21;
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.customerViewAddressTxt = customerViewAddressTxt;
    this.customerViewIdTxt = customerViewIdTxt;
    this.customerViewIsPaidTxt = customerViewIsPaidTxt;
    this.customerViewProfileImage = customerViewProfileImage;
    this.customerViewProfileNameTxt = customerViewProfileNameTxt;
    this.customerViewProfileRelativeLay = customerViewProfileRelativeLay;
    this.customerViewTitleTxt = customerViewTitleTxt;
    this.divider = divider;
    this.infoCustomerNameTxt = infoCustomerNameTxt;
    this.infoParcelAmountTxt = infoParcelAmountTxt;
    this.infoParcelTypeTxt = infoParcelTypeTxt;
    this.infoParcelWeightTxt = infoParcelWeightTxt;
    this.infoPickupStoreTxt = infoPickupStoreTxt;
    this.infoSeparator = infoSeparator;
    this.infoTotalSellTypeDownImgView = infoTotalSellTypeDownImgView;
    this.infoTotalSellTypeRightImgView = infoTotalSellTypeRightImgView;
    this.infoTotalSellTypeUpImgView = infoTotalSellTypeUpImgView;
    this.infoTotalSellTypeTxt = infoTotalSellTypeTxt;
    this.infoTotalSellTypeView = infoTotalSellTypeView;
    this.infoTxt = infoTxt;
    this.ongoingCallSupportCard = ongoingCallSupportCard;
    this.ongoingCallSupportContactSupportTxt = ongoingCallSupportContactSupportTxt;
    this.ongoingCallSupportIconTxt = ongoingCallSupportIconTxt;
    this.ongoingCallSupportImg = ongoingCallSupportImg;
    this.ongoingContactCardView = ongoingContactCardView;
    this.ongoingContactCenterImageView = ongoingContactCenterImageView;
    this.ongoingContactImageView = ongoingContactImageView;
    this.ongoingContactLine = ongoingContactLine;
    this.ongoingContactTimeLine = ongoingContactTimeLine;
    this.ongoingHeaderTxtLay = ongoingHeaderTxtLay;
    this.receiverDetailsTxt = receiverDetailsTxt;
    this.receiverNameTxt = receiverNameTxt;
    this.receiverPhoneAddView = receiverPhoneAddView;
    this.root = root;
    this.senderImgView = senderImgView;
    this.toolbar = toolbar;
    this.totalSellTypeCardView = totalSellTypeCardView;
    this.totalSellValueCardView = totalSellValueCardView;
    this.totalSellValueDetailsTxt = totalSellValueDetailsTxt;
    this.totalSellValueParcelWeightLay = totalSellValueParcelWeightLay;
    this.totalSellValueParcelWeightTxt = totalSellValueParcelWeightTxt;
    this.totalSellValueParcelWeightUnitTxt = totalSellValueParcelWeightUnitTxt;
    this.totalSellValueView = totalSellValueView;
    this.totalSellValueViewLay = totalSellValueViewLay;
    this.totalValueTxt = totalValueTxt;
    this.totalValueUnitTxt = totalValueUnitTxt;
    this.totalWeightCardView = totalWeightCardView;
    this.totalWeightDetailsTxt = totalWeightDetailsTxt;
    this.totalWeightTxt = totalWeightTxt;
    this.totalWeightUnitTxt = totalWeightUnitTxt;
    this.cardView2 = cardView2;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout6 = relativeLayout6;
    this.textView15 = textView15;
    this.textView19 = textView19;
  }

  /**
   * This fulfils ViewBinding by returning the CoordinatorLayout that bind received. It narrows the
   * declared return type from View, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the layout root gets no parent-derived layout params and stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityParcelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * It inflates and then binds in one step. If the layout lacks any required view, the exception
   * comes from bind and no binding is returned.
   */
  @NonNull
  public static ActivityParcelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params. Attaching through
    // inflate would make it return parent instead of the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.activity_parcel_details, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added as the parent's last
    // child, after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view passed on is always the layout's own root, whether or not it was attached above.
    return bind(root);
  }

  /**
   * It accepts any view expected to be the root of this layout, including one inflated elsewhere.
   * It walks the required IDs in a fixed sequence; a null result breaks out of the labeled block
   * with id still holding the ID that failed, and reaching the end builds the instance.
   */
  @NonNull
  public static ActivityParcelDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and can
    // name the missing view in the exception.
    int id;
    // The labeled block acts as a single failure exit. Its last statement is a return, so control
    // reaches the code after the block only through a break.
    missingId: {
      // This lookup uses a literal integer where the others use R.id constants. findChildViewById
      // treats it the same way, and if it is missing, the error message shows whatever name the
      // resource table holds for that number.
      id = 2131361940;
      // findChildViewById returns null when no view below rootView has this ID. Assigning the
      // result to an AppBarLayout variable also casts it, so a view of another class at this ID
      // throws ClassCastException instead of being reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each later step follows the same pattern: set id, search, break on null. Setting id before
      // the search keeps the message accurate. If the assignment came after the check, a missing
      // customer_view_address_txt would be reported under the previous step's ID.
      id = R.id.customer_view_address_txt;
      TextView customerViewAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (customerViewAddressTxt == null) {
        break missingId;
      }

      id = R.id.customer_view_id_txt;
      TextView customerViewIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (customerViewIdTxt == null) {
        break missingId;
      }

      id = R.id.customer_view_is_paid_txt;
      TextView customerViewIsPaidTxt = ViewBindings.findChildViewById(rootView, id);
      if (customerViewIsPaidTxt == null) {
        break missingId;
      }

      // The result is cast to the project's CircularImageView, so the layout must place that class
      // or a subclass at this ID, or binding fails with ClassCastException.
      id = R.id.customer_view_profile_image;
      CircularImageView customerViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (customerViewProfileImage == null) {
        break missingId;
      }

      id = R.id.customer_view_profile_name_txt;
      TextView customerViewProfileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (customerViewProfileNameTxt == null) {
        break missingId;
      }

      id = R.id.customer_view_profile_relative_lay;
      RelativeLayout customerViewProfileRelativeLay = ViewBindings.findChildViewById(rootView, id);
      if (customerViewProfileRelativeLay == null) {
        break missingId;
      }

      id = R.id.customer_view_title_txt;
      TextView customerViewTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (customerViewTitleTxt == null) {
        break missingId;
      }

      // The local is typed as View, so this step checks only that the ID exists; no cast beyond
      // View can fail.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_customer_name_txt;
      TextView infoCustomerNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoCustomerNameTxt == null) {
        break missingId;
      }

      id = R.id.info_parcel_amount_txt;
      TextView infoParcelAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoParcelAmountTxt == null) {
        break missingId;
      }

      id = R.id.info_parcel_type_txt;
      TextView infoParcelTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoParcelTypeTxt == null) {
        break missingId;
      }

      id = R.id.info_parcel_weight_txt;
      TextView infoParcelWeightTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoParcelWeightTxt == null) {
        break missingId;
      }

      id = R.id.info_pickup_store_txt;
      TextView infoPickupStoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoPickupStoreTxt == null) {
        break missingId;
      }

      id = R.id.info_separator;
      View infoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (infoSeparator == null) {
        break missingId;
      }

      id = R.id.info_total_sell_type_down_img_view;
      ImageView infoTotalSellTypeDownImgView = ViewBindings.findChildViewById(rootView, id);
      if (infoTotalSellTypeDownImgView == null) {
        break missingId;
      }

      id = R.id.info_total_sell_type_right_img_view;
      ImageView infoTotalSellTypeRightImgView = ViewBindings.findChildViewById(rootView, id);
      if (infoTotalSellTypeRightImgView == null) {
        break missingId;
      }

      id = R.id.info_total_sell_type_up_img_view;
      ImageView infoTotalSellTypeUpImgView = ViewBindings.findChildViewById(rootView, id);
      if (infoTotalSellTypeUpImgView == null) {
        break missingId;
      }

      id = R.id.info_total_sell_type_txt;
      TextView infoTotalSellTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTotalSellTypeTxt == null) {
        break missingId;
      }

      // The three ImageView arrows above and this RelativeLayout are all required. Removing any of
      // them from the layout makes bind throw, even if no caller uses that view.
      id = R.id.info_total_sell_type_view;
      RelativeLayout infoTotalSellTypeView = ViewBindings.findChildViewById(rootView, id);
      if (infoTotalSellTypeView == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.ongoing_call_support_card;
      CardView ongoingCallSupportCard = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCallSupportCard == null) {
        break missingId;
      }

      id = R.id.ongoing_call_support_contact_support_txt;
      TextView ongoingCallSupportContactSupportTxt = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCallSupportContactSupportTxt == null) {
        break missingId;
      }

      id = R.id.ongoing_call_support_icon_txt;
      TextView ongoingCallSupportIconTxt = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCallSupportIconTxt == null) {
        break missingId;
      }

      id = R.id.ongoing_call_support_img;
      ImageView ongoingCallSupportImg = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCallSupportImg == null) {
        break missingId;
      }

      id = R.id.ongoing_contact_card_view;
      CardView ongoingContactCardView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactCardView == null) {
        break missingId;
      }

      id = R.id.ongoing_contact_center_image_view;
      ImageView ongoingContactCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactCenterImageView == null) {
        break missingId;
      }

      id = R.id.ongoing_contact_image_view;
      ImageView ongoingContactImageView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactImageView == null) {
        break missingId;
      }

      id = R.id.ongoing_contact_line;
      RelativeLayout ongoingContactLine = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactLine == null) {
        break missingId;
      }

      id = R.id.ongoing_contact_time_line;
      RelativeLayout ongoingContactTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContactTimeLine == null) {
        break missingId;
      }

      id = R.id.ongoing_header_txt_lay;
      TextView ongoingHeaderTxtLay = ViewBindings.findChildViewById(rootView, id);
      if (ongoingHeaderTxtLay == null) {
        break missingId;
      }

      id = R.id.receiver_details_txt;
      TextView receiverDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiverDetailsTxt == null) {
        break missingId;
      }

      id = R.id.receiver_name_txt;
      TextView receiverNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTxt == null) {
        break missingId;
      }

      id = R.id.receiver_phone_add_view;
      RelativeLayout receiverPhoneAddView = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneAddView == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly. A layout whose root is not a
      // CoordinatorLayout therefore fails here with ClassCastException, before the lookups from
      // sender_img_view onward run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.sender_img_view;
      ImageView senderImgView = ViewBindings.findChildViewById(rootView, id);
      if (senderImgView == null) {
        break missingId;
      }

      // The cast is to the AndroidX appcompat Toolbar, so a platform android.widget.Toolbar at
      // this ID would fail with ClassCastException rather than bind.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_sell_type_card_view;
      CardView totalSellTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (totalSellTypeCardView == null) {
        break missingId;
      }

      id = R.id.total_sell_value_card_view;
      CardView totalSellValueCardView = ViewBindings.findChildViewById(rootView, id);
      if (totalSellValueCardView == null) {
        break missingId;
      }

      id = R.id.total_sell_value_details_txt;
      TextView totalSellValueDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSellValueDetailsTxt == null) {
        break missingId;
      }

      id = R.id.total_sell_value_parcel_weight_lay;
      RelativeLayout totalSellValueParcelWeightLay = ViewBindings.findChildViewById(rootView, id);
      if (totalSellValueParcelWeightLay == null) {
        break missingId;
      }

      id = R.id.total_sell_value_parcel_weight_txt;
      TextView totalSellValueParcelWeightTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSellValueParcelWeightTxt == null) {
        break missingId;
      }

      id = R.id.total_sell_value_parcel_weight_unit_txt;
      TextView totalSellValueParcelWeightUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSellValueParcelWeightUnitTxt == null) {
        break missingId;
      }

      id = R.id.total_sell_value_view;
      CardView totalSellValueView = ViewBindings.findChildViewById(rootView, id);
      if (totalSellValueView == null) {
        break missingId;
      }

      id = R.id.total_sell_value_view_lay;
      LinearLayout totalSellValueViewLay = ViewBindings.findChildViewById(rootView, id);
      if (totalSellValueViewLay == null) {
        break missingId;
      }

      id = R.id.total_value_txt;
      TextView totalValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTxt == null) {
        break missingId;
      }

      id = R.id.total_value_unit_txt;
      TextView totalValueUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalValueUnitTxt == null) {
        break missingId;
      }

      id = R.id.total_weight_card_view;
      CardView totalWeightCardView = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightCardView == null) {
        break missingId;
      }

      id = R.id.total_weight_details_txt;
      TextView totalWeightDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightDetailsTxt == null) {
        break missingId;
      }

      id = R.id.total_weight_txt;
      TextView totalWeightTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightTxt == null) {
        break missingId;
      }

      id = R.id.total_weight_unit_txt;
      TextView totalWeightUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightUnitTxt == null) {
        break missingId;
      }

      // Like the fields they fill, several lookups from here on keep the plain View type, so for
      // these IDs only presence is checked.
      id = R.id.cardView2;
      View cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      View relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      View relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      View relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.orderIdTextView;
      TextView orderIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTextView == null) {
        break missingId;
      }

      id = R.id.tripEarningCardView;
      View tripEarningCardView = ViewBindings.findChildViewById(rootView, id);
      if (tripEarningCardView == null) {
        break missingId;
      }

      id = R.id.totalEarningCv;
      View totalEarningCv = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningCv == null) {
        break missingId;
      }

      id = R.id.ixdenixPayCv;
      View ixdenixPayCv = ViewBindings.findChildViewById(rootView, id);
      if (ixdenixPayCv == null) {
        break missingId;
      }

      id = R.id.ratingImageView;
      ImageView ratingImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView == null) {
        break missingId;
      }

      id = R.id.yourRatingText;
      TextView yourRatingText = ViewBindings.findChildViewById(rootView, id);
      if (yourRatingText == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      View relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.customerImageView;
      ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerImageView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // This is an ordinary child lookup by ID, separate from the root cast earlier. Both views
      // end up in the binding as different fields.
      id = R.id.coordinatorLayout;
      View coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // This is the last check. If it passes, every local is non-null, so the constructor below
      // never receives a null argument.
      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The first one casts rootView
      // again, which yields the same object already held in root.
      return new ActivityParcelDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          customerViewAddressTxt, customerViewIdTxt, customerViewIsPaidTxt,
          customerViewProfileImage, customerViewProfileNameTxt, customerViewProfileRelativeLay,
          customerViewTitleTxt, divider, infoCustomerNameTxt, infoParcelAmountTxt,
          infoParcelTypeTxt, infoParcelWeightTxt, infoPickupStoreTxt, infoSeparator,
          infoTotalSellTypeDownImgView, infoTotalSellTypeRightImgView, infoTotalSellTypeUpImgView,
          infoTotalSellTypeTxt, infoTotalSellTypeView, infoTxt, ongoingCallSupportCard,
          ongoingCallSupportContactSupportTxt, ongoingCallSupportIconTxt, ongoingCallSupportImg,
          ongoingContactCardView, ongoingContactCenterImageView, ongoingContactImageView,
          ongoingContactLine, ongoingContactTimeLine, ongoingHeaderTxtLay, receiverDetailsTxt,
          receiverNameTxt, receiverPhoneAddView, root, senderImgView, toolbar, totalSellTypeCardView,
          totalSellValueCardView, totalSellValueDetailsTxt, totalSellValueParcelWeightLay,
          totalSellValueParcelWeightTxt, totalSellValueParcelWeightUnitTxt, totalSellValueView,
          totalSellValueViewLay, totalValueTxt, totalValueUnitTxt, totalWeightCardView,
          totalWeightDetailsTxt, totalWeightTxt, totalWeightUnitTxt, cardView2, relativeLayout2, relativeLayout3, relativeLayout6, textView15, textView19, textView21, textView18, orderIdTextView, tripEarningCardView, totalEarningCv, ixdenixPayCv, ratingImageView, yourRatingText, textView14, textView5, textView12, textView24, imageView2, textView2, relativeLayout1, textView4, customerImageView, textView8, textView9, coordinatorLayout, textView13, textView3, textView17, textView6, textView7, textView1, textView22);
    }
    // Control reaches here only through a break. getResourceName turns the failing integer into
    // its package:type/entry form. For example, a missing info_txt is reported by its resource
    // name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by a NullPointerException carrying that name. Callers that want
    // to recover must catch it, since bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
