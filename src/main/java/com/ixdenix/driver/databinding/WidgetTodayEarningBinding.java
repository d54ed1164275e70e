/*
 * Binds the child views of one earnings card layout to fields: earnings text, icons, info rows,
 * several shimmer placeholders, two BoostedQuestView instances, and digital-credit and due-amount
 * sections. inflate builds the tree from the layout resource and gives its root to bind. bind
 * looks up every required child by id in a fixed order, reuses the root CardView for one field,
 * and calls the private constructor only after all lookups succeed. The first id that fails is
 * thrown as a NullPointerException naming that resource. Adding a view means keeping the field,
 * constructor parameter, assignment, lookup and constructor call in step.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdenix.driver.R;
import com.ixdenix.driver.ui.core.quickaction.view.BoostedQuestView;

public final class WidgetTodayEarningBinding implements ViewBinding {
  /**
   * The root CardView returned by getRoot; the same object is also stored in cardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A BoostedQuestView found under the boostedQuestView id. boostedQuest holds a second view of
   * the same class under a different id, so the two must not be swapped.
   */
  @NonNull
  public final BoostedQuestView boostedQuestView;

  /**
   * One of several ShimmerFrameLayout fields, each bound to its own id: cardShimmer,
   * cardShimmerLayout, shimmerView, digitalCreditShimmer and todayEarningShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout cardShimmer;

  @NonNull
  public final ShimmerFrameLayout cardShimmerLayout;

  /**
   * Same object as rootView: it is cast from the root in bind rather than looked up, so it can
   * never be reported missing. summaryCard is a different, nested CardView.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, like dividerView, llSectionOne, loadingShimmer, rowThree,
   * rlDigitalCreditContainer, rlDueContainer and rlTodaysEarningContainer, so any
   * subclass-specific call needs a cast.
   */
  @NonNull
  public final View cardviewlayout;

  @NonNull
  public final TextView earningAvailable;

  @NonNull
  public final TextView earningTodayEarning;

  @NonNull
  public final RelativeLayout earningTodayView;

  @NonNull
  public final RelativeLayout earningTodaycontent;

  /**
   * The five ImageView fields from imageCalendar to imageMoney map to image_calendar, image_car,
   * image_clock, image_monitor and image_money.
   */
  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final ImageView imageCar;

  @NonNull
  public final ImageView imageClock;

  @NonNull
  public final ImageView imageMonitor;

  @NonNull
  public final ImageView imageMoney;

  /**
   * The three info row LinearLayouts map to info_rowLayout, info_rowLayout_money and
   * info_rowLayout_month, in that order.
   */
  @NonNull
  public final LinearLayout infoRowLayout;

  @NonNull
  public final LinearLayout infoRowLayoutMoney;

  @NonNull
  public final LinearLayout infoRowLayoutMonth;

  /**
   * rlToday, rlWeekly and rlWeeklylayout are separate RelativeLayout children with separate ids,
   * not aliases of one another.
   */
  @NonNull
  public final RelativeLayout rlToday;

  @NonNull
  public final RelativeLayout rlWeekly;

  @NonNull
  public final RelativeLayout rlWeeklylayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvEarningsFromTripAllTimeTitle;

  @NonNull
  public final TextView tvEarningsFromTripDate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvNetPayment;

  @NonNull
  public final TextView tvTodayText;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvSummaryValue;

  @NonNull
  public final BoostedQuestView boostedQuest;

  @NonNull
  public final ImageView digitalCreditIcon;

  @NonNull
  public final TextView digitalCreditLabel;

  @NonNull
  public final RelativeLayout digitalCreditPanel;

  @NonNull
  public final ShimmerFrameLayout digitalCreditShimmer;

  @NonNull
  public final ImageView digitalCreditTodayIcon;

  @NonNull
  public final ImageView digitalCreditToggle;

  @NonNull
  public final View dividerView;

  /**
   * The only Button field. A view under dueActionButton that is not a Button throws
   * ClassCastException in bind at its assignment.
   */
  @NonNull
  public final Button dueActionButton;

  @NonNull
  public final TextView dueAmountText;

  @NonNull
  public final TextView dueTitleText;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final View llSectionOne;

  @NonNull
  public final View loadingShimmer;

  @NonNull
  public final TextView questLabel;

  @NonNull
  public final View rlDigitalCreditContainer;

  @NonNull
  public final View rlDueContainer;

  @NonNull
  public final View rlTodaysEarningContainer;

  @NonNull
  public final View rowThree;

  /**
   * A CardView nested inside the root, distinct from rootView and cardView.
   */
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView todayAmountText;

  @NonNull
  public final ImageView todayEarningIcon;

  @NonNull
  public final TextView todayEarningLabel;

  @NonNull
  public final RelativeLayout todayEarningPanel;

  @NonNull
  public final ShimmerFrameLayout todayEarningShimmer;

  @NonNull
  public final TextView todayLabelText;

  @NonNull
  public final TextView tvCheckDigitalCredit;

  /**
   * Typed as plain View, unlike tvCheckDigitalCredit, which is a TextView; calling setText on it
   * needs a cast.
   */
  @NonNull
  public final View tvCheckTodaysEarning;

  /**
   * Private; bind is the only caller. The parameters follow field order, which differs from lookup
   * order, and many share a type, so a swapped argument still compiles and silently binds the
   * wrong view.
   */
  private WidgetTodayEarningBinding(@NonNull CardView rootView,
      @NonNull BoostedQuestView boostedQuestView, @NonNull ShimmerFrameLayout cardShimmer,
      @NonNull ShimmerFrameLayout cardShimmerLayout, @NonNull CardView cardView,
      @NonNull View cardviewlayout, @NonNull TextView earningAvailable,
      @NonNull TextView earningTodayEarning, @NonNull RelativeLayout earningTodayView,
      @NonNull RelativeLayout earningTodaycontent, @NonNull ImageView imageCalendar,
      @NonNull ImageView imageCar, @NonNull ImageView imageClock, @NonNull ImageView imageMonitor,
      @NonNull ImageView imageMoney, @NonNull LinearLayout infoRowLayout,
      @NonNull LinearLayout infoRowLayoutMoney, @NonNull LinearLayout infoRowLayoutMonth,
      @NonNull RelativeLayout rlToday, @NonNull RelativeLayout rlWeekly,
      @NonNull RelativeLayout rlWeeklylayout,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView tvAllTime,
      @NonNull TextView tvEarningsFromTripAllTimeTitle,
      @NonNull TextView tvEarningsFromTripDate, @NonNull TextView tvHeader,
      @NonNull TextView tvHours, @NonNull TextView tvNetPayment, @NonNull TextView tvTodayText,
      @NonNull TextView tvSummaryTitle, @NonNull TextView tvSummaryValue, @NonNull BoostedQuestView boostedQuest, @NonNull ImageView digitalCreditIcon, @NonNull TextView digitalCreditLabel, @NonNull RelativeLayout digitalCreditPanel, @NonNull ShimmerFrameLayout digitalCreditShimmer, @NonNull ImageView digitalCreditTodayIcon, @NonNull ImageView digitalCreditToggle, @NonNull View dividerView, @NonNull Button dueActionButton, @NonNull TextView dueAmountText, @NonNull TextView dueTitleText, @NonNull TextView headerLabel, @NonNull View llSectionOne, @NonNull View loadingShimmer, @NonNull TextView questLabel, @NonNull View rlDigitalCreditContainer, @NonNull View rlDueContainer, @NonNull View rlTodaysEarningContainer, @NonNull View rowThree, @NonNull CardView summaryCard, @NonNull TextView todayAmountText, @NonNull ImageView todayEarningIcon, @NonNull TextView todayEarningLabel, @NonNull RelativeLayout todayEarningPanel, @NonNull ShimmerFrameLayout todayEarningShimmer, @NonNull TextView todayLabelText, @NonNull TextView tvCheckDigitalCredit, @NonNull View tvCheckTodaysEarning) {
    // Plain field assignment: no view is copied or changed, so the binding only refers to views
    // owned by the inflated tree.
    this.rootView = rootView;
    this.boostedQuestView = boostedQuestView;
    this.cardShimmer = cardShimmer;
    this.cardShimmerLayout = cardShimmerLayout;
    this.cardView = cardView;
    this.cardviewlayout = cardviewlayout;
    this.earningAvailable = earningAvailable;
    this.earningTodayEarning = earningTodayEarning;
    this.earningTodayView = earningTodayView;
    this.earningTodaycontent = earningTodaycontent;
    this.imageCalendar = imageCalendar;
    this.imageCar = imageCar;
    this.imageClock = imageClock;
    this.imageMonitor = imageMonitor;
    this.imageMoney = imageMoney;
    this.infoRowLayout = infoRowLayout;
    this.infoRowLayoutMoney = infoRowLayoutMoney;
    this.infoRowLayoutMonth = infoRowLayoutMonth;
    this.rlToday = rlToday;
    this.rlWeekly = rlWeekly;
    this.rlWeeklylayout = rlWeeklylayout;
    this.shimmerView = shimmerView;
    this.tvAllTime = tvAllTime;
    this.tvEarningsFromTripAllTimeTitle = tvEarningsFromTripAllTimeTitle;
    this.tvEarningsFromTripDate = tvEarningsFromTripDate;
    this.tvHeader = tvHeader;
    this.tvHours = tvHours;
    this.tvNetPayment = tvNetPayment;
    this.tvTodayText = tvTodayText;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvSummaryValue = tvSummaryValue;
    this.boostedQuest = boostedQuest;
    this.digitalCreditIcon = digitalCreditIcon;
    this.digitalCreditLabel = digitalCreditLabel;
    this.digitalCreditPanel = digitalCreditPanel;
    this.digitalCreditShimmer = digitalCreditShimmer;
    this.digitalCreditTodayIcon = digitalCreditTodayIcon;
    this.digitalCreditToggle = digitalCreditToggle;
    this.dividerView = dividerView;
    this.dueActionButton = dueActionButton;
    this.dueAmountText = dueAmountText;
    this.dueTitleText = dueTitleText;
    this.headerLabel = headerLabel;
    this.llSectionOne = llSectionOne;
    this.loadingShimmer = loadingShimmer;
    this.questLabel = questLabel;
    this.rlDigitalCreditContainer = rlDigitalCreditContainer;
    this.rlDueContainer = rlDueContainer;
    this.rlTodaysEarningContainer = rlTodaysEarningContainer;
    this.rowThree = rowThree;
    this.summaryCard = summaryCard;
    this.todayAmountText = todayAmountText;
    this.todayEarningIcon = todayEarningIcon;
    this.todayEarningLabel = todayEarningLabel;
    this.todayEarningPanel = todayEarningPanel;
    this.todayEarningShimmer = todayEarningShimmer;
    this.todayLabelText = todayLabelText;
    this.tvCheckDigitalCredit = tvCheckDigitalCredit;
    this.tvCheckTodaysEarning = tvCheckTodaysEarning;
  }

  /**
   * The return type is narrowed to CardView, so callers can use card methods such as
   * setCardElevation without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTodayEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's CardView root, which bind casts. parent
    // still gives layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_today_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a CardView and must contain every id looked up below,
   * or bind throws.
   */
  @NonNull
  public static WidgetTodayEarningBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so after a break id names exactly the view that
    // failed, and later lookups never run.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. An id bound to a different view class throws ClassCastException at
      // the assignment instead.
      id = R.id.card_shimmer;
      ShimmerFrameLayout cardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmer == null) {
        break missingId;
      }

      id = R.id.card_shimmer_layout;
      ShimmerFrameLayout cardShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardShimmerLayout == null) {
        break missingId;
      }

      // The resource names use underscores, as in earning_available and earning_todayEarning,
      // while the fields are camel case, so search by resource name when editing the layout.
      id = R.id.earning_available;
      TextView earningAvailable = ViewBindings.findChildViewById(rootView, id);
      if (earningAvailable == null) {
        break missingId;
      }

      id = R.id.earning_todayEarning;
      TextView earningTodayEarning = ViewBindings.findChildViewById(rootView, id);
      if (earningTodayEarning == null) {
        break missingId;
      }

      id = R.id.cardviewlayout;
      View cardviewlayout = ViewBindings.findChildViewById(rootView, id);
      if (cardviewlayout == null) {
        break missingId;
      }

      // Cast after five lookups: a root that is not a CardView throws ClassCastException here only
      // if card_shimmer through cardviewlayout were all found; otherwise the missing-view
      // exception fires first.
      CardView cardView = (CardView) rootView;

      id = R.id.earning_todayView;
      RelativeLayout earningTodayView = ViewBindings.findChildViewById(rootView, id);
      if (earningTodayView == null) {
        break missingId;
      }

      id = R.id.earning_todaycontent;
      RelativeLayout earningTodaycontent = ViewBindings.findChildViewById(rootView, id);
      if (earningTodaycontent == null) {
        break missingId;
      }

      id = R.id.image_calendar;
      ImageView imageCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageCalendar == null) {
        break missingId;
      }

      id = R.id.image_car;
      ImageView imageCar = ViewBindings.findChildViewById(rootView, id);
      if (imageCar == null) {
        break missingId;
      }

      id = R.id.image_clock;
      ImageView imageClock = ViewBindings.findChildViewById(rootView, id);
      if (imageClock == null) {
        break missingId;
      }

      id = R.id.image_monitor;
      ImageView imageMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imageMonitor == null) {
        break missingId;
      }

      id = R.id.image_money;
      ImageView imageMoney = ViewBindings.findChildViewById(rootView, id);
      if (imageMoney == null) {
        break missingId;
      }

      id = R.id.info_rowLayout;
      LinearLayout infoRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoRowLayout == null) {
        break missingId;
      }

      id = R.id.info_rowLayout_money;
      LinearLayout infoRowLayoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (infoRowLayoutMoney == null) {
        break missingId;
      }

      id = R.id.info_rowLayout_month;
      LinearLayout infoRowLayoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (infoRowLayoutMonth == null) {
        break missingId;
      }

      id = R.id.rlToday;
      RelativeLayout rlToday = ViewBindings.findChildViewById(rootView, id);
      if (rlToday == null) {
        break missingId;
      }

      id = R.id.rlWeekly;
      RelativeLayout rlWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rlWeekly == null) {
        break missingId;
      }

      id = R.id.rlWeeklylayout;
      RelativeLayout rlWeeklylayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWeeklylayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvAllTime;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tvEarningsFromTripAllTimeTitle;
      TextView tvEarningsFromTripAllTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsFromTripAllTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvEarningsFromTripDate;
      TextView tvEarningsFromTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningsFromTripDate == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvNetPayment;
      TextView tvNetPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPayment == null) {
        break missingId;
      }

      id = R.id.tvTodayText;
      TextView tvTodayText = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayText == null) {
        break missingId;
      }

      // Looked up here, after tvTodayText, yet passed as the first constructor argument after the
      // root. Reordering the lookups changes only which missing id is reported, not the binding.
      id = R.id.boostedQuestView;
      BoostedQuestView boostedQuestView = ViewBindings.findChildViewById(rootView, id);
      if (boostedQuestView == null) {
        break missingId;
      }

      id = 2131365034;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = 2131365035;
      TextView tvSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryValue == null) {
        break missingId;
      }

      // Same class as boostedQuestView but a separate id; both must exist for bind to succeed.
      id = R.id.boostedQuest;
      BoostedQuestView boostedQuest = ViewBindings.findChildViewById(rootView, id);
      if (boostedQuest == null) {
        break missingId;
      }

      // The digital-credit views from here through digitalCreditToggle are all required, so a
      // layout without that section fails bind at digitalCreditIcon.
      id = R.id.digitalCreditIcon;
      ImageView digitalCreditIcon = ViewBindings.findChildViewById(rootView, id);
      if (digitalCreditIcon == null) {
        break missingId;
      }

      id = R.id.digitalCreditLabel;
      TextView digitalCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalCreditLabel == null) {
        break missingId;
      }

      id = R.id.digitalCreditPanel;
      RelativeLayout digitalCreditPanel = ViewBindings.findChildViewById(rootView, id);
      if (digitalCreditPanel == null) {
        break missingId;
      }

      id = R.id.digitalCreditShimmer;
      ShimmerFrameLayout digitalCreditShimmer = ViewBindings.findChildViewById(rootView, id);
      if (digitalCreditShimmer == null) {
        break missingId;
      }

      id = R.id.digitalCreditTodayIcon;
      ImageView digitalCreditTodayIcon = ViewBindings.findChildViewById(rootView, id);
      if (digitalCreditTodayIcon == null) {
        break missingId;
      }

      id = R.id.digitalCreditToggle;
      ImageView digitalCreditToggle = ViewBindings.findChildViewById(rootView, id);
      if (digitalCreditToggle == null) {
        break missingId;
      }

      // Bound as plain View, so a view of any class under this id satisfies the lookup.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dueActionButton;
      Button dueActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dueActionButton == null) {
        break missingId;
      }

      id = R.id.dueAmountText;
      TextView dueAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dueAmountText == null) {
        break missingId;
      }

      id = R.id.dueTitleText;
      TextView dueTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dueTitleText == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // llSectionOne, loadingShimmer and the three rl container views below are also plain View,
      // so their lookups can fail only when the view is absent, never on its class.
      id = R.id.llSectionOne;
      View llSectionOne = ViewBindings.findChildViewById(rootView, id);
      if (llSectionOne == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      View loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.questLabel;
      TextView questLabel = ViewBindings.findChildViewById(rootView, id);
      if (questLabel == null) {
        break missingId;
      }

      id = R.id.rlDigitalCreditContainer;
      View rlDigitalCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDigitalCreditContainer == null) {
        break missingId;
      }

      id = R.id.rlDueContainer;
      View rlDueContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDueContainer == null) {
        break missingId;
      }

      id = R.id.rlTodaysEarningContainer;
      View rlTodaysEarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTodaysEarningContainer == null) {
        break missingId;
      }

      id = R.id.rowThree;
      View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.todayAmountText;
      TextView todayAmountText = ViewBindings.findChildViewById(rootView, id);
      if (todayAmountText == null) {
        break missingId;
      }

      id = R.id.todayEarningIcon;
      ImageView todayEarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayEarningIcon == null) {
        break missingId;
      }

      id = R.id.todayEarningLabel;
      TextView todayEarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayEarningLabel == null) {
        break missingId;
      }

      id = R.id.todayEarningPanel;
      RelativeLayout todayEarningPanel = ViewBindings.findChildViewById(rootView, id);
      if (todayEarningPanel == null) {
        break missingId;
      }

      id = R.id.todayEarningShimmer;
      ShimmerFrameLayout todayEarningShimmer = ViewBindings.findChildViewById(rootView, id);
      if (todayEarningShimmer == null) {
        break missingId;
      }

      id = R.id.todayLabelText;
      TextView todayLabelText = ViewBindings.findChildViewById(rootView, id);
      if (todayLabelText == null) {
        break missingId;
      }

      // tvCheckDigitalCredit must be a TextView, whereas the tvCheckTodaysEarning lookup that
      // follows accepts any View.
      id = R.id.tvCheckDigitalCredit;
      TextView tvCheckDigitalCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDigitalCredit == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means every field has a non-null view.
      id = R.id.tvCheckTodaysEarning;
      View tvCheckTodaysEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTodaysEarning == null) {
        break missingId;
      }

      // The root ends up in two fields: it is passed here as rootView and was cast earlier into
      // cardView, so both hold the same object.
      return new WidgetTodayEarningBinding((CardView) rootView, boostedQuestView, cardShimmer,
          cardShimmerLayout, cardView, cardviewlayout, earningAvailable, earningTodayEarning,
          earningTodayView, earningTodaycontent, imageCalendar, imageCar, imageClock, imageMonitor,
          imageMoney, infoRowLayout, infoRowLayoutMoney, infoRowLayoutMonth, rlToday, rlWeekly,
          rlWeeklylayout, shimmerView, tvAllTime, tvEarningsFromTripAllTimeTitle,
          tvEarningsFromTripDate, tvHeader, tvHours, tvNetPayment, tvTodayText, tvSummaryTitle,
          tvSummaryValue, boostedQuest, digitalCreditIcon, digitalCreditLabel, digitalCreditPanel, digitalCreditShimmer, digitalCreditTodayIcon, digitalCreditToggle, dividerView, dueActionButton, dueAmountText, dueTitleText, headerLabel, llSectionOne, loadingShimmer, questLabel, rlDigitalCreditContainer, rlDueContainer, rlTodaysEarningContainer, rowThree, summaryCard, todayAmountText, todayEarningIcon, todayEarningLabel, todayEarningPanel, todayEarningShimmer, todayLabelText, tvCheckDigitalCredit, tvCheckTodaysEarning);
    }
    // Worked case: with earning_todayView absent and the five earlier views present, the checks
    // break at that lookup and the message ends in :id/earning_todayView, taken from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
