/*
 * Drives the driver's screen for an ongoing rental ride. The screen shows a map with the route and
 * the driver's marker, a draggable bottom sheet with rider, fare, address and chat details, and a
 * slide button whose label and colours follow the ride's status string. Each new ride state from
 * the host arrives through updateRideDetail, which closes any open dialog and rebinds every view,
 * redraws the route and resizes the sheet. Driver actions never change the status here: they open
 * a confirmation dialog, and its positive button asks the host through
 * OngoingRentalFlowFragmentCallback to update it. A separate waiting countdown is run by
 * handleWaitingTimer, and its position is kept in lastWaitingCountdownMillis so it can be saved
 * and restored.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.databinding.FragmentOngoingRentalFlowBinding
import com.ixdenix.driver.databinding.OngoingRentalDetailLayoutBinding
import com.ixdenix.driver.databinding.OngoingRentalInfoSheetBinding
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.domain.entity.ride.WaitingFeeInfo
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.ui.base.routefragment.view.RouteFragment
import com.ixdenix.driver.ui.rides.emergency.view.RideEmergencyActivity
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideAddress
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.GoogleNavigationUtil
import com.ixdenix.driver.utility.InAppUrls
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.customap.MapUtils
import com.ixdenix.driver.utility.directionhelper.Direction
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.formatDateWithPattern
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.getSerializableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.isVisible
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.setGradientBackgroundColor
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The map can become ready before or after the first bind. Because of this, both bindRideDetails
 * and onMapReady call updateRoute, which does nothing until the map reports ready.
 */
class OngoingRentalFlowFragment : RouteFragment(), MapCallBack.MapReadyCallBack {

    //region Properties
    private lateinit var rentalRideDetail: RentalRideDetail

    /**
     * Read from the fragment arguments in onCreateView; it may be null.
     */
    private var orderQuestStatus: OrderQuestStatus? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every callback that can run outside
     * that window checks it before touching views.
     */
    private var fragmentBinding: FragmentOngoingRentalFlowBinding? = null
    /**
     * Throws a NullPointerException when read after onDestroyView. Only use it from code that runs
     * while the view exists, or after checking fragmentBinding.
     */
    private val mainBinding get() = fragmentBinding!!

    /**
     * Taken from fragmentBinding in onCreateView and cleared with it in onDestroyView, so it lives
     * exactly as long as the main binding.
     */
    private var infoSheetBinding: OngoingRentalInfoSheetBinding? = null
    private var rentalDetailBinding: OngoingRentalDetailLayoutBinding? = null

    /**
     * Set in setupViews from the info sheet card. setupBottomSheetCallback and
     * setBottomSheetHeight both use it, so setupViews must run before either of them.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<*>

    private lateinit var customMapFragment: CustomMapFragment

    /**
     * The driver's position marker. Null means the next updateMarker call adds a new marker and
     * moves the camera to it.
     */
    private var marker: Marker? = null
    /**
     * The last route line drawn. It is removed before a new one is added, so the map shows one
     * route line at a time.
     */
    private var polyline: Polyline? = null
    private var callback: OngoingRentalFlowFragmentCallback? = null
    /**
     * The confirmation dialog most recently shown. It is kept so that bindRideDetails can dismiss
     * it when new ride data arrives.
     */
    private var dialog: AlertDialog? = null

    /**
     * Set from outside through setWaitingTimerId. handleWaitingTimer compares it with
     * WaitingFeeInfo.serverTimeInSec to tell a repeated update from a new one.
     */
    private var waitingTimerId: Long? = null
    /**
     * The running waiting countdown. It is cancelled in onDestroy and whenever handleWaitingTimer
     * restarts or hides the timer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the countdown at its last tick, and 0 when no countdown is in progress
     * or it has finished. It is written to and read from the saved instance state bundle.
     */
    private var lastWaitingCountdownMillis: Long = 0L
    //endregion

    //region Lifecycle
    override fun onAttach(context: Context) {
        // The host context must implement OngoingRentalFlowFragmentCallback. Attaching to any
        // other context throws at once, so after attach every callback call reaches the host.
        super.onAttach(context)
        if (context !is OngoingRentalFlowFragmentCallback) {
            throw RuntimeException("Must Implement OngoingRentalFlowFragmentCallback")
        }

        callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the countdown position after the fragment is recreated. Without saved state the
        // value stays 0, which makes handleWaitingTimer use the server's remaining time unchanged.
        lastWaitingCountdownMillis = savedInstanceState?.getLong(KEY_LAST_WAITING_COUNTDOWN_MILLIS) ?: 0L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The arguments come from newInstance. If they are missing, rentalRideDetail is never
        // assigned and its first read throws. The cast also fails if the parcelable is absent. The
        // quest status may legitimately be null.
        arguments?.let {
            rentalRideDetail = it.getParcelableCompat(KEY_RENTAL_ORDER_DETAIL, RentalRideDetail::class.java) as RentalRideDetail
            orderQuestStatus = it.getSerializableCompat(KEY_RENTAL_QUEST_STATUS, OrderQuestStatus::class.java) as OrderQuestStatus?
        }

        fragmentBinding = FragmentOngoingRentalFlowBinding.inflate(layoutInflater, container, false)
        // The info sheet and detail layout are nested bindings inside the main layout. They are
        // taken here so the rest of the code can reach them without walking the hierarchy each
        // time.
        infoSheetBinding = fragmentBinding?.infoSheet
        rentalDetailBinding = infoSheetBinding?.detailLayout

        return fragmentBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are gone after this point, but the fragment and its countdown can outlive
        // them. The bindings are therefore nulled, and the timer and sheet callbacks check for
        // null before using them.
        rentalDetailBinding = null
        infoSheetBinding = null
        fragmentBinding = null
    }

    override fun onDestroy() {
        // The countdown is cancelled only here, not in onDestroyView, so ticks can arrive while no
        // view exists. onTick and onFinish guard against that case.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the countdown position so that handleWaitingTimer can resume from it instead of
        // restarting from the full server value.
        outState.putLong(KEY_LAST_WAITING_COUNTDOWN_MILLIS, lastWaitingCountdownMillis)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. The map fragment is added first. setupViews then creates
        // sheetBehavior and the click listeners. bindRideDetails fills the views and schedules the
        // sheet height. Only after that is the sheet callback attached, and it needs sheetBehavior
        // to exist.
        setupMapFragment()
        setupViews()
        bindRideDetails()
        setupBottomSheetCallback()
    }
    //endregion

