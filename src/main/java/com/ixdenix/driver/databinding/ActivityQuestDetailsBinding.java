/*
 * Holds typed references to the views of the activity_quest_details layout so callers can reach
 * them without repeated lookups. Either inflate overload inflates that layout and hands the result
 * to bind. bind looks up every required id beneath the root in a fixed order and passes the views
 * to the private constructor. Any lookup that returns null aborts the whole binding with a
 * NullPointerException naming the missing resource, so an instance only exists when every view was
 * found. The root itself must be a CoordinatorLayout, since bind casts it and getRoot returns it
 * typed that way.
 */
package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdenix.driver.R;

/**
 * Every field is final and set exactly once in the private constructor, and bind is the only
 * caller of that constructor.
 */
public final class ActivityQuestDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView atvCashLabel;

  @NonNull
  public final AppCompatTextView atvEarn;

  @NonNull
  public final AppCompatTextView atvEarned;

  @NonNull
  public final AppCompatTextView atvReturnEarned;

  @NonNull
  public final CardView bonusLayout;

  @NonNull
  public final AppCompatTextView earnCaution;

  @NonNull
  public final AppCompatTextView earnInfo;

  @NonNull
  public final AppCompatImageView earnInfoIcon;

  @NonNull
  public final ConstraintLayout earnedLayout;

  @NonNull
  public final LinearLayout llcalculationContainer;

  @NonNull
  public final AppCompatTextView questOrderType;

  @NonNull
  public final AppCompatTextView questRule;

  @NonNull
  public final AppCompatTextView questStatus;

  /**
   * Bound to R.id.quest_status_circular_progress and distinct from the progressBar field, which is
   * another required ProgressBar under R.id.progressBar.
   */
  @NonNull
  public final ProgressBar questStatusCircularProgress;

  @NonNull
  public final AppCompatTextView questStatusLabel;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of the views
   * it references in the layout.
   */
  @NonNull
  public final Group questSuccessLayout;

  @NonNull
  public final AppCompatTextView questSuccessOrderAmount;

  @NonNull
  public final Group questTabsLayout;

  /**
   * Declared as plain View, so callers needing a more specific type must cast it themselves; the
   * same holds for the other View-typed fields such as cardView1, textView1 and textView8.
   */
  @NonNull
  public final View separation;

  @NonNull
  public final RecyclerView rlvCalculation;

  @NonNull
  public final RecyclerView rvQuestRule;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  /**
   * Bound to R.id.tool_bar; the toolbar field near the end is bound to R.id.toolbar, a different
   * id, and both are required.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvQuestStartDate;

  @NonNull
  public final AppCompatTextView tvQuestStatus;

  @NonNull
  public final AppCompatTextView txvAdditionLabel;

  @NonNull
  public final AppCompatTextView txvCompleteLabel;

  @NonNull
  public final AppCompatTextView txvCompleteStartTime;

  /**
   * Bound to R.id.weather_info, while weatherInfo2 is an image view bound to R.id.weatherInfo; for
   * this pair the field names do not follow the id names.
   */
  @NonNull
  public final CardView weatherInfo;

  @NonNull
  public final AppCompatTextView weatherTitle;

  @NonNull
  public final AppCompatTextView tvWeatherCaution;

  @NonNull
  public final TextView tvWeatherTitle;

  @NonNull
  public final CardView weatherBonusLayout;

  @NonNull
  public final AppCompatImageView weatherInfo2;

  @NonNull
  public final View cardView1;

  @NonNull
  public final View cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final View constraintLayout;

  @NonNull
  public final View group1;

  @NonNull
  public final View group2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerView1 and recyclerView2 have their own ids, distinct from rlvCalculation and
   * rvQuestRule, so the layout must hold all four lists.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final View textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final View textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final View textView19;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes only non-null views; the constructor
   * itself stores references and does no lookup or checking.
   */
  private ActivityQuestDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatTextView atvCashLabel, @NonNull AppCompatTextView atvEarn, @NonNull AppCompatTextView atvEarned,
      @NonNull AppCompatTextView atvReturnEarned, @NonNull CardView bonusLayout, @NonNull AppCompatTextView earnCaution,
      @NonNull AppCompatTextView earnInfo, @NonNull AppCompatImageView earnInfoIcon,
      @NonNull ConstraintLayout earnedLayout, @NonNull LinearLayout llcalculationContainer, @NonNull AppCompatTextView questOrderType,
      @NonNull AppCompatTextView questRule, @NonNull AppCompatTextView questStatus, @NonNull ProgressBar questStatusCircularProgress,
      @NonNull AppCompatTextView questStatusLabel, @NonNull Group questSuccessLayout, @NonNull AppCompatTextView questSuccessOrderAmount,
      @NonNull Group questTabsLayout, @NonNull View separation, @NonNull RecyclerView rlvCalculation,
      @NonNull RecyclerView rvQuestRule, @NonNull NestedScrollView scrollView, @NonNull View separatorView,
      @NonNull AppCompatTextView tvRestaurantName, @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvQuestStartDate,
      @NonNull AppCompatTextView tvQuestStatus, @NonNull AppCompatTextView txvAdditionLabel, @NonNull AppCompatTextView txvCompleteLabel,
      @NonNull AppCompatTextView txvCompleteStartTime, @NonNull CardView weatherInfo, @NonNull AppCompatTextView weatherTitle,
      @NonNull AppCompatTextView tvWeatherCaution, @NonNull TextView tvWeatherTitle, @NonNull CardView weatherBonusLayout,
      @NonNull AppCompatImageView weatherInfo2, @NonNull View cardView1, @NonNull View cardView2, @NonNull CardView cardView3, @NonNull View constraintLayout, @NonNull View group1, @NonNull View group2, @NonNull ImageView imageView2, @NonNull View linearLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull View textView1, @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull View textView17, @NonNull TextView textView18, @NonNull View textView19, @NonNull TextView textView3, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View textView8, @NonNull TextView textView9, @NonNull Toolbar toolbar) {
    // Each assignment stores a reference, so the fields point at the live views in the inflated
    // hierarchy and reflect later changes made to them.
    this.rootView = rootView;
    this.appBar = appBar;
    this.atvCashLabel = atvCashLabel;
    this.atvEarn = atvEarn;
    this.atvEarned = atvEarned;
    this.atvReturnEarned = atvReturnEarned;
    this.bonusLayout = bonusLayout;
    this.earnCaution = earnCaution;
    this.earnInfo = earnInfo;
    this.earnInfoIcon = earnInfoIcon;
    this.earnedLayout = earnedLayout;
    this.llcalculationContainer = llcalculationContainer;
    this.questOrderType = questOrderType;
    this.questRule = questRule;
    this.questStatus = questStatus;
    this.questStatusCircularProgress = questStatusCircularProgress;
    this.questStatusLabel = questStatusLabel;
    this.questSuccessLayout = questSuccessLayout;
    this.questSuccessOrderAmount = questSuccessOrderAmount;
    this.questTabsLayout = questTabsLayout;
    this.separation = separation;
    this.rlvCalculation = rlvCalculation;
    this.rvQuestRule = rvQuestRule;
    this.scrollView = scrollView;
    this.separatorView = separatorView;
    this.tvRestaurantName = tvRestaurantName;
    this.toolBar = toolBar;
    this.tvQuestStartDate = tvQuestStartDate;
    this.tvQuestStatus = tvQuestStatus;
    this.txvAdditionLabel = txvAdditionLabel;
    this.txvCompleteLabel = txvCompleteLabel;
    this.txvCompleteStartTime = txvCompleteStartTime;
    this.weatherInfo = weatherInfo;
    this.weatherTitle = weatherTitle;
    this.tvWeatherCaution = tvWeatherCaution;
    this.tvWeatherTitle = tvWeatherTitle;
    this.weatherBonusLayout = weatherBonusLayout;
    this.weatherInfo2 = weatherInfo2;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.constraintLayout = constraintLayout;
    this.group1 = group1;
    this.group2 = group2;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was passed to bind, typed as CoordinatorLayout; it never inflates
   * or looks anything up.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any already inflated hierarchy, not only one produced by inflate. It either returns a
   * fully populated binding or throws; there is no partial result.
   */
  @NonNull
  public static ActivityQuestDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for. It is set before each lookup, so after a failure
    // it still names the view that was missing.
    int id;
    // Labelled block used as a jump target: break missingId skips the constructor call and falls
    // through to the error code after the block, which a successful run never reaches because it
    // returns from inside.
    missingId: {
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // assignment to a typed local is a generic cast, so a view of the wrong class fails with
      // ClassCastException rather than yielding null.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups stop at the first failure. For example, if app_bar is found but atv_cash_label is
      // not, id stays at R.id.atv_cash_label, no later views are searched, and the exception names
      // that id.
      id = R.id.atv_cash_label;
      AppCompatTextView atvCashLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCashLabel == null) {
        break missingId;
      }

      id = R.id.atv_earn;
      AppCompatTextView atvEarn = ViewBindings.findChildViewById(rootView, id);
      if (atvEarn == null) {
        break missingId;
      }

      id = R.id.atv_earned;
      AppCompatTextView atvEarned = ViewBindings.findChildViewById(rootView, id);
      if (atvEarned == null) {
        break missingId;
      }

      id = R.id.atv_return_earned;
      AppCompatTextView atvReturnEarned = ViewBindings.findChildViewById(rootView, id);
      if (atvReturnEarned == null) {
        break missingId;
      }

      id = R.id.bonus_layout;
      CardView bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.earn_caution;
      AppCompatTextView earnCaution = ViewBindings.findChildViewById(rootView, id);
      if (earnCaution == null) {
        break missingId;
      }

      id = R.id.earn_info;
      AppCompatTextView earnInfo = ViewBindings.findChildViewById(rootView, id);
      if (earnInfo == null) {
        break missingId;
      }

      id = R.id.earn_info_icon;
      AppCompatImageView earnInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (earnInfoIcon == null) {
        break missingId;
      }

      id = R.id.earned_layout;
      ConstraintLayout earnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnedLayout == null) {
        break missingId;
      }

      id = R.id.llcalculation_container;
      LinearLayout llcalculationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llcalculationContainer == null) {
        break missingId;
      }

      id = R.id.quest_order_type;
      AppCompatTextView questOrderType = ViewBindings.findChildViewById(rootView, id);
      if (questOrderType == null) {
        break missingId;
      }

      id = R.id.quest_rule;
      AppCompatTextView questRule = ViewBindings.findChildViewById(rootView, id);
      if (questRule == null) {
        break missingId;
      }

      id = R.id.quest_status;
      AppCompatTextView questStatus = ViewBindings.findChildViewById(rootView, id);
      if (questStatus == null) {
        break missingId;
      }

      id = R.id.quest_status_circular_progress;
      ProgressBar questStatusCircularProgress = ViewBindings.findChildViewById(rootView, id);
      if (questStatusCircularProgress == null) {
        break missingId;
      }

      id = R.id.quest_status_label;
      AppCompatTextView questStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (questStatusLabel == null) {
        break missingId;
      }

      // A Group is itself a View in the hierarchy, so it must be present under its own id like any
      // other required view.
      id = R.id.quest_success_layout;
      Group questSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (questSuccessLayout == null) {
        break missingId;
      }

      id = R.id.quest_success_order_amount;
      AppCompatTextView questSuccessOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (questSuccessOrderAmount == null) {
        break missingId;
      }

      id = R.id.quest_tabs_layout;
      Group questTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questTabsLayout == null) {
        break missingId;
      }

      // The local is plain View, so any view class under R.id.separation satisfies this lookup;
      // only a missing id makes it fail.
      id = R.id.separation;
      View separation = ViewBindings.findChildViewById(rootView, id);
      if (separation == null) {
        break missingId;
      }

      id = R.id.rlv_calculation;
      RecyclerView rlvCalculation = ViewBindings.findChildViewById(rootView, id);
      if (rlvCalculation == null) {
        break missingId;
      }

      id = R.id.rvQuestRule;
      RecyclerView rvQuestRule = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestRule == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The first of two required toolbar lookups: this one uses R.id.tool_bar and the last lookup
      // uses R.id.toolbar, so the layout must contain both ids.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_quest_start_date;
      AppCompatTextView tvQuestStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestStartDate == null) {
        break missingId;
      }

      id = R.id.tv_quest_status;
      AppCompatTextView tvQuestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestStatus == null) {
        break missingId;
      }

      id = R.id.txv_addition_label;
      AppCompatTextView txvAdditionLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvAdditionLabel == null) {
        break missingId;
      }

      id = R.id.txv_complete_label;
      AppCompatTextView txvCompleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvCompleteLabel == null) {
        break missingId;
      }

      id = R.id.txv_complete_start_time;
      AppCompatTextView txvCompleteStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvCompleteStartTime == null) {
        break missingId;
      }

      // Looks up a CardView under R.id.weather_info; the later lookup of R.id.weatherInfo uses a
      // separate id and yields the image view stored as weatherInfo2.
      id = R.id.weather_info;
      CardView weatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfo == null) {
        break missingId;
      }

      id = R.id.weather_title;
      AppCompatTextView weatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather_caution;
      AppCompatTextView tvWeatherCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherCaution == null) {
        break missingId;
      }

      id = R.id.tv_weather_title;
      TextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      id = R.id.weatherBonusLayout;
      CardView weatherBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherBonusLayout == null) {
        break missingId;
      }

      // Stored as weatherInfo2, apart from the weatherInfo field that holds the card found under
      // R.id.weather_info.
      id = R.id.weatherInfo;
      AppCompatImageView weatherInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfo2 == null) {
        break missingId;
      }

      // View-typed locals such as this one accept any view class, so they cannot throw
      // ClassCastException; only an absent id stops them.
      id = R.id.cardView1;
      View cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      View cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      View constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.group1;
      View group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      View group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      View textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      View textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      View textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      id = R.id.textView8;
      View textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every view was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to CoordinatorLayout happens here,
      // after all searches, so a root of another type throws ClassCastException even though each
      // child was found. Arguments must follow the constructor's parameter order; many neighbours
      // share a type, so a swap would still compile.
      return new ActivityQuestDetailsBinding((CoordinatorLayout) rootView, appBar, atvCashLabel,
          atvEarn, atvEarned, atvReturnEarned, bonusLayout, earnCaution, earnInfo, earnInfoIcon,
          earnedLayout, llcalculationContainer, questOrderType, questRule, questStatus,
          questStatusCircularProgress, questStatusLabel, questSuccessLayout, questSuccessOrderAmount,
          questTabsLayout, separation, rlvCalculation, rvQuestRule, scrollView, separatorView,
          tvRestaurantName, toolBar, tvQuestStartDate, tvQuestStatus, txvAdditionLabel,
          txvCompleteLabel, txvCompleteStartTime, weatherInfo,
          weatherTitle, tvWeatherCaution, tvWeatherTitle, weatherBonusLayout, weatherInfo2, cardView1, cardView2, cardView3, constraintLayout, group1, group2, imageView2, linearLayout, progressBar, recyclerView1, recyclerView2, textView1, textView10, textView12, textView13, textView15, textView16, textView17, textView18, textView19, textView3, textView6, textView7, textView8, textView9, toolbar);
    }
    // Reached only through a break, with id naming the first missing view. getResourceName gives
    // the full name in package:type/entry form, so in the earlier example the message ends with
    // :id/atv_cash_label.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. The layout must
    // contain every id that bind looks up for binding to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent: the root gets no parent layout parameters and is never
   * attached anywhere.
   */
  @NonNull
  public static ActivityQuestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityQuestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout parameters here and the
    // returned view is the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_quest_details, parent, false);
    // Adds the inflated root as the parent's last child before binding, so the lookups run on a
    // view that may already sit in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root makes a layout that lacks any required id fail right after inflation.
    // Because attaching happened first, the root then remains added to the parent.
    return bind(root);
  }
}
