/*
 * Binds the fragment_quick_action_bottomsheet layout, a RelativeLayout root with twenty-six
 * required children, to public final fields. Most of those children are app-specific widget
 * classes. inflate builds the tree and passes its root to bind, which resolves each child by ID in
 * a fixed order. bind stops at the first child it cannot find and throws with that resource name;
 * otherwise it hands all twenty-six views to the private constructor. The binding itself calls no
 * methods on the widgets, so configuring them is up to whoever reads the fields after bind
 * returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;
import com.ixdenix.driver.ui.core.quickaction.view.DriverStatusBottomWidget;
import com.ixdenix.driver.ui.core.quickaction.view.TodayEarningWidget;
import com.ixdenix.driver.utility.customview.AdjustViewWidget;
import com.ixdenix.driver.utility.customview.widget.DestinationHotZoneWidget;
import com.ixdenix.driver.utility.customview.widget.DocStatusWidget;
import com.ixdenix.driver.utility.customview.widget.FoodNewBookSlotWidget;
import com.ixdenix.driver.utility.customview.widget.FoodSlotStatusWidget;
import com.ixdenix.driver.utility.customview.widget.InAppAudioWidget;
import com.ixdenix.driver.utility.customview.widget.InsuranceWidget;
import com.ixdenix.driver.utility.customview.widget.NotGettingRequestWidget;
import com.ixdenix.driver.utility.customview.widget.IxdenixHelpCenterWidget;
import com.ixdenix.driver.utility.customview.widget.QuestHistoryWidget;
import com.ixdenix.driver.utility.customview.widget.SubscriptionWidget;
import com.ixdenix.driver.utility.customview.widget.TopUpWidget;
import com.ixdenix.driver.utility.customview.widget.TrainingPortalWidget;
import com.ixdenix.driver.utility.customview.widget.UserStatusWidget;

public final class FragmentQuickActionBottomsheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its RelativeLayout type comes from the cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdjustViewWidget adjustView;

  @NonNull
  public final FoodNewBookSlotWidget foodNewBookSlotView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final NotGettingRequestWidget notGettingRequestView;

  @NonNull
  public final DestinationHotZoneWidget destinationHotZoneView;

  @NonNull
  public final DriverStatusBottomWidget driverStatusView;

  @NonNull
  public final FoodSlotStatusWidget foodSlotStatusView;

  @NonNull
  public final IxdenixHelpCenterWidget ixdenixHelpCenterView;

  @NonNull
  public final InAppAudioWidget inAppAudioView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * insuranceContainer and insuranceView are found independently by ID; nothing here checks that
   * one sits inside the other, only that both exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout insuranceContainer;

  @NonNull
  public final InsuranceWidget insuranceView;

  @NonNull
  public final UserStatusWidget userStatusView;

  /**
   * docStatusView and docStatusSecondaryView share the DocStatusWidget class but are looked up by
   * different IDs, so they are two distinct instances and the layout must contain both.
   */
  @NonNull
  public final DocStatusWidget docStatusView;

  @NonNull
  public final RelativeLayout promoContainer;

  @NonNull
  public final RelativeLayout quickActionContainer;

  @NonNull
  public final SubscriptionWidget subscriptionView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The view under scrollContainer must be a NestedScrollView or a subclass of it, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TodayEarningWidget todayEarningView;

  @NonNull
  public final RelativeLayout earningContainer;

  @NonNull
  public final TrainingPortalWidget trainingPortalView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final DocStatusWidget docStatusSecondaryView;

  @NonNull
  public final QuestHistoryWidget questHistoryView;

  @NonNull
  public final TopUpWidget topUpView;

  /**
   * Several parameters share a type: the root and four other RelativeLayouts, two ImageViews and
   * two DocStatusWidgets. The compiler therefore cannot catch a swapped argument in bind, and the
   * order there must match this list.
   */
  private FragmentQuickActionBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AdjustViewWidget adjustView, @NonNull FoodNewBookSlotWidget foodNewBookSlotView,
      @NonNull RelativeLayout headerContainer, @NonNull NotGettingRequestWidget notGettingRequestView,
      @NonNull DestinationHotZoneWidget destinationHotZoneView,
      @NonNull DriverStatusBottomWidget driverStatusView,
      @NonNull FoodSlotStatusWidget foodSlotStatusView,
      @NonNull IxdenixHelpCenterWidget ixdenixHelpCenterView,
      @NonNull InAppAudioWidget inAppAudioView, @NonNull ImageView bannerImage,
      @NonNull LinearLayout insuranceContainer, @NonNull InsuranceWidget insuranceView,
      @NonNull UserStatusWidget userStatusView, @NonNull DocStatusWidget docStatusView,
      @NonNull RelativeLayout promoContainer, @NonNull RelativeLayout quickActionContainer,
      @NonNull SubscriptionWidget subscriptionView, @NonNull ImageView closeIcon,
      @NonNull NestedScrollView scrollContainer, @NonNull TodayEarningWidget todayEarningView,
      @NonNull RelativeLayout earningContainer, @NonNull TrainingPortalWidget trainingPortalView,
      @NonNull TextView footerText, @NonNull DocStatusWidget docStatusSecondaryView,
      @NonNull QuestHistoryWidget questHistoryView, @NonNull TopUpWidget topUpView) {
    this.rootView = rootView;
    this.adjustView = adjustView;
    this.foodNewBookSlotView = foodNewBookSlotView;
    this.headerContainer = headerContainer;
    this.notGettingRequestView = notGettingRequestView;
    this.destinationHotZoneView = destinationHotZoneView;
    this.driverStatusView = driverStatusView;
    this.foodSlotStatusView = foodSlotStatusView;
    this.ixdenixHelpCenterView = ixdenixHelpCenterView;
    this.inAppAudioView = inAppAudioView;
    this.bannerImage = bannerImage;
    this.insuranceContainer = insuranceContainer;
    this.insuranceView = insuranceView;
    this.userStatusView = userStatusView;
    this.docStatusView = docStatusView;
    this.promoContainer = promoContainer;
    this.quickActionContainer = quickActionContainer;
    this.subscriptionView = subscriptionView;
    this.closeIcon = closeIcon;
    this.scrollContainer = scrollContainer;
    this.todayEarningView = todayEarningView;
    this.earningContainer = earningContainer;
    this.trainingPortalView = trainingPortalView;
    this.footerText = footerText;
    this.docStatusSecondaryView = docStatusSecondaryView;
    this.questHistoryView = questHistoryView;
    this.topUpView = topUpView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickActionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, while any parent given still
    // decides which LayoutParams the root gets.
    View root = inflater.inflate(R.layout.fragment_quick_action_bottomsheet, parent, false);
    // Adding after inflation keeps the return value the root; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickActionBottomsheetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // The label lets any of the twenty-six null checks jump straight past the constructor call to
    // the error path.
    missingId: {
      id = R.id.adjustView;
      // Each call searches the root's child subtrees for the ID and returns the first match or
      // null. The result is cast to the declared widget class on assignment, so a view of another
      // class under this ID throws ClassCastException instead of reaching the missing-view
      // message.
      AdjustViewWidget adjustView = ViewBindings.findChildViewById(rootView, id);
      if (adjustView == null) {
        break missingId;
      }

      id = R.id.foodNewBookSlotView;
      FoodNewBookSlotWidget foodNewBookSlotView = ViewBindings.findChildViewById(rootView, id);
      if (foodNewBookSlotView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.notGettingRequestView;
      NotGettingRequestWidget notGettingRequestView = ViewBindings.findChildViewById(rootView, id);
      if (notGettingRequestView == null) {
        break missingId;
      }

      id = R.id.destinationHotZoneView;
      DestinationHotZoneWidget destinationHotZoneView = ViewBindings.findChildViewById(rootView, id);
      if (destinationHotZoneView == null) {
        break missingId;
      }

      id = R.id.driverStatusView;
      DriverStatusBottomWidget driverStatusView = ViewBindings.findChildViewById(rootView, id);
      if (driverStatusView == null) {
        break missingId;
      }

      id = R.id.foodSlotStatusView;
      FoodSlotStatusWidget foodSlotStatusView = ViewBindings.findChildViewById(rootView, id);
      if (foodSlotStatusView == null) {
        break missingId;
      }

      id = R.id.ixdenixHelpCenterView;
      IxdenixHelpCenterWidget ixdenixHelpCenterView = ViewBindings.findChildViewById(rootView, id);
      if (ixdenixHelpCenterView == null) {
        break missingId;
      }

      id = R.id.inAppAudioView;
      InAppAudioWidget inAppAudioView = ViewBindings.findChildViewById(rootView, id);
      if (inAppAudioView == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.insuranceContainer;
      LinearLayout insuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContainer == null) {
        break missingId;
      }

      id = R.id.insuranceView;
      InsuranceWidget insuranceView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceView == null) {
        break missingId;
      }

      id = R.id.userStatusView;
      UserStatusWidget userStatusView = ViewBindings.findChildViewById(rootView, id);
      if (userStatusView == null) {
        break missingId;
      }

      id = R.id.docStatusView;
      DocStatusWidget docStatusView = ViewBindings.findChildViewById(rootView, id);
      if (docStatusView == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      RelativeLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.quickActionContainer;
      RelativeLayout quickActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickActionContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionView;
      SubscriptionWidget subscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The search reaches every depth below the root, so this lookup succeeds wherever
      // scrollContainer sits, and views nested inside it are found the same way.
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.todayEarningView;
      TodayEarningWidget todayEarningView = ViewBindings.findChildViewById(rootView, id);
      if (todayEarningView == null) {
        break missingId;
      }

      id = R.id.earningContainer;
      RelativeLayout earningContainer = ViewBindings.findChildViewById(rootView, id);
      if (earningContainer == null) {
        break missingId;
      }

      id = R.id.trainingPortalView;
      TrainingPortalWidget trainingPortalView = ViewBindings.findChildViewById(rootView, id);
      if (trainingPortalView == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Late checks like this one run only if every earlier view was found, so a layout missing
      // both headerContainer and docStatusSecondaryView reports headerContainer.
      id = R.id.docStatusSecondaryView;
      DocStatusWidget docStatusSecondaryView = ViewBindings.findChildViewById(rootView, id);
      if (docStatusSecondaryView == null) {
        break missingId;
      }

      id = R.id.questHistoryView;
      QuestHistoryWidget questHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (questHistoryView == null) {
        break missingId;
      }

      id = R.id.topUpView;
      TopUpWidget topUpView = ViewBindings.findChildViewById(rootView, id);
      if (topUpView == null) {
        break missingId;
      }

      // Arguments are listed in constructor order. The cast throws ClassCastException if bind
      // received a root of any other type, even when all twenty-six children were found.
      return new FragmentQuickActionBottomsheetBinding((RelativeLayout) rootView, adjustView,
          foodNewBookSlotView, headerContainer, notGettingRequestView, destinationHotZoneView,
          driverStatusView, foodSlotStatusView, ixdenixHelpCenterView, inAppAudioView, bannerImage,
          insuranceContainer, insuranceView, userStatusView, docStatusView, promoContainer,
          quickActionContainer, subscriptionView, closeIcon, scrollContainer, todayEarningView,
          earningContainer, trainingPortalView, footerText, docStatusSecondaryView, questHistoryView,
          topUpView);
    }
    // Example: with the first twenty-five views present and topUpView absent, the last check
    // breaks with id equal to R.id.topUpView. getResourceName resolves it through the root's
    // Resources, and the NullPointerException message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