    //region Initialization
    private fun setupMapFragment() {
        val fragmentManager: FragmentManager = childFragmentManager
        customMapFragment = CustomMapFragment.newInstance()
        // The map lives in a child fragment placed in the R.id.map container. The transaction
        // commits asynchronously, and readiness comes back through the callback registered on the
        // next line.
        fragmentManager.beginTransaction().replace(R.id.map, customMapFragment).commit()
        customMapFragment.setMapReadyCallBack(this)
    }

    private fun setupViews() {
        // Set toolbar icon background color
        mainBinding.toolbarIconIv.setGradientBackgroundColor(R.color.menuAppBar)

        // Initialize bottom sheet behavior
        sheetBehavior = BottomSheetBehavior.from(infoSheetBinding!!.rideInfoBottomSheet)

        // Setup emergency layout visibility
        if (CommonTasks.remoteConfigService.isRideFeatureEnabled) {
            // The emergency row is shown only when the remote flag is on; otherwise it keeps the
            // layout's own visibility. updateWaitingVisibility later reads this visibility to
            // decide whether to hide the divider and the extra layout.
            rentalDetailBinding!!.emergencyRl.visibility = View.VISIBLE
        }

        // Starts hidden. updateWaitingVisibility hides it again for started rides.
        rentalDetailBinding!!.infoLayout.visibility = View.GONE

        // Setup chat visibility
        if (CommonTasks.session.isChatActive) {
            // The collapsed and expanded message widgets share one visibility rule. The sheet
            // callback later cross-fades between them by alpha.
            rentalDetailBinding!!.wgMessageCollapsed.showView()
            rentalDetailBinding!!.wgMessage.showView()
        } else {
            rentalDetailBinding!!.wgMessage.hideView()
            rentalDetailBinding!!.wgMessageCollapsed.hideView()
        }

        setupClickListeners()
        // This call also gives the price card the same elevation as the sheet card.
        applyCardElevation(infoSheetBinding!!.rideInfoBottomSheet)
    }

