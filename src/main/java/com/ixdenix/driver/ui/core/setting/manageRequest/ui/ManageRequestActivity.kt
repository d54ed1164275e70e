/*
 * Lets a driver switch request types and device options on or off and set a food order amount
 * limit. onCreate takes ProfileData from the launching intent, or hides the content and asks the
 * presenter to load it; bindProfile then shows or hides each row and sets its switch. Switch
 * listeners act only on user presses: they put the switch back to its previous state and either
 * call the presenter or open a confirmation dialog. The presenter's show* callbacks then set the
 * switch, write the new flag into profileData and usually mark the profile preference for a
 * reload. finish hands the edited profileData back to the caller as the activity result.
 */
package com.ixdenix.driver.ui.core.setting.manageRequest.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.databinding.ActivityManageRequestBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.DriverTypeRes
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.domain.entity.profilev2.ProfileData
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.setting.manageRequest.ManageRequestContract
import com.ixdenix.driver.ui.core.setting.manageRequest.di.DaggerManageRequestComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.applyStatusBarColor
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.formatIntCurrency
import com.ixdenix.driver.utility.formatIntegerCommon
import com.ixdenix.driver.utility.getParcelableExtraCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

/**
 * View side of ManageRequestContract. The presenter is built and attached in initPresenter and
 * detached in onDestroy.
 */
class ManageRequestActivity : NotificationBaseActivity(), ManageRequestContract.ManageRequestView {

    private lateinit var binding: ActivityManageRequestBinding
    private lateinit var presenter: ManageRequestContract.ManageRequestPresenter

    /**
     * Profile being edited. It is null until the intent extra or showDriverProfile supplies it,
     * and finish returns it to the caller.
     */
    private var profileData: ProfileData? = null
    /**
     * Local copy of food.isOpenForFoods, set only when bindProfile sees canDoFood. The food switch
     * is reset to this value, it picks the dialog text, and showAirportRequests flips it after a
     * successful change.
     */
    private var foodEnabled = false
    /**
     * Local copy of parcel.isOpenForParcel, used the same way as foodEnabled. It is flipped in
     * showHighFare and stays false when canDoParcels is false.
     */
    private var parcelEnabled = false

    /**
     * The presenter is lateinit, so this must run before any listener, dialog or loadSettings call
     * can reach it. onCreate calls it first.
     */
    private fun initPresenter() {
        presenter = DaggerManageRequestComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter
        presenter.attachView(this)
    }

    /**
     * Picks the enabled or disabled template and inserts the driver type's name for the current
     * locale, lowercased. The status text under each car row is built this way.
     */
    private fun formatTripLabel(res: DriverTypeRes, enabled: Boolean): String {
        val label = if (enabled) R.string.ride_type_single_enabled else R.string.ride_type_single_disabled
        return getString(label, res.name.forLocale(CommonTasks.getLocale()).lowercase())
    }

    /**
     * Same localized name as formatTripLabel, but the case is left unchanged, for the row title.
     */
    private fun formatTripTitle(res: DriverTypeRes): String {
        return getString(R.string.ride_type_single_prefix, res.name.forLocale(CommonTasks.getLocale()))
    }

    /**
     * true maps to manual_text and false to automated_text. The forward dispatch switch listener
     * uses this for its status label.
     */
    private fun getFoodDispatchLabelRes(enabled: Boolean): Int {
        return if (enabled) {
            R.string.manual_text
        } else {
            R.string.automated_text
        }
    }

    private fun getStatusText(enabled: Boolean): String {
        return getString(if (enabled) R.string.on else R.string.off)
    }

    private fun getOverlayLabelRes(enabled: Boolean): Int {
        return if (enabled) R.string.option_enabled else R.string.option_ignored
    }

    private fun getParcelLabelRes(enabled: Boolean): Int {
        return if (enabled) R.string.magic_order_enabled_info else R.string.option_not_receiving
    }

    private fun getSwitchLabel(enabled: Boolean): String {
        return if (enabled) getString(R.string.keep_screen_on) else getString(R.string.keep_screen_off)
    }

