package com.ixdenix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdenix.driver.R;

/**
 * Binding for activity_manage_request: 52 required views under a LinearLayout root.
 */
public final class ActivityManageRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carCoachStatusTv;

  @NonNull
  public final TextView carCoachTitleTv;

  @NonNull
  public final TextView carLiteStatusTv;

  @NonNull
  public final TextView carLiteTitleTv;

  @NonNull
  public final TextView carMaxStatusTv;

  @NonNull
  public final TextView carMaxTitleTv;

  @NonNull
  public final TextView carPlusStatusTv;

  @NonNull
  public final TextView carPlusTitleTv;

  @NonNull
  public final TextView carPrimeStatusTv;

  @NonNull
  public final TextView carPrimeTitleTv;

  @NonNull
  public final TextView carRentalStatusTv;

  @NonNull
  public final TextView deviceSleepStatusTv;

  @NonNull
  public final TextView foodRequestStatusTv;

  @NonNull
  public final TextView forwardDispatchStatusTv;

  @NonNull
  public final TextView maxOrderAmountTv;

  @NonNull
  public final TextView mediaToneStatusTv;

  @NonNull
  public final TextView minOrderAmountTv;

  @NonNull
  public final View orderAmountHiddenLayout;

  @NonNull
  public final View orderAmountLayout;

  @NonNull
  public final TextView orderAmountMaxTv;

  @NonNull
  public final SeekBar orderAmountSeekBar;

  @NonNull
  public final View overlaySettingLayout;

  @NonNull
  public final TextView overlaySettingStatusTv;

  @NonNull
  public final View parcelRequestRl;

  @NonNull
  public final TextView parcelRequestStatusTv;

  @NonNull
  public final SwitchCompat receiveParcelRequestSwitch;

  @NonNull
  public final View rlCanDoCarCoachTrip;

  @NonNull
  public final View rlCanDoCarLiteTrip;

  @NonNull
  public final View rlCanDoCarMaxTrip;

  @NonNull
  public final View rlCanDoCarPlusTrip;

  @NonNull
  public final View rlCanDoCarPrimeTrip;

  @NonNull
  public final View rlCanDoCarRentalTrip;

  @NonNull
  public final View rlFoodForwardDispatch;

  @NonNull
  public final View rlFoodRequest;

  @NonNull
  public final View rlForwardDispatch;

  @NonNull
  public final View rlIntercityToggle;

  @NonNull
  public final View scrollView;

  @NonNull
  public final TextView sliderLabelTv;

  @NonNull
  public final SwitchCompat switchCarCoach;

  @NonNull
  public final SwitchCompat switchCarLite;

  @NonNull
  public final SwitchCompat switchCarMax;

  @NonNull
  public final SwitchCompat switchCarPlus;

  @NonNull
  public final SwitchCompat switchCarPrime;

  @NonNull
  public final SwitchCompat switchCarRental;

  @NonNull
  public final SwitchCompat switchDeviceSleep;

  @NonNull
  public final SwitchCompat switchFoodForwardDispatch;

  @NonNull
  public final SwitchCompat switchForwardDispatch;

  @NonNull
  public final SwitchCompat switchIntercity;

  @NonNull
  public final SwitchCompat switchMediaTone;

  @NonNull
  public final SwitchCompat switchOverlaySettings;

  @NonNull
  public final SwitchCompat switchReceiveFood;

  @NonNull
  public final Toolbar toolbar;

  private ActivityManageRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView carCoachStatusTv, @NonNull TextView carCoachTitleTv, @NonNull TextView carLiteStatusTv, @NonNull TextView carLiteTitleTv, @NonNull TextView carMaxStatusTv, @NonNull TextView carMaxTitleTv, @NonNull TextView carPlusStatusTv, @NonNull TextView carPlusTitleTv, @NonNull TextView carPrimeStatusTv, @NonNull TextView carPrimeTitleTv, @NonNull TextView carRentalStatusTv, @NonNull TextView deviceSleepStatusTv, @NonNull TextView foodRequestStatusTv, @NonNull TextView forwardDispatchStatusTv, @NonNull TextView maxOrderAmountTv, @NonNull TextView mediaToneStatusTv, @NonNull TextView minOrderAmountTv, @NonNull View orderAmountHiddenLayout, @NonNull View orderAmountLayout, @NonNull TextView orderAmountMaxTv, @NonNull SeekBar orderAmountSeekBar, @NonNull View overlaySettingLayout, @NonNull TextView overlaySettingStatusTv, @NonNull View parcelRequestRl, @NonNull TextView parcelRequestStatusTv, @NonNull SwitchCompat receiveParcelRequestSwitch, @NonNull View rlCanDoCarCoachTrip, @NonNull View rlCanDoCarLiteTrip, @NonNull View rlCanDoCarMaxTrip, @NonNull View rlCanDoCarPlusTrip, @NonNull View rlCanDoCarPrimeTrip, @NonNull View rlCanDoCarRentalTrip, @NonNull View rlFoodForwardDispatch, @NonNull View rlFoodRequest, @NonNull View rlForwardDispatch, @NonNull View rlIntercityToggle, @NonNull View scrollView, @NonNull TextView sliderLabelTv, @NonNull SwitchCompat switchCarCoach, @NonNull SwitchCompat switchCarLite, @NonNull SwitchCompat switchCarMax, @NonNull SwitchCompat switchCarPlus, @NonNull SwitchCompat switchCarPrime, @NonNull SwitchCompat switchCarRental, @NonNull SwitchCompat switchDeviceSleep, @NonNull SwitchCompat switchFoodForwardDispatch, @NonNull SwitchCompat switchForwardDispatch, @NonNull SwitchCompat switchIntercity, @NonNull SwitchCompat switchMediaTone, @NonNull SwitchCompat switchOverlaySettings, @NonNull SwitchCompat switchReceiveFood, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.carCoachStatusTv = carCoachStatusTv;
    this.carCoachTitleTv = carCoachTitleTv;
    this.carLiteStatusTv = carLiteStatusTv;
    this.carLiteTitleTv = carLiteTitleTv;
    this.carMaxStatusTv = carMaxStatusTv;
    this.carMaxTitleTv = carMaxTitleTv;
    this.carPlusStatusTv = carPlusStatusTv;
    this.carPlusTitleTv = carPlusTitleTv;
    this.carPrimeStatusTv = carPrimeStatusTv;
    this.carPrimeTitleTv = carPrimeTitleTv;
    this.carRentalStatusTv = carRentalStatusTv;
    this.deviceSleepStatusTv = deviceSleepStatusTv;
    this.foodRequestStatusTv = foodRequestStatusTv;
    this.forwardDispatchStatusTv = forwardDispatchStatusTv;
    this.maxOrderAmountTv = maxOrderAmountTv;
    this.mediaToneStatusTv = mediaToneStatusTv;
    this.minOrderAmountTv = minOrderAmountTv;
    this.orderAmountHiddenLayout = orderAmountHiddenLayout;
    this.orderAmountLayout = orderAmountLayout;
    this.orderAmountMaxTv = orderAmountMaxTv;
    this.orderAmountSeekBar = orderAmountSeekBar;
    this.overlaySettingLayout = overlaySettingLayout;
    this.overlaySettingStatusTv = overlaySettingStatusTv;
    this.parcelRequestRl = parcelRequestRl;
    this.parcelRequestStatusTv = parcelRequestStatusTv;
    this.receiveParcelRequestSwitch = receiveParcelRequestSwitch;
    this.rlCanDoCarCoachTrip = rlCanDoCarCoachTrip;
    this.rlCanDoCarLiteTrip = rlCanDoCarLiteTrip;
    this.rlCanDoCarMaxTrip = rlCanDoCarMaxTrip;
    this.rlCanDoCarPlusTrip = rlCanDoCarPlusTrip;
    this.rlCanDoCarPrimeTrip = rlCanDoCarPrimeTrip;
    this.rlCanDoCarRentalTrip = rlCanDoCarRentalTrip;
    this.rlFoodForwardDispatch = rlFoodForwardDispatch;
    this.rlFoodRequest = rlFoodRequest;
    this.rlForwardDispatch = rlForwardDispatch;
    this.rlIntercityToggle = rlIntercityToggle;
    this.scrollView = scrollView;
    this.sliderLabelTv = sliderLabelTv;
    this.switchCarCoach = switchCarCoach;
    this.switchCarLite = switchCarLite;
    this.switchCarMax = switchCarMax;
    this.switchCarPlus = switchCarPlus;
    this.switchCarPrime = switchCarPrime;
    this.switchCarRental = switchCarRental;
    this.switchDeviceSleep = switchDeviceSleep;
    this.switchFoodForwardDispatch = switchFoodForwardDispatch;
    this.switchForwardDispatch = switchForwardDispatch;
    this.switchIntercity = switchIntercity;
    this.switchMediaTone = switchMediaTone;
    this.switchOverlaySettings = switchOverlaySettings;
    this.switchReceiveFood = switchReceiveFood;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carCoachStatusTv;
      TextView carCoachStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (carCoachStatusTv == null) {
        break missingId;
      }

      id = R.id.carCoachTitleTv;
      TextView carCoachTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carCoachTitleTv == null) {
        break missingId;
      }

      id = R.id.carLiteStatusTv;
      TextView carLiteStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (carLiteStatusTv == null) {
        break missingId;
      }

      id = R.id.carLiteTitleTv;
      TextView carLiteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carLiteTitleTv == null) {
        break missingId;
      }

      id = R.id.carMaxStatusTv;
      TextView carMaxStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (carMaxStatusTv == null) {
        break missingId;
      }

      id = R.id.carMaxTitleTv;
      TextView carMaxTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carMaxTitleTv == null) {
        break missingId;
      }

      id = R.id.carPlusStatusTv;
      TextView carPlusStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (carPlusStatusTv == null) {
        break missingId;
      }

      id = R.id.carPlusTitleTv;
      TextView carPlusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carPlusTitleTv == null) {
        break missingId;
      }

      id = R.id.carPrimeStatusTv;
      TextView carPrimeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (carPrimeStatusTv == null) {
        break missingId;
      }

      id = R.id.carPrimeTitleTv;
      TextView carPrimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carPrimeTitleTv == null) {
        break missingId;
      }

      id = R.id.carRentalStatusTv;
      TextView carRentalStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalStatusTv == null) {
        break missingId;
      }

      id = R.id.deviceSleepStatusTv;
      TextView deviceSleepStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSleepStatusTv == null) {
        break missingId;
      }

      id = R.id.foodRequestStatusTv;
      TextView foodRequestStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (foodRequestStatusTv == null) {
        break missingId;
      }

      id = R.id.forwardDispatchStatusTv;
      TextView forwardDispatchStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (forwardDispatchStatusTv == null) {
        break missingId;
      }

      id = R.id.maxOrderAmountTv;
      TextView maxOrderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (maxOrderAmountTv == null) {
        break missingId;
      }

      id = R.id.mediaToneStatusTv;
      TextView mediaToneStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mediaToneStatusTv == null) {
        break missingId;
      }

      id = R.id.minOrderAmountTv;
      TextView minOrderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (minOrderAmountTv == null) {
        break missingId;
      }

      id = R.id.orderAmountHiddenLayout;
      View orderAmountHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountHiddenLayout == null) {
        break missingId;
      }

      id = R.id.orderAmountLayout;
      View orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountLayout == null) {
        break missingId;
      }

      id = R.id.orderAmountMaxTv;
      TextView orderAmountMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountMaxTv == null) {
        break missingId;
      }

      id = R.id.orderAmountSeekBar;
      SeekBar orderAmountSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountSeekBar == null) {
        break missingId;
      }

      id = R.id.overlaySettingLayout;
      View overlaySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlaySettingLayout == null) {
        break missingId;
      }

      id = R.id.overlaySettingStatusTv;
      TextView overlaySettingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (overlaySettingStatusTv == null) {
        break missingId;
      }

      id = R.id.parcelRequestRl;
      View parcelRequestRl = ViewBindings.findChildViewById(rootView, id);
      if (parcelRequestRl == null) {
        break missingId;
      }

      id = R.id.parcelRequestStatusTv;
      TextView parcelRequestStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (parcelRequestStatusTv == null) {
        break missingId;
      }

      id = R.id.receiveParcelRequestSwitch;
      SwitchCompat receiveParcelRequestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (receiveParcelRequestSwitch == null) {
        break missingId;
      }

      id = R.id.rlCanDoCarCoachTrip;
      View rlCanDoCarCoachTrip = ViewBindings.findChildViewById(rootView, id);
      if (rlCanDoCarCoachTrip == null) {
        break missingId;
      }

      id = R.id.rlCanDoCarLiteTrip;
      View rlCanDoCarLiteTrip = ViewBindings.findChildViewById(rootView, id);
      if (rlCanDoCarLiteTrip == null) {
        break missingId;
      }

      id = R.id.rlCanDoCarMaxTrip;
      View rlCanDoCarMaxTrip = ViewBindings.findChildViewById(rootView, id);
      if (rlCanDoCarMaxTrip == null) {
        break missingId;
      }

      id = R.id.rlCanDoCarPlusTrip;
      View rlCanDoCarPlusTrip = ViewBindings.findChildViewById(rootView, id);
      if (rlCanDoCarPlusTrip == null) {
        break missingId;
      }

      id = R.id.rlCanDoCarPrimeTrip;
      View rlCanDoCarPrimeTrip = ViewBindings.findChildViewById(rootView, id);
      if (rlCanDoCarPrimeTrip == null) {
        break missingId;
      }

      id = R.id.rlCanDoCarRentalTrip;
      View rlCanDoCarRentalTrip = ViewBindings.findChildViewById(rootView, id);
      if (rlCanDoCarRentalTrip == null) {
        break missingId;
      }

      id = R.id.rlFoodForwardDispatch;
      View rlFoodForwardDispatch = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodForwardDispatch == null) {
        break missingId;
      }

      id = R.id.rlFoodRequest;
      View rlFoodRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodRequest == null) {
        break missingId;
      }

      id = R.id.rlForwardDispatch;
      View rlForwardDispatch = ViewBindings.findChildViewById(rootView, id);
      if (rlForwardDispatch == null) {
        break missingId;
      }

      id = R.id.rlIntercityToggle;
      View rlIntercityToggle = ViewBindings.findChildViewById(rootView, id);
      if (rlIntercityToggle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sliderLabelTv;
      TextView sliderLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (sliderLabelTv == null) {
        break missingId;
      }

      id = R.id.switchCarCoach;
      SwitchCompat switchCarCoach = ViewBindings.findChildViewById(rootView, id);
      if (switchCarCoach == null) {
        break missingId;
      }

      id = R.id.switchCarLite;
      SwitchCompat switchCarLite = ViewBindings.findChildViewById(rootView, id);
      if (switchCarLite == null) {
        break missingId;
      }

      id = R.id.switchCarMax;
      SwitchCompat switchCarMax = ViewBindings.findChildViewById(rootView, id);
      if (switchCarMax == null) {
        break missingId;
      }

      id = R.id.switchCarPlus;
      SwitchCompat switchCarPlus = ViewBindings.findChildViewById(rootView, id);
      if (switchCarPlus == null) {
        break missingId;
      }

      id = R.id.switchCarPrime;
      SwitchCompat switchCarPrime = ViewBindings.findChildViewById(rootView, id);
      if (switchCarPrime == null) {
        break missingId;
      }

      id = R.id.switchCarRental;
      SwitchCompat switchCarRental = ViewBindings.findChildViewById(rootView, id);
      if (switchCarRental == null) {
        break missingId;
      }

      id = R.id.switchDeviceSleep;
      SwitchCompat switchDeviceSleep = ViewBindings.findChildViewById(rootView, id);
      if (switchDeviceSleep == null) {
        break missingId;
      }

      id = R.id.switchFoodForwardDispatch;
      SwitchCompat switchFoodForwardDispatch = ViewBindings.findChildViewById(rootView, id);
      if (switchFoodForwardDispatch == null) {
        break missingId;
      }

      id = R.id.switchForwardDispatch;
      SwitchCompat switchForwardDispatch = ViewBindings.findChildViewById(rootView, id);
      if (switchForwardDispatch == null) {
        break missingId;
      }

      id = R.id.switchIntercity;
      SwitchCompat switchIntercity = ViewBindings.findChildViewById(rootView, id);
      if (switchIntercity == null) {
        break missingId;
      }

      id = R.id.switchMediaTone;
      SwitchCompat switchMediaTone = ViewBindings.findChildViewById(rootView, id);
      if (switchMediaTone == null) {
        break missingId;
      }

      id = R.id.switchOverlaySettings;
      SwitchCompat switchOverlaySettings = ViewBindings.findChildViewById(rootView, id);
      if (switchOverlaySettings == null) {
        break missingId;
      }

      id = R.id.switchReceiveFood;
      SwitchCompat switchReceiveFood = ViewBindings.findChildViewById(rootView, id);
      if (switchReceiveFood == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityManageRequestBinding((LinearLayout) rootView, carCoachStatusTv, carCoachTitleTv, carLiteStatusTv, carLiteTitleTv, carMaxStatusTv, carMaxTitleTv, carPlusStatusTv, carPlusTitleTv, carPrimeStatusTv, carPrimeTitleTv, carRentalStatusTv, deviceSleepStatusTv, foodRequestStatusTv, forwardDispatchStatusTv, maxOrderAmountTv, mediaToneStatusTv, minOrderAmountTv, orderAmountHiddenLayout, orderAmountLayout, orderAmountMaxTv, orderAmountSeekBar, overlaySettingLayout, overlaySettingStatusTv, parcelRequestRl, parcelRequestStatusTv, receiveParcelRequestSwitch, rlCanDoCarCoachTrip, rlCanDoCarLiteTrip, rlCanDoCarMaxTrip, rlCanDoCarPlusTrip, rlCanDoCarPrimeTrip, rlCanDoCarRentalTrip, rlFoodForwardDispatch, rlFoodRequest, rlForwardDispatch, rlIntercityToggle, scrollView, sliderLabelTv, switchCarCoach, switchCarLite, switchCarMax, switchCarPlus, switchCarPrime, switchCarRental, switchDeviceSleep, switchFoodForwardDispatch, switchForwardDispatch, switchIntercity, switchMediaTone, switchOverlaySettings, switchReceiveFood, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