    private fun setupBottomSheetCallback() {
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The sheet can still report slides while the fragment is leaving or after its
                // view is gone. This check stops any view access in those cases.
                if (!isAdded || isRemoving || fragmentBinding == null || infoSheetBinding == null || rentalDetailBinding == null) {
                    return
                }
                // slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.5 the handle is turned
                // 90 degrees and both address lists are at half opacity, fading in opposite
                // directions.
                infoSheetBinding!!.handleImage.rotation = 180 * slideOffset
                rentalDetailBinding!!.expandedRecycleView.alpha = slideOffset
                rentalDetailBinding!!.collapsedRecycleView.alpha = 1 - slideOffset

                if (CommonTasks.session.isChatActive) {
                    rentalDetailBinding!!.wgMessageCollapsed.alpha = 1 - slideOffset
                    rentalDetailBinding!!.wgMessage.alpha = slideOffset
                }

                // Above the halfway point the content layout is hidden, and below it the layout is
                // shown again. Checking the current visibility first avoids setting it on every
                // slide frame.
                if (slideOffset > 0.5) {
                    if (mainBinding.contentLayout.visibility == View.VISIBLE) {
                        mainBinding.contentLayout.visibility = View.GONE
                    }
                } else {
                    if (mainBinding.contentLayout.visibility == View.GONE) {
                        mainBinding.contentLayout.visibility = View.VISIBLE
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (!isAdded || isRemoving || rentalDetailBinding == null) {
                    return
                }
                // Only the message widget that matches the sheet state can be tapped. A tap on the
                // faded-out widget does nothing.
                val isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                rentalDetailBinding!!.wgMessage.isClickable = isExpanded
                rentalDetailBinding!!.wgMessageCollapsed.isClickable = !isExpanded
            }
        })
    }
    //endregion

    //region Click Listeners Setup
    private fun setupClickListeners() {
        // The same block check guards three actions. When the session marks the ride or the status
        // as blocked, the host is notified instead of the action running.
        mainBinding.rideStatusUpdateTv.setThrottledClickListener {
            if (CommonTasks.session.isRideBlocked || CommonTasks.session.isStatusBlocked) {
                callback?.onStatusBlocked()
            } else {
                handleRideStatusClick()
            }
        }

        // The swipe button reaches the same status action as the text button. The isAdded check
        // covers a slide that finishes after the fragment has left.
        mainBinding.singleRideRequestChangeButton.setButtonEventCallBack(object : RequestStateChangeCustomButton.RequestButtonEventCallBack {
            override fun onSlideComplete() {
                if (CommonTasks.session.isRideBlocked || CommonTasks.session.isStatusBlocked) {
                    callback?.onStatusBlocked()
                } else if (isAdded) {
                    handleRideStatusClick()
                }
            }
        })

        mainBinding.rideEndTv.setThrottledClickListener {
            if (CommonTasks.session.isRideBlocked || CommonTasks.session.isStatusBlocked) {
                callback?.onStatusBlocked()
            } else {
                // Tracking happens on the tap, before the driver confirms. The confirmation is
                // tracked separately inside the dialog.
                CommonTasks.rideEventHelper.trackRideEnded()
                showEndRideDialog()
            }
        }

        mainBinding.navigateLayout.setThrottledClickListener {
            // Pickup-side statuses go to navigateToPickup and started statuses go to
            // navigateToDropOff. Waiting statuses and any unknown status open no navigation.
            when (rentalRideDetail.status) {
                "RPICKINGUP",
                "PICKINGUP",
                "ACCEPTED",
                "LAYOVER" -> {
                    navigateToPickup(rentalRideDetail.status)
                }

                "STARTED",
                "RSTARTED" -> {
                    navigateToDropOff(rentalRideDetail.status)
                }
                else -> {
                    //no-op
                }
            }
        }

        rentalDetailBinding!!.callLayout.setThrottledClickListener {
            callback?.onCallRequested2()
        }

        rentalDetailBinding!!.emergencyRl.setThrottledClickListener {
            // A missing ride uuid is passed as an empty string rather than null.
            RideEmergencyActivity.start(requireActivity(), rentalRideDetail.uuid ?: "", true)
        }

        rentalDetailBinding!!.covidWidget.setThrottledClickListener {
            NavigationUtil.openCovidCheck(activity, true)
        }

        rentalDetailBinding!!.wgMessage.setThrottledClickListener {
            // Both message widgets run the same completion action.
            completeRideAction()
        }

        rentalDetailBinding!!.wgMessageCollapsed.setThrottledClickListener {
            completeRideAction()
        }

        mainBinding.toolbarIconIv.setThrottledClickListener {
            callback?.onMenuRequested()
        }
    }

    private fun handleRideStatusClick() {
        // Maps the current status to the confirmation dialog for the next step; unknown statuses
        // do nothing. For example, WAITING tracks the start of waiting and then shows the waiting
        // dialog.
        when (rentalRideDetail.status) {
            "RPICKINGUP",
            "PICKINGUP" -> {
                CommonTasks.rideEventHelper.trackPickupStarted()

                showPickupDialog()
            }
            "LAYOVER",
            "ACCEPTED" -> {
                showLayoverDialog()
            }
            "RWAITING",
            "WAITING" -> {
                CommonTasks.rideEventHelper.trackWaitingStarted()

                showWaitingDialog()
            }
            "STARTED",
            "RSTARTED" -> {
                // For started rides, a pending stoppage takes precedence: the host handles it and
                // no dialog is shown. Without a stoppage, a round trip in STARTED asks the driver
                // to confirm the stop at the meeting point. RSTARTED or a one-way ride asks the
                // driver to end the ride.
                val stoppage = rentalRideDetail.getRideStoppage()
                if (stoppage == null) {
                    if (rentalRideDetail.isRoundTrip() && rentalRideDetail.status == "STARTED") {
                        showStopDialog()
                    } else {
                        CommonTasks.rideEventHelper.trackRideEnded()

                        showEndRideDialog()
                    }
                } else {
                    callback?.onStoppageSelected(stoppage)
                }
            }
        }
    }
    //endregion

    //region Data Binding
    private fun bindRideDetails() {
        try {
            // Any open confirmation dialog belongs to the previous data, so it is closed before
            // the views are rebound.
            dialog?.dismiss()

            val avatarUrl = rentalRideDetail.tripRider.profilePic
            // A profile picture path is turned into an absolute URL, with the default avatar as
            // fallback. Without a path, the default avatar is set directly.
            if (avatarUrl != null) {
                rentalDetailBinding!!.userImageIv.loadImage(InAppUrls.toAbsoluteUrl(avatarUrl), R.drawable.ic_avatar_driver_male)
            } else {
                rentalDetailBinding!!.userImageIv.setImageDrawable(requireActivity().getDrawableCompat(R.drawable.ic_avatar_driver_male))
            }

            // Bind rental-specific fare info
            bindFareInfo(
                rentalDetailBinding!!.layoutRideFareInfo,
                rentalDetailBinding!!.tvRideFare,
                rentalDetailBinding!!.tvRideDistance,
                rentalDetailBinding!!.viewSecondDivider
            )

            // A non-null rating is shown in timeText together with the share icon, and a null
            // rating hides both. ratingText below receives the rating in either case.
            rentalRideDetail.tripRider.rating?.also {
                rentalDetailBinding!!.timeText.text = it
                rentalDetailBinding!!.timeText.visibility = View.VISIBLE
                rentalDetailBinding!!.shareIcon.visibility = View.VISIBLE
            } ?: run {
                rentalDetailBinding!!.timeText.visibility = View.GONE
                rentalDetailBinding!!.shareIcon.visibility = View.GONE
            }

            rentalDetailBinding!!.ratingText.text = rentalRideDetail.tripRider.rating
            rentalDetailBinding!!.callLayout.visibility = View.VISIBLE

            // hide offer price view
            rentalDetailBinding!!.llOfferPrice.hideView()

            // Update status-specific views
            updateStatusViews()

            // Redraws the map for the new status. If the map is not ready yet this does nothing,
            // and onMapReady draws the route later.
            updateRoute()

            updateRentalInstruction()
        } catch (e: Exception) {
            // Any failure while binding is sent to the event tracker and the remaining steps are
            // skipped, so the views may end up only partly updated.
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Makes the rental fare block and its divider visible. The second argument receives the offer
     * amount formatted from cents, and the third receives the route distance produced by
     * formatDistance.
     */
    private fun bindFareInfo(durationLayout: LinearLayout, vehicleText: TextView, riderPhoneText: TextView, extraDivider: View) {
        // Show rental-specific layouts
        durationLayout.visibility = View.VISIBLE
        extraDivider.visibility = View.VISIBLE

        // Populate rental fare info
        vehicleText.text = rentalRideDetail.offerAmountInCent.formatCentsAmount()
        riderPhoneText.text = formatDistance(rentalRideDetail.direction.distanceInMeter.toDouble())
    }

    private fun updateRentalInstruction() {
        // The additional note fills the instruction text. A null or empty note hides the whole
        // instruction block.
        rentalDetailBinding!!.dropAddressText.text = rentalRideDetail.additionalNote
        rentalDetailBinding!!.llRentalInstructionRoot.visibility = if (rentalRideDetail.additionalNote.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Converts metres to kilometres with two decimals and appends " KM". Locale.US symbols keep a
     * dot as the decimal separator whatever the device locale. For example, 1500 metres gives
     * "1.50 KM" and 0 gives "0.00 KM".
     */
    private fun formatDistance(actualValue: Double): StringBuilder {
        val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        return StringBuilder(decimalFormat.format(actualValue / 1000))
            .append(" KM")
    }

    private fun updateStatusViews() {
        try {
            // Sets the footer text, the navigation button and the slide button's label, tint and
            // thumbs according to the status. An unknown status changes none of these, but the
            // pickup bonus and address lists below are still refreshed.
            val status = rentalRideDetail.status

            when (status) {
                //Pick up
                "RPICKINGUP",
                "PICKINGUP" -> {
                    mainBinding.multiStoppageRideStatusLl.hideView()
                    mainBinding.footerText.text = getString(R.string.label_waiting)
                    mainBinding.navigateLayout.visibility = View.VISIBLE
                    mainBinding.singleRideRequestChangeButton.showView()
                    // Progress is reset before relabelling, so a completed swipe from the previous
                    // status does not remain drawn.
                    mainBinding.singleRideRequestChangeButton.animateResetProgress()
                    mainBinding.singleRideRequestChangeButton.setCurrentOrderStatusText(getString(R.string.request_arrived))
                    mainBinding.singleRideRequestChangeButton.applyViewTint(R.color.colorGreenTextPrimary)
                    mainBinding.singleRideRequestChangeButton.setThumbDrawables(
                        R.drawable.ic_swipe_green,
                        R.drawable.ic_arrow_normal_green
                    )
                }
                // Layover
                "ACCEPTED",
                "LAYOVER" -> {
                    mainBinding.multiStoppageRideStatusLl.hideView()
                    mainBinding.footerText.text = getString(R.string.label_layover)
                    mainBinding.navigateLayout.visibility = View.VISIBLE
                    mainBinding.singleRideRequestChangeButton.showView()
                    mainBinding.singleRideRequestChangeButton.animateResetProgress()
                    // This status group has two labels. LAYOVER offers resume in green, while
                    // ACCEPTED offers layover in the app bar colour.
                    if (rentalRideDetail.status == "LAYOVER") {
                        mainBinding.singleRideRequestChangeButton.setCurrentOrderStatusText(getString(R.string.request_resume))
                        mainBinding.singleRideRequestChangeButton.applyViewTint(R.color.colorGreenTextPrimary)
                        mainBinding.singleRideRequestChangeButton.setThumbDrawables(
                            R.drawable.ic_swipe_green,
                            R.drawable.ic_arrow_normal_green
                        )
                    } else {
                        mainBinding.singleRideRequestChangeButton.setCurrentOrderStatusText(getString(R.string.request_layover))
                        mainBinding.singleRideRequestChangeButton.applyViewTint(R.color.colorAppBar)
                        mainBinding.singleRideRequestChangeButton.setThumbDrawables(
                            R.drawable.ic_swipe_white,
                            R.drawable.ic_arrow_normal_blue
                        )
                    }
                }

                //Waiting
                "RWAITING",
                "WAITING" -> {
                    mainBinding.multiStoppageRideStatusLl.hideView()
                    mainBinding.footerText.text = getString(R.string.label_pick_up)
                    // Navigation is hidden while the driver waits at the pickup.
                    mainBinding.navigateLayout.visibility = View.GONE
                    mainBinding.singleRideRequestChangeButton.showView()
                    mainBinding.singleRideRequestChangeButton.animateResetProgress()
                    // RWAITING gets the pickup request label; WAITING gets the start ride label.
                    val statusText =
                        if (rentalRideDetail.status == "RWAITING") getString(R.string.pickup_request) else getString(R.string.request_start_ride)
                    mainBinding.singleRideRequestChangeButton.setCurrentOrderStatusText(statusText)
                    mainBinding.singleRideRequestChangeButton.applyViewTint(R.color.colorAppBar)
                    mainBinding.singleRideRequestChangeButton.setThumbDrawables(R.drawable.ic_swipe_white, R.drawable.ic_arrow_normal_blue)
                }

                //Started
                "STARTED",
                "RSTARTED" -> {
                    showStartedStatus()
                }

                else -> {
                    //no-op
                }
            }

            // The pickup bonus is always hidden in this flow, whatever the status.
            rentalDetailBinding!!.tvRidePickupBonus.hideView()

            // The address lists and sheet height are refreshed after the status views, because the
            // height calculation measures the views that were just set.
            updateAddressLists()
        } catch (e: Exception) {
            // Failures here only print the stack trace. Unlike in bindRideDetails, they are not
            // sent to the event tracker.
            e.printStackTrace()
        }
    }

    private fun updateAddressLists() {
        // The expanded list always shows every address, while the collapsed list shows only the
        // subset for the current status. The sheet height is then recomputed from the collapsed
        // list.
        val addresses = rentalRideDetail.getAllAddresses()

        // Setup expanded addresses
        setupExpandedAddresses(addresses)

        // Setup collapsed addresses based on status
        val collapsedAddresses = collectAddressesByStatus()
        setupCollapsedAddresses(collapsedAddresses)

        // Update bottom sheet height
        setBottomSheetHeight()
    }

    private fun setupExpandedAddresses(addresses: ArrayList<RentalRideAddress>) {
        // A new adapter is built on every rebind. It carries the status and the round-trip flag so
        // it can style the rows.
        rentalDetailBinding!!.expandedRecycleView.adapter =
            OngoingRentalAddressExpandAdapter(addresses, rentalRideDetail.status, rentalRideDetail.isRoundTrip())
    }

    private fun setupCollapsedAddresses(addresses: ArrayList<RentalRideAddress>) {
        rentalDetailBinding!!.collapsedRecycleView.adapter =
            OngoingRentalAddressCollapsedAdapter(addresses, rentalRideDetail.status)
    }

    private fun collectAddressesByStatus(): ArrayList<RentalRideAddress> {
        // Chooses the collapsed list. RPICKINGUP, LAYOVER and RWAITING show the return drop-offs.
        // ACCEPTED, PICKINGUP and WAITING show the pickup addresses at the start. RSTARTED shows
        // the pickup stops. Every other status, including STARTED, shows the drop-offs.
        return when (rentalRideDetail.status) {
            "RPICKINGUP",
            "LAYOVER",
            "RWAITING" -> {
                rentalRideDetail.getReturnDropoffAddresses()
            }

            "ACCEPTED",
            "PICKINGUP",
            "WAITING" -> {
                rentalRideDetail.getPickupAddressesAtStart()
            }

            "RSTARTED" -> {
                rentalRideDetail.getPickupStops()
            }

            // Other statuses
            else -> {
                rentalRideDetail.getDropoffAddresses()
            }
        }
    }

    private fun updateWaitingVisibility() {
        // The info layout is always hidden here. The divider and extra layout are hidden only when
        // the emergency row is also hidden, so a visible emergency row keeps its divider.
        rentalDetailBinding!!.infoLayout.visibility = View.GONE
        if (rentalDetailBinding!!.emergencyRl.visibility == View.GONE) {
            rentalDetailBinding!!.bottomDivider.visibility = View.GONE
            rentalDetailBinding!!.extraLayout.visibility = View.GONE
        }
    }
    //endregion

    //region Status Updates
    private fun showStartedStatus() {
        // Started rides label the footer as drop-off and keep the navigation button visible.
        mainBinding.footerText.text = getString(R.string.label_drop_off)

        mainBinding.navigateLayout.visibility = View.VISIBLE

        // Update waiting visibility
        updateWaitingVisibility()

        setupRequestButtonForStatus()
    }

    private fun setupRequestButtonForStatus() {
        mainBinding.multiStoppageRideStatusLl.hideView()
        mainBinding.singleRideRequestChangeButton.showView()
        // Determine appropriate button text based on rental type
        val buttonText = if (rentalRideDetail.isRoundTrip()) {
            if (rentalRideDetail.status == "STARTED") {
                getString(R.string.request_stop)
            } else {
                getString(R.string.request_complete_trip)
            }
        } else {
            getString(R.string.request_complete_trip)
        }

        mainBinding.singleRideRequestChangeButton.setCurrentOrderStatusText(buttonText)
        // Here the progress is reset after the label change, which gives the same reset slide
        // button as the other branches.
        mainBinding.singleRideRequestChangeButton.animateResetProgress()
        mainBinding.singleRideRequestChangeButton.applyViewTint(R.color.colorBackground)
        mainBinding.singleRideRequestChangeButton.setThumbDrawables(
            R.drawable.ic_swipe_black,
            R.drawable.ic_arrow_normal_dark
        )
    }

    private fun completeRideAction() {
        // Tracks the action, lets the host handle it, and then returns both message widgets to
        // their message view.
        CommonTasks.rideEventHelper.trackActionCompleted()

        callback?.onActionCompleted()
        clearMessages()
    }
    //endregion

    //region Dialogs
    private fun showEndRideDialog() {
        // The title is the same for both trip types; only the message differs between a round trip
        // and a one-way ride.
        val title = getString(R.string.request_finish_ride)
        val message = getString(
            if (rentalRideDetail.isRoundTrip()) {
                R.string.dialog_msg_stop_ride
            } else {
                R.string.dialog_msg_end_ride
            }
        )

        val positiveButton = getString(R.string.button_yes)
        val negativeButton = getString(R.string.button_no)
        // The dialog is stored in dialog so a later rebind can close it. Yes asks the host for a
        // status update. No only resets the slide button so the driver can swipe again.
        dialog = CommonDialog.showCustomTwoButtonDialog(
            activity,
            title,
            message,
            positiveButton,
            negativeButton,
            R.drawable.ic_end_ride,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    CommonTasks.rideEventHelper.trackRideEndConfirmed()

                    notifyStatusChanged()
                }

                override fun onSecondaryAction() {
                    refreshRequestButton()
                }
            })
    }

    private fun showStopDialog() {
        // Reached only for round trips in STARTED. Confirming asks the host to advance the status
        // and sends no tracking event.
        val title = getString(R.string.label_confirm_stop)
        val message = getString(R.string.msg_stopped_meeting_point)
        val positiveButton = getString(R.string.button_yes)
        val negativeButton = getString(R.string.button_no)
        dialog = CommonDialog.showCustomTwoButtonDialog(
            activity,
            title,
            message,
            positiveButton,
            negativeButton,
            R.drawable.ic_stopped_meeting_point,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    notifyStatusChanged()
                }

                override fun onSecondaryAction() {
                    refreshRequestButton()
                }
            })
    }

    private fun navigateToDropOff(status: String) {
        // For RSTARTED the target is the drop-off point of the direction data. For STARTED it is
        // the pickup point.
        val dropOffLatLng = if (status == "RSTARTED") {
            LatLng(
                rentalRideDetail.direction.dropOffLat,
                rentalRideDetail.direction.dropOffLng
            )
        } else {
            LatLng(rentalRideDetail.direction.pickupLat, rentalRideDetail.direction.pickupLng)
        }
        // This call passes context, while navigateToPickup passes activity.
        GoogleNavigationUtil.openNavigation(context, dropOffLatLng)
    }

    private fun navigateToPickup(status: String) {
        // LAYOVER and RPICKINGUP navigate to the pickup point. ACCEPTED and PICKINGUP navigate to
        // the drop-off point of the direction data.
        val pickupLatLng = if (status == "LAYOVER" || status == "RPICKINGUP") {
            LatLng(
                rentalRideDetail.direction.pickupLat,
                rentalRideDetail.direction.pickupLng
            )
        } else {
            LatLng(
                rentalRideDetail.direction.dropOffLat,
                rentalRideDetail.direction.dropOffLng
            )
        }
        GoogleNavigationUtil.openNavigation(activity, pickupLatLng)
    }

    private fun showPickupDialog() {
        // Confirming tracks the pickup and then asks the host to advance the status.
        val title = getString(R.string.request_pickup)
        val message = getString(R.string.msg_picking_rider_now)
        val positiveButton = getString(R.string.button_yes)
        val negativeButton = getString(R.string.button_no)
        dialog = CommonDialog.showCustomTwoButtonDialog(
            activity,
            title,
            message,
            positiveButton,
            negativeButton,
            R.drawable.ic_request_pickup,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    CommonTasks.rideEventHelper.trackPickupConfirmed()

                    notifyStatusChanged()
                }

                override fun onSecondaryAction() {
                    refreshRequestButton()
                }
            })
    }

    private fun showLayoverDialog() {
        // Uses the same title and message as the pickup dialog but a different icon, and sends no
        // tracking event.
        val title = getString(R.string.request_pickup)
        val message = getString(R.string.msg_picking_rider_now)
        val positiveButton = getString(R.string.button_yes)
        val negativeButton = getString(R.string.button_no)
        dialog = CommonDialog.showCustomTwoButtonDialog(
            activity,
            title,
            message,
            positiveButton,
            negativeButton,
            R.drawable.ic_layover_start,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    notifyStatusChanged()
                }

                override fun onSecondaryAction() {
                    refreshRequestButton()
                }
            })
    }

    private fun showWaitingDialog() {
        // The positive button reads OK rather than yes. Confirming tracks the wait before asking
        // the host to advance.
        val title = getString(R.string.dialog_title_start_waiting)
        val message = getString(R.string.msg_waiting_to_meet)
        val positiveButton = getString(R.string.button_ok)
        val negativeButton = getString(R.string.button_no)
        dialog = CommonDialog.showCustomTwoButtonDialog(
            activity,
            title,
            message,
            positiveButton,
            negativeButton,
            R.drawable.ic_stopped_meeting_point,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    CommonTasks.rideEventHelper.trackWaitingConfirmed()

                    notifyStatusChanged()
                }

                override fun onSecondaryAction() {
                    refreshRequestButton()
                }
            })
    }

    /**
     * Asks the host to update the ride status.
     */
    private fun notifyStatusChanged() {
        // Every confirmation dialog in this class ends here on its positive button; none of them
        // changes rentalRideDetail itself.
        callback?.onStatusUpdateRequested()
    }
    //endregion

    //region Map Operations
    override fun onMapReady() {
        try {
            // The bottom padding keeps map content above the sheet. The route is then drawn,
            // because any bind that ran before the map was ready skipped it.
            customMapFragment.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.margin_120))
            updateRoute()
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    private fun updateRoute() {
        // clearMap removes all markers and lines. The marker field is nulled below so that
        // updateMarker adds a fresh marker instead of moving a removed one.
        if (!customMapFragment.isMapReady()) return
        customMapFragment.clearMap()

        val currentLocation = CommonTasks.session.locationInfo
        val locationEntity = LocationEntity().apply {
            // The session bearing is stored in accuracy and later becomes the marker rotation. A
            // null bearing gives 0 degrees.
            accuracy = currentLocation.bearing ?: 0.0
            latitude = currentLocation.latitude
            longitude = currentLocation.longitude
        }

        marker = null

        // RPICKINGUP and LAYOVER draw from the driver to the pickup point. ACCEPTED and PICKINGUP
        // draw from the driver to the drop-off point. Waiting and started statuses route through
        // an address list. Any other status leaves the map cleared, with no route and no marker.
        when (rentalRideDetail.status) {
            "RPICKINGUP",
            "LAYOVER" -> {
                drawRouteToPoint(
                    LatLng(locationEntity.latitude, locationEntity.longitude),
                    LatLng(rentalRideDetail.direction.pickupLat, rentalRideDetail.direction.pickupLng)
                )
                updateMarker(locationEntity)
            }

            "ACCEPTED",
            "PICKINGUP" -> {
                drawRouteToPoint(
                    LatLng(locationEntity.latitude, locationEntity.longitude),
                    LatLng(
                        rentalRideDetail.direction.dropOffLat,
                        rentalRideDetail.direction.dropOffLng
                    )
                )
                updateMarker(locationEntity)
            }

            "RWAITING" -> {
                // RWAITING and RSTARTED use the route addresses, while STARTED and WAITING use all
                // addresses.
                drawRouteWithAddresses(rentalRideDetail.getRouteAddresses())

                updateMarker(locationEntity)
            }

            "STARTED",
            "WAITING" -> {
                // Use allAddresses for the route
                drawRouteWithAddresses(rentalRideDetail.getAllAddresses())

                updateMarker(locationEntity)
            }

            "RSTARTED" -> {
                drawRouteWithAddresses(rentalRideDetail.getRouteAddresses())

                updateMarker(locationEntity)
            }
        }
    }

    private fun drawRouteToPoint(origin: LatLng, destination: LatLng) {
        // The destination always gets the pickup marker icon, whichever point it is. Failures are
        // recorded rather than thrown.
        try {
            customMapFragment.addPickUpMarker(destination)
            drawRouteWithStops(origin, destination, null, rentalRideDetail.rideType)
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    override fun showRoute(direction: Direction) {
        // A route that arrives after the fragment has left is ignored. A direction that is not ok
        // leaves the previous line on the map.
        if (!isAdded) return
        if (direction.isOk()) {
            polyline?.remove()
            polyline = customMapFragment.drawPolyline(direction.getSteps())
        }
    }

    /**
     * Works only when the map is ready and the longitude is non-zero; a zero longitude is skipped.
     * The first call after a clear adds the marker and animates the camera to bounds holding that
     * single point. Later calls move and rotate the existing marker without moving the camera. The
     * rotation comes from accuracy, which holds the bearing set in updateRoute.
     */
    fun updateMarker(locationEntity: LocationEntity?) {
        locationEntity?.let {
            try {
                if (customMapFragment.isMapReady() && it.longitude != 0.0) {
                    if (marker == null) {
                        marker = customMapFragment.addMarker(
                            MarkerOptions()
                                .icon(MapUtils.createBitmapDescriptor(requireContext()))
                                .position(LatLng(it.latitude, it.longitude))
                                .flat(true)
                                .anchor(0.5f, 0.5f)
                                .rotation(it.accuracy.toFloat())
                        )

                        val boundBuilder = LatLngBounds.Builder()
                        marker?.let { index ->
                            boundBuilder.include(index.position)
                        }

                        val bounds = boundBuilder.build()
                        customMapFragment.animateCameraToBounds(bounds)
                    } else {
                        marker?.position = LatLng(it.latitude, it.longitude)

                        val boundBuilder = LatLngBounds.Builder()
                        marker?.let { index ->
                            boundBuilder.include(index.position)
                        }

                        marker?.rotation = it.accuracy.toFloat()
                    }
                }
            } catch (e: Exception) {
                CommonTasks.eventTracker.recordException(e)
            }
        }
    }

    /**
     * Draws the route through the given addresses: type 1 is the pickup, type 2 the drop-off.
     */
    private fun drawRouteWithAddresses(addresses: ArrayList<RentalRideAddress>) {
        // Returns early if the map is not ready; otherwise it clears the map before placing
        // markers. Addresses with any other addressType get no marker. When several addresses
        // share a type, the last one becomes the origin or the destination.
        if (!customMapFragment.isMapReady()) return
        customMapFragment.clearMap()

        val waypoints = ArrayList<LatLng>()
        var destinationAddress: RentalRideAddress? = null
        var originAddress: RentalRideAddress? = null

        // Isolate origin and destination using addressType
        for (address in addresses) {
            when (address.addressType) {
                1 -> {
                    // Pickup
                    originAddress = address
                    customMapFragment.addPickUpMarker(LatLng(address.lat, address.lon))
                }

                2 -> {
                    // Drop-off
                    destinationAddress = address
                    customMapFragment.addDestinationMarker(LatLng(address.lat, address.lon))
                }
            }
        }

        // With waypoints the pickup is the origin; otherwise the driver's current location
        val origin = if (waypoints.size > 0) {
            LatLng(originAddress!!.lat, originAddress!!.lon)
        } else {
            LatLng(CommonTasks.session.locationInfo.latitude, CommonTasks.session.locationInfo.longitude)
        }

        // At least one address of type 2 is required; without it the non-null assertion throws.
        // Both callers of updateRoute catch that exception and record it.
        val dest = LatLng(destinationAddress!!.lat, destinationAddress!!.lon)

        // Draw polyline with waypoints and duration
        drawRouteWithStops(origin, dest, waypoints, rentalRideDetail.rideType)
    }
    //endregion

    //region UI Helper Methods
    private fun applyCardElevation(view: CardView) {
        // One elevation, taken from margin_15, is set as both the current and the maximum
        // elevation on the sheet card and on the price card.
        val elevation = resources.getDimension(R.dimen.margin_15)
        view.cardElevation = elevation
        view.maxCardElevation = elevation

        mainBinding.priceCard.cardElevation = elevation
        mainBinding.priceCard.maxCardElevation = elevation
    }

    private fun setBottomSheetHeight() {
        // Runs once the collapsed list has been laid out
        rentalDetailBinding!!.collapsedRecycleView.doOnPreDraw {
            // Cancel if fragment is detached or view is being destroyed
            if (!isAdded || isRemoving || fragmentBinding == null || infoSheetBinding == null || rentalDetailBinding == null) {
                // The pre-draw callback can fire after the fragment has started leaving. This
                // check skips the resize then.
                return@doOnPreDraw
            }

            // The peek height is recomputed from measured heights on each call. The map
            // container's bottom margin follows it, 8 px smaller, so the map reaches just under
            // the top edge of the sheet. For example, a 600 px peek gives a 592 px margin.
            val peekHeight = calculateSheetPeekHeight()
            sheetBehavior.peekHeight = peekHeight

            val params = mainBinding.mapContainer.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = peekHeight - 8
            mainBinding.mapContainer.layoutParams = params
        }
    }

    private fun calculateSheetPeekHeight(): Int {
        // Sums the measured collapsed list, collapsed message widget, handle and price card
        // heights with three 16dp header margins, the top margin and 16 px. Dispatch-allowed rides
        // also add the phone layout dimension and the offer price height. A visible waiting timer
        // adds its own height plus a 36dp margin.
        val headerHeight = 3 * resources.getDimensionPixelOffset(R.dimen.margin_16)
        val phoneLayoutMargin = resources.getDimensionPixelOffset(R.dimen.height_270)
        val marginTop = resources.getDimensionPixelOffset(R.dimen.margin_116)
        val handleHeight = infoSheetBinding!!.handleImage.height
        val priceSheetHeight = mainBinding.priceCard.height
        var height = (rentalDetailBinding!!.collapsedRecycleView.height + headerHeight
                + rentalDetailBinding!!.wgMessageCollapsed.height + marginTop + handleHeight + priceSheetHeight + 16)

        if (rentalRideDetail.isDispatchAllowed()) {
            height += phoneLayoutMargin + rentalDetailBinding!!.llOfferPrice.height
        }

        // Include the waiting timer in peek height calculation if it's visible
        if (mainBinding.infoSheet.detailLayout.llWaitingTimer.visibility == View.VISIBLE) {
            val marginBelowList = resources.getDimensionPixelOffset(R.dimen.margin_36)
            val waitingTimerHeight = mainBinding.infoSheet.detailLayout.llWaitingTimer.height
            height += waitingTimerHeight + marginBelowList
        }

        return height
    }

    fun updateRideDetail(rentalRideDetail: RentalRideDetail) {
        // Replaces the ride and rebinds everything. If this is called without a view, the failure
        // happens inside bindRideDetails and is only recorded.
        this.rentalRideDetail = rentalRideDetail
        bindRideDetails()
    }

    fun clearMessages() {
        // Asserts the detail binding, so calling this without a view throws.
        rentalDetailBinding!!.wgMessage.showMessageView()
        rentalDetailBinding!!.wgMessageCollapsed.showMessageView()
    }

    fun refreshUi() {
        // Public entry for resetting the slide button, for example after the host finishes
        // handling a request.
        refreshRequestButton()
    }

    private fun refreshRequestButton() {
        // Returns quietly without a view. Only a visible slide button is reset.
        if (!isAdded || isRemoving || fragmentBinding == null) return
        if (mainBinding.singleRideRequestChangeButton.isVisible())
            mainBinding.singleRideRequestChangeButton.animateResetProgress()
    }

    fun setWaitingTimerId(id: Long?) {
        // Stores the server time of the timer the caller already considers current.
        // handleWaitingTimer compares against it to skip repeats.
        waitingTimerId = id
    }

    /**
     * Shows, restarts or hides the waiting countdown for the given status and fee info. Repeats
     * that carry the same server time leave a running countdown untouched. Any other call cancels
     * the current countdown before deciding. It also rebinds the chat icon listener, and resizes
     * the sheet when updateBottomSheet is true.
     */
    fun handleWaitingTimer(status: String?, waitingInfo: WaitingFeeInfo?, updateBottomSheet: Boolean?) {
        // The timer is shown only for ACCEPTED or WAITING with an active waiting-fee timer. Every
        // other case cancels the countdown and hides the timer views.
        val showTimer = (status == "ACCEPTED" || status == "WAITING") &&
                waitingInfo?.isWaitingTimerActive() == true

        // Avoid resetting countdown due to repeated local recalculation with same serverTimeInSec.
        if (showTimer &&
            rentalDetailBinding?.llWaitingTimer?.visibility == View.VISIBLE &&
            waitingTimerId == waitingInfo?.serverTimeInSec
        ) {
            return
        }

        // When a previous countdown exists, the saved position belongs to it and is dropped, so
        // the new server value is used. The saved position is reused only when no countdown has
        // been created yet on this instance, such as right after state is restored.
        if (countDownTimer != null) {
            lastWaitingCountdownMillis = 0L
        }
        countDownTimer?.cancel()
        rentalDetailBinding?.llWaitingTimer?.visibility = if (showTimer) View.VISIBLE else View.GONE
        rentalDetailBinding?.tvWaitingTimerCounter?.visibility = if (showTimer) View.VISIBLE else View.GONE

        if (showTimer) {
            rentalDetailBinding?.tvWaitingTimerCounter?.text = ""

            // The timer messages come from remote config, keyed by the driver id.
            val message = CommonTasks.remoteConfigService.getWaitingTimerMessage(CommonTasks.session.driverId.toInt())
            var remainingSec = waitingInfo?.remainingWaitTimeInSec ?: 0L
            if (lastWaitingCountdownMillis > 0L) {
                // When a saved position exists, remainingSec ends up equal to that position in
                // whole seconds. For example, a server value of 300 and a saved 125400 ms give 300
                // - (300 - 125) = 125.
                remainingSec -= remainingSec - TimeUnit.MILLISECONDS.toSeconds(lastWaitingCountdownMillis)
            }

            // With no time left, no countdown starts. The counter is hidden and the end message is
            // shown in red straight away.
            if (remainingSec <= 0L) {
                rentalDetailBinding?.let { binding ->
                    binding.tvWaitingTimerCounter.visibility = View.GONE
                    binding.totalText.text = message.getEndTimerMsg().forLocale(CommonTasks.getLocale())
                    binding.totalText.setTextColor(getColorCompat(requireContext(), R.color.colorRedTextPrimary))
                }
            } else {
                rentalDetailBinding?.totalText?.text = message.getInitTimerMsg().forLocale(CommonTasks.getLocale())
                val initialMillis = TimeUnit.SECONDS.toMillis(remainingSec)
                // Once the time left drops to the waiting duration, the text switches to the mid
                // message. With 300 s left and a 60 s duration, the switch happens on the first
                // tick at or under 60 s.
                val midTimeMillis = TimeUnit.SECONDS.toMillis(waitingInfo?.waitingDurationInSec ?: 0L)

                countDownTimer = object : CountDownTimer(initialMillis, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The position is recorded before the attach check, so the saved value
                        // stays current even while the view is gone.
                        lastWaitingCountdownMillis = millisUntilFinished
                        if (!isAdded || isRemoving) return

                        rentalDetailBinding?.let { binding ->
                            if (millisUntilFinished <= midTimeMillis) {
                                binding.totalText.text = message.getMidTimerMsg().forLocale(CommonTasks.getLocale())
                            }
                            binding.tvWaitingTimerCounter.text = formatDateWithPattern(millisUntilFinished, "m:ss")
                        }
                    }

                    override fun onFinish() {
                        // A finished countdown leaves nothing to resume, so the saved position
                        // returns to 0.
                        lastWaitingCountdownMillis = 0L
                        if (!isAdded || isRemoving || context == null) return

                        rentalDetailBinding?.let { binding ->
                            binding.tvWaitingTimerCounter.visibility = View.GONE
                            binding.totalText.text = message.getEndTimerMsg().forLocale(CommonTasks.getLocale())
                            binding.totalText.setTextColor(getColorCompat(requireContext(), R.color.colorRedTextPrimary))
                        }
                    }
                }

                countDownTimer?.start()
            }
        }

        // Every call replaces the chat icon's listener; a tap on the icon shows the error dialog.
        rentalDetailBinding?.chatIcon?.let { icon ->
            icon.setThrottledClickListener {
                CommonDialog.showErrorDialog(requireActivity())
            }
        }

        if (updateBottomSheet == true) {
            // The sheet height depends on whether the timer is visible, so callers that change it
            // can ask for a resize here.
            setBottomSheetHeight()
        }
    }

    fun showChatMessage(message: String, currentMillis: Long?) {
        // An empty message or a missing time is ignored. Otherwise the same message is set on both
        // widgets, flagged true and tagged "rental".
        if (message.isEmpty() || currentMillis == null)
            return

        val chatMessage = ChatMessage(true, message, currentMillis, "rental")
        rentalDetailBinding!!.wgMessage.setMessage(chatMessage)
        rentalDetailBinding!!.wgMessageCollapsed.setMessage(chatMessage)
    }
    //endregion

    //region Inner Classes
    interface OngoingRentalFlowFragmentCallback {
        /**
         * Implemented by the host activity, as enforced in onAttach. Each method is how this
         * fragment hands a driver action over to the host.
         */
        fun onActionCompleted()
        fun onStatusBlocked()
        fun onMenuRequested()
        /**
         * Receives the pending stoppage of a started ride in place of a confirmation dialog.
         */
        fun onStoppageSelected(stoppage: RideStoppage)
        fun onCallRequested2()
        /**
         * Called from the positive button of every confirmation dialog, through
         * notifyStatusChanged.
         */
        fun onStatusUpdateRequested()
    }
    //endregion

    //region Action State
    fun disableActions() {
        // Disables the end text, status text and slide button, and dims the latter two to 0.85
        // alpha. Returns quietly without a view.
        if (!isAdded || activity == null || fragmentBinding == null) return
        mainBinding.rideEndTv.isEnabled = false
        mainBinding.rideStatusUpdateTv.isEnabled = false
        mainBinding.rideStatusUpdateTv.alpha = 0.85f
        mainBinding.singleRideRequestChangeButton.isEnabled = false
        mainBinding.singleRideRequestChangeButton.alpha = 0.85f
    }

    fun enableActions() {
        if (!isAdded || activity == null || fragmentBinding == null) return
        mainBinding.rideEndTv.isEnabled = true
        mainBinding.rideStatusUpdateTv.isEnabled = true
        mainBinding.rideStatusUpdateTv.alpha = 1.0f
        mainBinding.singleRideRequestChangeButton.isEnabled = true
        mainBinding.singleRideRequestChangeButton.alpha = 1.0f
        // Re-enabling also resets the slide progress, so a swipe made before the actions were
        // disabled does not stay drawn.
        refreshRequestButton()
    }
    //endregion

    //region Companion
    companion object {
        /**
         * Bundle keys: the first is used for saved instance state, and the other two for the
         * fragment arguments.
         */
        private const val KEY_LAST_WAITING_COUNTDOWN_MILLIS = "last_waiting_countdown_time_in_millis"
        private const val KEY_RENTAL_ORDER_DETAIL = "rental_order_detail"
        private const val KEY_RENTAL_QUEST_STATUS = "rental_quest_status"

        /**
         * Supplies the arguments that onCreateView requires. The quest status may be null.
         */
        fun newInstance(rentalRideDetail: RentalRideDetail, orderQuestStatus: OrderQuestStatus?): OngoingRentalFlowFragment {
            return OngoingRentalFlowFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_RENTAL_ORDER_DETAIL, rentalRideDetail)
                    putSerializable(KEY_RENTAL_QUEST_STATUS, orderQuestStatus)
                }
                // retainInstance keeps this fragment object across configuration changes. Fields
                // such as the countdown and the ride detail survive while the view is recreated.
                retainInstance = true
            }
        }
    }
    //endregion
}