    /**
     * Runs on first bind and again on every showDriverProfile. Each section is shown through
     * setSwitchState only when its config or visibility flag allows, and is otherwise hidden. Rows
     * whose listeners are set up here get those listeners after their checked state is set, and
     * each call replaces the previous listener.
     */
    private fun bindProfile(data: ProfileData) {
        val config = data.config
        val ride = data.ride
        val food = data.food
        val parcel = data.parcel
        val preference = data.optionVisibility.visibilityPreference

        // Overlay Settings
        if (CommonTasks.getRemoteConfigService().isOverlaySettingEnabled()) {
            setSwitchState(binding.overlaySettingLayout, binding.switchOverlaySettings, config.isMagicRequestEnabled)
            binding.overlaySettingStatusTv.setText(getOverlayLabelRes(config.isMagicRequestEnabled))
        } else {
            hideView(binding.overlaySettingLayout)
        }

        // Ride Forwarding
        if (config.canDoPeople && config.isShowRideForwardDispatch) {
            setSwitchState(binding.rlForwardDispatch, binding.switchForwardDispatch, ride.isForwardDispatchEnabled)
        } else {
            hideView(binding.rlForwardDispatch)
        }

        // Parcels
        if (config.canDoParcels) {
            // The local flag is updated only in this branch, so a later bind with canDoParcels
            // false keeps the previous value.
            parcelEnabled = parcel.isOpenForParcel
            setSwitchState(binding.parcelRequestRl, binding.receiveParcelRequestSwitch, parcel.isOpenForParcel)
            binding.parcelRequestStatusTv.setText(getParcelLabelRes(parcel.isOpenForParcel))
        } else {
            hideView(binding.parcelRequestRl)
        }

        // Food
        if (config.canDoFood) {
            foodEnabled = food.isOpenForFoods
            setSwitchState(binding.rlFoodRequest, binding.switchReceiveFood, food.isOpenForFoods)
            binding.foodRequestStatusTv.setText(getFoodStatusRes(food.isOpenForFoods))
        } else {
            hideView(binding.rlFoodRequest)
        }

        // Intercity
        if (config.canDoIntercity) {
            // The listener is attached after setChecked, so this initial state never reaches the
            // presenter.
            setSwitchState(binding.rlIntercityToggle, binding.switchIntercity, ride.isOpenForIntercity)
            setupIntercitySwitch()
        } else {
            hideView(binding.rlIntercityToggle)
        }

        // Food Forward Dispatch
        if (config.canDoFood && config.canDoFoodForwardDispatch) {
            setSwitchState(binding.rlFoodForwardDispatch, binding.switchFoodForwardDispatch, food.isFoodForwardDispatchEnabled)
            setupFoodForwardSwitch()
        } else {
            hideView(binding.rlFoodForwardDispatch)
        }

        // Car Lite
        if (preference.isVisibleCarLite) {
            // The driver type's name is looked up by the session's city id and the CAR_LITE id.
            // The other car rows repeat this with their own DriverType id.
            val res = CommonTasks.getRemoteConfigService().getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_LITE.id)
            binding.carLiteTitleTv.setText(formatTripTitle(res))
            binding.carLiteStatusTv.setText(formatTripLabel(res, ride.isOpenForCarLiteTrip))
            setSwitchState(binding.rlCanDoCarLiteTrip, binding.switchCarLite, ride.isOpenForCarLiteTrip)
            setupCarLiteSwitch()
        } else {
            hideView(binding.rlCanDoCarLiteTrip)
        }

        // Car Plus
        if (preference.isVisibleCarPlus) {
            val res = CommonTasks.getRemoteConfigService().getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_PLUS.id)
            binding.carPlusTitleTv.setText(formatTripTitle(res))
            binding.carPlusStatusTv.setText(formatTripLabel(res, ride.isOpenForCarPlusTrip))
            setSwitchState(binding.rlCanDoCarPlusTrip, binding.switchCarPlus, ride.isOpenForCarPlusTrip)
            setupCarPlusSwitch()
        } else {
            hideView(binding.rlCanDoCarPlusTrip)
        }

        // Car Prime
        if (preference.isVisibleCarPrime) {
            val res = CommonTasks.getRemoteConfigService().getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_PRIME.id)
            binding.carPrimeTitleTv.setText(formatTripTitle(res))
            binding.carPrimeStatusTv.setText(formatTripLabel(res, ride.isOpenForCarPrimeTrip))
            setSwitchState(binding.rlCanDoCarPrimeTrip, binding.switchCarPrime, ride.isOpenForCarPrimeTrip)
            setupCarPrimeSwitch()
        } else {
            hideView(binding.rlCanDoCarPrimeTrip)
        }

        // Car Max
        if (preference.isVisibleCarMax) {
            val res = CommonTasks.getRemoteConfigService().getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_MAX.id)
            binding.carMaxTitleTv.setText(formatTripTitle(res))
            // The Car Max row reads and shows isOpenForCarXlTrip.
            binding.carMaxStatusTv.setText(formatTripLabel(res, ride.isOpenForCarXlTrip))
            setSwitchState(binding.rlCanDoCarMaxTrip, binding.switchCarMax, ride.isOpenForCarXlTrip)
            setupCarMaxSwitch()
        } else {
            hideView(binding.rlCanDoCarMaxTrip)
        }

        // Car Coach
        if (preference.isVisibleCarCoach) {
            val res = CommonTasks.getRemoteConfigService().getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_COACH.id)
            binding.carCoachTitleTv.setText(formatTripTitle(res))
            // The Car Coach row reads and shows isOpenForCarXxlTrip.
            binding.carCoachStatusTv.setText(formatTripLabel(res, ride.isOpenForCarXxlTrip))
            setSwitchState(binding.rlCanDoCarCoachTrip, binding.switchCarCoach, ride.isOpenForCarXxlTrip)
            setupCarCoachSwitch()
        } else {
            hideView(binding.rlCanDoCarCoachTrip)
        }

        // Car Rental
        if (preference.isVisibleRental) {
            // Rental uses fixed on/off strings, lowercased, instead of a driver-type name.
            binding.carRentalStatusTv.setText(
                getString(if (ride.isOpenForCarRentalTrip) R.string.rental_on else R.string.rental_off).lowercase()
            )
            setSwitchState(binding.rlCanDoCarRentalTrip, binding.switchCarRental, ride.isOpenForCarRentalTrip)
            setupCarRentalSwitch()
        } else {
            hideView(binding.rlCanDoCarRentalTrip)
        }

        // General Config Section
        binding.switchMediaTone.setChecked(config.isMediaToneEnable)
        binding.mediaToneStatusTv.setText(getStatusText(config.isMediaToneEnable))

        // A null device sleep prevention flag counts as off.
        val keepScreenEnabled = config.isDeviceSleepPreventionEnabled ?: false
        binding.switchDeviceSleep.setChecked(keepScreenEnabled)
        binding.deviceSleepStatusTv.setText(getSwitchLabel(keepScreenEnabled))
    }

    /**
     * Shared pattern for every toggle: the isPressed check ignores programmatic setChecked calls,
     * so binding and callbacks do not loop back to the presenter.
     */
    private fun setupCarLiteSwitch() {
        binding.switchCarLite.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Keep the old state until the presenter reports the result
                binding.switchCarLite.setChecked(!isChecked)
                // Sends the requested new state. showShortTrips is the callback that later sets
                // switchCarLite.
                presenter.toggleSharedRides(isChecked)
            }
        }
    }

    private fun setupCarPlusSwitch() {
        binding.switchCarPlus.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.switchCarPlus.setChecked(!isChecked)
                // Pressing Car Plus calls toggleParcelRequests. showInstantRequests is the
                // callback that sets switchCarPlus.
                presenter.toggleParcelRequests(isChecked)
            }
        }
    }

    private fun setupCarPrimeSwitch() {
        binding.switchCarPrime.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.switchCarPrime.setChecked(!isChecked)
                // Pressing Car Prime calls toggleRoundTrips. showSharedRides is the callback that
                // sets switchCarPrime.
                presenter.toggleRoundTrips(isChecked)
            }
        }
    }

    private fun setupCarRentalSwitch() {
        binding.switchCarRental.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.switchCarRental.setChecked(!isChecked)
                // The rental event is logged only when turning rental on, and before the presenter
                // call. showParcelRequests sets switchCarRental.
                if (isChecked) CommonTasks.rideEventHelper.onRentalEnabled()
                presenter.toggleHighFare(isChecked)
            }
        }
    }

    private fun setupCarMaxSwitch() {
        binding.switchCarMax.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.switchCarMax.setChecked(!isChecked)
                // Pressing Car Max calls toggleBikeRequests. showAutoAccept is the callback that
                // sets switchCarMax.
                presenter.toggleBikeRequests(isChecked)
            }
        }
    }

    private fun setupCarCoachSwitch() {
        binding.switchCarCoach.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.switchCarCoach.setChecked(!isChecked)
                // Pressing Car Coach calls toggleFemaleRiderOnly. showBikeRequests is the callback
                // that sets switchCarCoach.
                presenter.toggleFemaleRiderOnly(isChecked)
            }
        }
    }

    /**
     * updateFoodVisibility reads the profileData field, not this argument, so callers assign the
     * field first. Both onCreate and showDriverProfile do.
     */
    private fun bindFoodSection(data: ProfileData) {
        val food = data.food

        updateFoodVisibility()

        // The amount texts are filled only when the visibility preference allows them. Otherwise
        // they keep their layout defaults.
        if (data.optionVisibility.visibilityPreference.isVisibleFoodAcceptanceAmount) {
            binding.maxOrderAmountTv.setText(formatIntCurrency(food.maxOrderAcceptanceAmount))
            binding.minOrderAmountTv.setText(formatIntCurrency(food.minOrderAcceptanceLimit))
        }
    }

    /**
     * The amount layout shows only when the preference allows it and the food switch is currently
     * checked. The hidden-state layout is always the opposite. A null profileData counts as not
     * visible.
     */
    private fun updateFoodVisibility() {
        val isVisible =
            (profileData?.optionVisibility?.visibilityPreference?.isVisibleFoodAcceptanceAmount
                ?: false) && binding.switchReceiveFood.isChecked()
        binding.orderAmountLayout.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        binding.orderAmountHiddenLayout.setVisibility(if (isVisible) View.GONE else View.VISIBLE)
    }

    /**
     * Turning on calls the presenter directly. Turning off first asks for confirmation through
     * showConfirmDisableDialog. In both cases the switch is reverted afterwards, and
     * showCashPayments sets it on success.
     */
    private fun setupFoodForwardSwitch() {
        binding.switchFoodForwardDispatch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    presenter.toggleScheduledRides(true)
                } else {
                    showConfirmDisableDialog()
                }
                binding.switchFoodForwardDispatch.setChecked(!isChecked)
            }
        }
    }

    /**
     * Reset to foodEnabled instead of inverting isChecked. The dialog then decides the direction
     * from foodEnabled, so isChecked is not used.
     */
    private fun setupFoodSwitch() {
        binding.switchReceiveFood.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.switchReceiveFood.setChecked(foodEnabled)
                showFoodDispatchDialog()
                // Logged on every press, even if the dialog is later cancelled.
                CommonTasks.getCoreEventService().onFoodRequestToggled()
            }
        }
    }

    /**
     * Forward dispatch is applied through toggleInstantRequests, and showRequestToggles sets the
     * result.
     */
    private fun setupForwardDispatchSwitch() {
        binding.switchForwardDispatch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.switchForwardDispatch.setChecked(!isChecked)
                presenter.toggleInstantRequests(isChecked)
                CommonTasks.getCoreEventService().onForwardDispatchToggled()
            }
            // Outside the isPressed check, so the status label is refreshed on every checked
            // change, including setChecked from bindProfile and showRequestToggles.
            binding.forwardDispatchStatusTv.setText(getFoodDispatchLabelRes(isChecked))
        }
    }

    /**
     * The media tone switch is reverted and opens showCarTypeDialog with the requested state.
     * showSettingsSaved is the callback that sets switchMediaTone.
     */
    private fun setupMainSwitch() {
        binding.switchMediaTone.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                buttonView.setChecked(!isChecked)
                showCarTypeDialog(isChecked)
                CommonTasks.getCoreEventService().onMediaToneToggled()
            }
        }
    }

    private fun setupIntercitySwitch() {
        binding.switchIntercity.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.switchIntercity.setChecked(!isChecked)
                // Pressing intercity calls toggleShortTrips. showScheduledRides is the callback
                // that sets switchIntercity.
                presenter.toggleShortTrips(isChecked)
            }
        }
    }

    private fun setupOverlaySwitch() {
        binding.switchOverlaySettings.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                buttonView.setChecked(!isChecked)
                // Pressing overlay calls toggleNotifications. showRequestSound sets
                // switchOverlaySettings and its label.
                presenter.toggleNotifications(isChecked)
                CommonTasks.getCoreEventService().onOverlaySettingToggled()
            }
        }
    }

    private fun setupParcelSwitch() {
        binding.receiveParcelRequestSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Same scheme as the food switch: reset to parcelEnabled, then showParcelDialog
                // chooses the direction.
                binding.receiveParcelRequestSwitch.setChecked(parcelEnabled)
                showParcelDialog()
                CommonTasks.getCoreEventService().onParcelRequestToggled()
            }
        }
    }

    /**
     * Keep-screen switch: turning on calls toggleAutoAccept(true) directly, and turning off goes
     * through showDisableFoodDialog. showRoundTrips sets switchDeviceSleep.
     */
    private fun setupReceiveSwitch() {
        binding.switchDeviceSleep.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                buttonView.setChecked(!isChecked)
                if (isChecked) {
                    presenter.toggleAutoAccept(isChecked)
                } else {
                    showDisableFoodDialog()
                }
                CommonTasks.getCoreEventService().onDeviceSleepToggled()
            }
        }
    }

    /**
     * Seek bar progress is an offset from the minimum limit. Example: min 100 and max 600 give
     * range 500, so the bar max is 500 and the max label reads 600; a saved amount of 350 gives
     * progress 250.
     */
    private fun setSeekBar(data: ProfileData) {
        val min = data.food.minOrderAcceptanceLimit
        val range = data.food.maxOrderAcceptanceLimit - min

        // When the max limit is not above the min, the range is zero or negative, so the bar max
        // and its label both fall back to 2000. The label then shows 2000 itself, not min + 2000.
        binding.orderAmountSeekBar.setMax(if (range > 0) range else 2000)
        binding.orderAmountMaxTv.setText(
            formatIntCurrency(
                if (range > 0) data.food.maxOrderAcceptanceLimit else 2000
            )
        )

        // An amount below the minimum leaves progress at its current value.
        if (data.food.maxOrderAcceptanceAmount >= min) {
            binding.orderAmountSeekBar.setProgress(data.food.maxOrderAcceptanceAmount - min)
        }

        // Touch down shows a floating value label, dragging updates the texts, and release asks
        // for confirmation of the new amount.
        binding.orderAmountSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                showView(binding.sliderLabelTv)
                updateSliderLabel(seekBar.getProgress() + min, seekBar)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress that maps back to the saved amount skips updating the amount text and
                // label.
                if (progress + min != data.food.maxOrderAcceptanceAmount) {
                    val value = progress + min
                    binding.maxOrderAmountTv.setText(formatIntCurrency(value))
                    updateSliderLabel(value, seekBar)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                hideView(binding.sliderLabelTv)
                // Every release opens the confirmation dialog, even when the value did not change.
                showFoodAmountDialog(seekBar.getProgress() + min)
            }
        })
    }

    /**
     * Used when turning the keep-screen switch off. Cancel does nothing because the switch was
     * already reverted.
     */
    private fun showDisableFoodDialog() {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitle(getString(R.string.option_confirm_disable))
            .setTitleTextRes(R.string.okay)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    presenter.toggleAutoAccept(false)
                }
            })
            .setNegativeTextRes(R.string.cancel)
            .setTitleTextColor(R.color.ixdenixPrimary)
            .build()
            .show()
    }

    /**
     * The confirmed target goes to selectRequestDistance, and showNotifications later stores min +
     * progress. Cancel restores the saved amount text and bar position.
     */
    private fun showFoodAmountDialog(target: Int) {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitle(getString(R.string.option_order_amount, formatIntegerCommon(target)))
            .setTitleTextRes(R.string.okay)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    presenter.selectRequestDistance(target)
                }
            })
            .setNegativeTextRes(R.string.cancel)
            .setNegativeListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    profileData.let {
                        // Leaves onClick without restoring anything if profileData or its food is
                        // null.
                        val food = it?.food ?: return
                        binding.maxOrderAmountTv.setText(formatIntCurrency(food.maxOrderAcceptanceAmount))
                        if (food.maxOrderAcceptanceAmount >= 0) {
                            // Uses the same offset as setSeekBar, the amount minus the minimum
                            // limit.
                            binding.orderAmountSeekBar.setProgress(food.maxOrderAcceptanceAmount - food.minOrderAcceptanceLimit)
                        }
                    }
                }
            })
            .setTitleTextColor(R.color.ixdenixPrimary)
            .build()
            .show()
    }

    /**
     * Confirmation for turning food forward dispatch off. Only the positive button reaches the
     * presenter.
     */
    private fun showConfirmDisableDialog() {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitleRes(R.string.auto_dispatch_info_title)
            .setDescriptionRes(R.string.dispatch_on_event_desc)
            .setTitleTextRes(R.string.okay)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    presenter.toggleScheduledRides(false)
                }
            })
            .setNegativeTextRes(R.string.cancel)
            .setTitleTextColor(R.color.ixdenixPrimary)
            .build()
            .show()
    }

    /**
     * Message and direction both come from foodEnabled. For example, with foodEnabled false, the
     * enable text is shown and the positive button requests true.
     */
    private fun showFoodDispatchDialog() {
        val messageRes =
            if (foodEnabled) R.string.disable_food_warning else R.string.enable_food_request
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitle(getString(messageRes))
            .setTitleTextRes(R.string.okay)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    // !foodEnabled is read when the button is clicked. The flag itself changes
                    // only in showAirportRequests.
                    presenter.toggleRequestSound(!foodEnabled)
                }
            })
            .setNegativeTextRes(R.string.cancel)
            .setTitleTextColor(R.color.ixdenixPrimary)
            .build()
            .show()
    }

    /**
     * The requested state picks the title, description and positive label. Confirming sends it to
     * toggleAirportRequests.
     */
    private fun showCarTypeDialog(enabled: Boolean) {
        val titleRes = if (enabled) R.string.enable_pickup_trip else R.string.disable_pickup_trip
        val descRes = if (enabled) R.string.car_ride_on_desc else R.string.car_ride_off_desc

        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitle(getString(titleRes))
            .setDescription(getString(descRes))
            .setTitleTextRes(if (enabled) R.string.enable_pickup else R.string.enable_now)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    presenter.toggleAirportRequests(enabled)
                }
            })
            .setNegativeTextRes(R.string.not_now)
            .setTitleTextColor(R.color.highlightedLight)
            .build()
            .show()
    }

    private fun showParcelDialog() {
        val titleRes =
            if (parcelEnabled) R.string.disable_parcel_request else R.string.enable_parcel_request
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitle(getString(titleRes))
            .setTitleTextRes(R.string.okay)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    // Requests the opposite of parcelEnabled. showHighFare flips the flag when the
                    // presenter reports success.
                    presenter.toggleCashPayments(!parcelEnabled)
                }
            })
            .setNegativeTextRes(R.string.cancel)
            .setTitleTextColor(R.color.ixdenixPrimary)
            .build()
            .show()
    }

    private fun updateSliderLabel(progress: Int, seekBar: SeekBar) {
        binding.sliderLabelTv.setText(formatIntegerCommon(progress))
        // Places the label at the thumb's left edge minus 12 dp, so it follows the thumb while
        // dragging.
        binding.sliderLabelTv.setX(seekBar.getThumb().getBounds().left.toFloat() - this.dpToPxInt(12))
    }

    /**
     * Sets the api-call-needed flag in ProfilePreference after a change is applied, so profile
     * data can be fetched again elsewhere.
     */
    private fun markPreferenceSeen() {
        val prefs = ProfilePreference.getOrCreate(this)
        prefs.setApiCallNeeded(true)
    }

    /**
     * Counterpart of the hideView branches in bindProfile. It makes the row visible and sets the
     * initial switch state.
     */
    private fun setSwitchState(parent: View, switchControl: SwitchCompat, enabled: Boolean) {
        showView(parent)
        switchControl.setChecked(enabled)
    }

    private fun getFoodStatusRes(enabled: Boolean): Int {
        return if (enabled) R.string.available else R.string.busy
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * Every exit goes through here, including back navigation and showProgress. It always sets
     * RESULT_OK with profileData, which may be null, under the same "profile_data" key that
     * createIntent uses.
     */
    override fun finish() {
        val resultIntent = Intent().apply {
            putExtra("profile_data", profileData)
        }
        setResult(RESULT_OK, resultIntent)
        super.finish()
    }

    /**
     * Order matters: the presenter comes first, then the listeners that bindProfile does not set
     * up are attached before any binding. Their isPressed checks keep those initial setChecked
     * calls from reaching the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageRequestBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        initPresenter()
        applyStatusBarColor(this)
        setupToolbarTitleRes(binding.toolbar, R.string.parcel_and_rides)

        // The key must match createIntent and finish.
        profileData = getIntent().getParcelableExtraCompat("profile_data", ProfileData::class.java)

        setupForwardDispatchSwitch()
        setupOverlaySwitch()
        setupFoodSwitch()
        setupParcelSwitch()
        setupMainSwitch()
        setupReceiveSwitch()

        // With no extra, the content is hidden and the presenter loads the settings.
        // showDriverProfile reveals the content again.
        profileData?.let { data ->
            bindProfile(data)
            bindFoodSection(data)
            setSeekBar(data)
        } ?: run {
            hideView(binding.scrollView)
            presenter.loadSettings()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from reaching a destroyed view.
        presenter.detachView()
    }

    override fun showDriverProfile(driverProfile: DriverProfile) {
        // Assigned before binding because updateFoodVisibility and the amount dialog read the
        // field.
        profileData = driverProfile.profileData
        showView(binding.scrollView)
        bindProfile(driverProfile.profileData)
        bindFoodSection(driverProfile.profileData)
        setSeekBar(driverProfile.profileData)
    }

    /**
     * Overlay result: updates the model flag, the switch and the status text.
     */
    override fun showRequestSound(enabled: Boolean) {
        profileData?.config?.isMagicRequestEnabled = enabled
        binding.switchOverlaySettings.setChecked(enabled)
        binding.overlaySettingStatusTv.setText(getOverlayLabelRes(enabled))
        markPreferenceSeen()
    }

    override fun showRequestToggles(enabled: Boolean, success: Boolean) {
        // On failure only a toast is shown, and the switch stays at the state the listener
        // reverted it to.
        if (success) {
            binding.switchForwardDispatch.setChecked(enabled)
            profileData?.ride?.isForwardDispatchEnabled = enabled
            if (enabled) {
                showToast(getString(R.string.forwarding_enabled))
            } else {
                CommonDialog.showTitleMessageDialog(
                    this,
                    getString(R.string.ride_forwarding_off),
                    getString(R.string.ride_forwarding_off_desc)
                )
            }
            markPreferenceSeen()
        } else {
            showToast(getString(R.string.anonymous_error))
        }
    }

    /**
     * Sets the Car Max row. Enabling shows a toast, and disabling shows an explanatory dialog. The
     * other car-type callbacks follow this pattern.
     */
    override fun showAutoAccept(enabled: Boolean) {
        binding.switchCarMax.setChecked(enabled)
        val res = CommonTasks.getRemoteConfigService()
            .getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_MAX.id)
        binding.carMaxStatusTv.setText(formatTripLabel(res, enabled))

        if (enabled) {
            showToast(getString(R.string.ride_type_allow_on, res.name.forLocale(CommonTasks.getLocale())))
        } else {
            CommonDialog.showTitleMessageDialog(
                this,
                getString(R.string.ride_type_allow_off, res.name.forLocale(CommonTasks.getLocale())),
                getString(R.string.ride_type_allow_off_desc, res.name.forLocale(CommonTasks.getLocale()))
            )
        }
        markPreferenceSeen()
    }

    override fun showBikeRequests(enabled: Boolean) {
        binding.switchCarCoach.setChecked(enabled)
        val res = CommonTasks.getRemoteConfigService()
            .getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_COACH.id)
        binding.carCoachStatusTv.setText(formatTripLabel(res, enabled))

        if (enabled) {
            showToast(getString(R.string.ride_type_allow_on, res.name.forLocale(CommonTasks.getLocale())))
        } else {
            CommonDialog.showTitleMessageDialog(
                this,
                getString(R.string.ride_type_allow_off, res.name.forLocale(CommonTasks.getLocale())),
                getString(R.string.ride_type_allow_off_desc, res.name.forLocale(CommonTasks.getLocale()))
            )
        }
        markPreferenceSeen()
    }

    /**
     * Sets the rental row, but its messages are built with the parcel string.
     */
    override fun showParcelRequests(enabled: Boolean) {
        binding.switchCarRental.setChecked(enabled)
        binding.carRentalStatusTv.setText(getString(if (enabled) R.string.rental_on else R.string.rental_off).lowercase())

        if (enabled) {
            showToast(getString(R.string.ride_type_allow_on, getString(R.string.parcel)))
        } else {
            CommonDialog.showTitleMessageDialog(
                this,
                getString(R.string.ride_type_allow_off, getString(R.string.parcel)),
                getString(R.string.ride_type_allow_off_desc, getString(R.string.parcel))
            )
        }
        markPreferenceSeen()
    }

    override fun showShortTrips(enabled: Boolean) {
        binding.switchCarLite.setChecked(enabled)
        val res = CommonTasks.getRemoteConfigService()
            .getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_LITE.id)
        binding.carLiteStatusTv.setText(formatTripLabel(res, enabled))

        if (enabled) {
            showToast(getString(R.string.ride_type_allow_on, res.name.forLocale(CommonTasks.getLocale())))
        } else {
            CommonDialog.showTitleMessageDialog(
                this,
                getString(R.string.ride_type_allow_off, res.name.forLocale(CommonTasks.getLocale())),
                getString(R.string.ride_type_allow_off_desc, res.name.forLocale(CommonTasks.getLocale()))
            )
        }
        markPreferenceSeen()
    }

    /**
     * Shows the saved message and closes the screen, which returns profileData through finish.
     */
    override fun showProgress() {
        showMessageRes(R.string.preferences_saved)
        finish()
    }

    /**
     * Here enabled means the change succeeded. The food state is flipped locally, so with
     * foodEnabled false a true result turns the switch on, shows available and may reveal the
     * amount layout. On false, an error toast is shown and the screen is logged.
     */
    override fun showAirportRequests(enabled: Boolean) {
        if (enabled) {
            foodEnabled = !foodEnabled
            profileData?.food?.isOpenForFoods = foodEnabled
            binding.switchReceiveFood.setChecked(foodEnabled)
            binding.foodRequestStatusTv.setText(getFoodStatusRes(foodEnabled))
            if (foodEnabled) {
                showToast(getString(R.string.food_settings_allow_on))
                updateFoodVisibility()
            } else {
                showToast(getString(R.string.food_settings_allow_off))
                updateFoodVisibility()
            }
        } else {
            showToast(getString(R.string.anonymous_error))
            presenter.eventTracker.logScreen("food_setting")
        }
    }

    override fun showSharedRides(enabled: Boolean) {
        binding.switchCarPrime.setChecked(enabled)
        val res = CommonTasks.getRemoteConfigService()
            .getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_PRIME.id)
        binding.carPrimeStatusTv.setText(formatTripLabel(res, enabled))

        if (enabled) {
            showToast(getString(R.string.ride_type_allow_on, res.name.forLocale(CommonTasks.getLocale())))
        } else {
            CommonDialog.showTitleMessageDialog(
                this,
                getString(R.string.ride_type_allow_off, res.name.forLocale(CommonTasks.getLocale())),
                getString(R.string.ride_type_allow_off_desc, res.name.forLocale(CommonTasks.getLocale()))
            )
        }
        markPreferenceSeen()
    }

    /**
     * Result for food forward dispatch: stores the flag and sets the switch.
     */
    override fun showCashPayments(enabled: Boolean) {
        markPreferenceSeen()
        profileData?.food?.isFoodForwardDispatchEnabled = enabled
        binding.switchFoodForwardDispatch.setChecked(enabled)
    }

    /**
     * Stores the keep-screen flag, updates the switch and label, then applies keep-screen-on to
     * the window.
     */
    override fun showRoundTrips(enabled: Boolean) {
        profileData?.config?.isDeviceSleepPreventionEnabled = enabled
        binding.switchDeviceSleep.setChecked(enabled)
        binding.deviceSleepStatusTv.setText(getSwitchLabel(enabled))
        markPreferenceSeen()
        applyKeepScreenOn()
    }

    /**
     * Only sets switchIntercity. No model field or label is touched.
     */
    override fun showScheduledRides(enabled: Boolean) {
        binding.switchIntercity.setChecked(enabled)
    }

    /**
     * Parcel counterpart of showAirportRequests. A true result flips parcelEnabled and its label,
     * and false shows an error and logs the parcel screen.
     */
    override fun showHighFare(enabled: Boolean) {
        if (enabled) {
            parcelEnabled = !parcelEnabled
            profileData?.parcel?.isOpenForParcel = parcelEnabled
            binding.receiveParcelRequestSwitch.setChecked(parcelEnabled)
            binding.parcelRequestStatusTv.setText(getParcelLabelRes(parcelEnabled))
            if (parcelEnabled) {
                showToast(getString(R.string.high_fare_enabled))
            } else {
                showToast(getString(R.string.high_fare_disabled))
            }
            markPreferenceSeen()
        } else {
            showToast(getString(R.string.anonymous_error))
            CommonTasks.getEventTracker().logScreen("parcel_setting")
        }
    }

    override fun showInstantRequests(enabled: Boolean) {
        binding.switchCarPlus.setChecked(enabled)
        val res = CommonTasks.getRemoteConfigService()
            .getDriverType(CommonTasks.getSession().getCityId(), DriverType.CAR_PLUS.id)
        binding.carPlusStatusTv.setText(formatTripLabel(res, enabled))

        if (enabled) {
            showToast(getString(R.string.ride_type_allow_on, res.name.forLocale(CommonTasks.getLocale())))
        } else {
            CommonDialog.showTitleMessageDialog(
                this,
                getString(R.string.ride_type_allow_off, res.name.forLocale(CommonTasks.getLocale())),
                getString(R.string.ride_type_allow_off_desc, res.name.forLocale(CommonTasks.getLocale()))
            )
        }
        markPreferenceSeen()
    }

    /**
     * Runs after an amount change is saved. It refreshes the amount layout's visibility and writes
     * min + progress as the new max amount; for example, min 100 and progress 250 store 350.
     */
    override fun showNotifications(enabled: Boolean) {
        markPreferenceSeen()
        updateFoodVisibility()
        showToast(getString(R.string.preferences_updated))

        profileData?.food?.let {
            val min =
                profileData?.food?.minOrderAcceptanceLimit ?: return@let
            it.maxOrderAcceptanceAmount = min + binding.orderAmountSeekBar.getProgress()
        }
    }

    /**
     * Media tone result: updates the model, the switch and the on/off status text.
     */
    override fun showSettingsSaved(direct: Boolean) {
        profileData?.config?.isMediaToneEnable = direct
        binding.switchMediaTone.setChecked(direct)
        binding.mediaToneStatusTv.setText(getStatusText(direct))
        markPreferenceSeen()
    }

    companion object {

        /**
         * Builds the launch intent. The extra key must match the one onCreate reads.
         */
        fun createIntent(activity: Activity, profileData: ProfileData): Intent {
            return Intent(activity, ManageRequestActivity::class.java).apply {
                putExtra("profile_data", profileData)
            }
        }
    }
}
