/*
 * Shows a ride in progress for the driver: a map with the route and the driver marker, a bottom
 * sheet with rider details, destination lists, chat and a waiting-fee countdown, and a slide
 * button or a text button that moves the ride to its next step. Ride data comes from the arguments
 * in onCreateView or later through updateRideInfo. bindRideInfo then passes it to the detail
 * views, to the status-specific footer, to the waiting timer and to the map. The map is drawn
 * again from onMapReady, because either call may come first. User decisions are not carried out
 * here: they go out through OngoingRideFragmentListener, which the host activity must implement.
 * Three nested view bindings are shared by all methods and are nulled in onDestroyView, so delayed
 * callbacks check isAdded, isRemoving and the bindings before touching views. Tooltips run one
 * after another through a TooltipHandler queue.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ongoingride.view

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.databinding.FragmentOngoingRideBinding
import com.ixdenix.driver.databinding.OngoingRideInfoSheetBinding
import com.ixdenix.driver.databinding.RideDetailsInfoLayoutBinding
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.domain.entity.ride.WaitingFeeInfo
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.ui.base.routefragment.view.RouteFragment
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.rides.emergency.view.RideEmergencyActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.GoogleNavigationUtil
import com.ixdenix.driver.utility.InAppUrls
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.customap.MapUtils
import com.ixdenix.driver.utility.customview.tooltip.ArrowDrawable
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.driver.utility.directionhelper.Direction
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.formatDateWithPattern
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.getSerializableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.setGradientBackgroundColor
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Extends RouteFragment, which supplies drawRouteWithStops and the showRoute override. Registers
 * itself with the child map fragment as MapReadyCallBack, so the route can be drawn once the map
 * exists.
 */
class OngoingRideFragment : RouteFragment(), MapCallBack.MapReadyCallBack {
    /**
     * Created in setupBottomSheet from the sheet card. setBottomSheetHeight later writes its
     * peekHeight, so setupBottomSheet must run before any height refresh.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<CardView>

    /**
     * Set from the arguments in onCreateView and replaced by updateRideInfo. Its status string
     * ("ACCEPTED", "WAITING" or "STARTED") picks the branch in most methods below.
     */
    private lateinit var rideInfo: RideInfo
    private var questStatus: OrderQuestStatus? = null

    /**
     * Identifies the waiting-fee data the running countdown belongs to. handleWaitingTimer
     * compares it with waitingFee.serverTimeInSec and leaves a visible timer alone when they
     * match. It is reset from rideInfo.serverTimeInUnix on every bind and can also be set through
     * setWaitingFeeId.
     */
    private var waitingFeeId: Long? = null

    private lateinit var customMapFragment: CustomMapFragment
    /**
     * Driver marker on the map. When it is null, the next updateDriverMarker creates a new marker
     * and moves the camera to it; otherwise that call only moves and rotates the existing one.
     */
    private var marker: Marker? = null
    /**
     * Route line from the last showRoute call, removed before the next one is drawn.
     */
    private var polyline: Polyline? = null

    /**
     * Only one countdown is kept: handleWaitingTimer cancels this one before it may start another.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Host activity, captured in onAttach. All ride actions, calls and chat events are forwarded
     * to it.
     */
    private var listener: OngoingRideFragmentListener? = null

    /**
     * Root binding. sheetBinding and detailsBinding are taken from inside it in onCreateView. All
     * three are null between onDestroyView and the next onCreateView.
     */
    private var mainBinding: FragmentOngoingRideBinding? = null
    private var sheetBinding: OngoingRideInfoSheetBinding? = null
    private var detailsBinding: RideDetailsInfoLayoutBinding? = null
    /**
     * Created in onCreateView and cleared when the view or the fragment goes away. Tasks such as
     * the navigation and chat tooltips are enqueued here so they run one at a time.
     */
    private lateinit var tooltipHandler: TooltipHandler

    /**
     * Milliseconds left at the last countdown tick, or 0 when there is none. It is written to the
     * saved state and read back in onCreate, so a recreated view resumes the countdown instead of
     * restarting from the server's full remaining time.
     */
    private var lastWaitingCountdown: Long = 0L

    /**
     * Always hides the section layout. The row and the separator are hidden only when the
     * emergency button is already gone, so a visible emergency button keeps its row.
     */
    private fun hideNavigationViews() {
        requireDetailsBinding().sectionLayout.visibility = View.GONE

        if (requireDetailsBinding().emergencyRl.isGone) {
            requireDetailsBinding().rowLayout.visibility = View.GONE
            requireDetailsBinding().separator.visibility = View.GONE
        }
    }

    /**
     * Shows the navigation tooltip under the navigate button when the remote flag allows it and
     * the fragment is visible. Every path, including the exception path, ends with
     * listener.onTaskFinished() so the TooltipHandler queue can go on to the next task.
     */
    private fun showRideNavigationToolTip(listener: TooltipHandler.TaskListener) {
        try {
            if (CommonTasks.remoteConfigService.isNavigationTooltipEnabled && isVisible) {
                val lastTooltipShownMillis = CommonTasks.settingsPreference.lastShownRideNavigationToolTipTime
                val today = Calendar.getInstance().timeInMillis

                // A stored time equal to or later than now is treated as already shown, and no
                // tooltip appears.
                if (lastTooltipShownMillis >= today) {
                    listener.onTaskFinished()
                    return
                }

                // the tooltip is shown at most once per day
                if (lastTooltipShownMillis != -1L) {
                    // A stored value of -1 skips this same-day comparison, so the tooltip is
                    // shown.
                    val reqDate = DateRange(lastTooltipShownMillis, lastTooltipShownMillis, "Daily")
                    val currentDate = DateRange(today, today, "Daily")

                    if (reqDate == currentDate) {
                        listener.onTaskFinished()
                        return
                    }
                }

                // The tooltip can be dismissed only by its own button: outside and inner touches
                // are both disabled. Its dismiss listener is what finishes the queued task.
                val tooltip =
                    SimpleTooltip.Builder(activity)
                        .anchorView(requireMainBinding().navigateLayout)
                        .gravity(Gravity.BOTTOM)
                        .backgroundColor(requireContext().getColorCompat(R.color.black))
                        .contentLayout(R.layout.layout_tooltip_with_button)
                        .arrowDirection(ArrowDrawable.TOP)
                        .dismissOnOutsideTouch(false)
                        .showArrow(false)
                        .focusable(false)
                        .dismissOnOutsideTouch(false)
                        .dismissOnInnerTouch(false)
                        .animated(true)
                        .elevation(0.0f)
                        .arrowOffset(48.0f)
                        .arrowMargin(24.0f)
                        .onDismissListener(object : SimpleTooltip.OnDismissListener {
                            override fun onDismiss(tooltip: SimpleTooltip) {
                                listener.onTaskFinished()
                            }
                        })
                        .build()

                val tooltipText = tooltip.findViewById<TextView>(R.id.text)
                val tooltipTitle = tooltip.findViewById<TextView>(R.id.title)
                val dismissButton = tooltip.findViewById<TextView>(R.id.button)

                tooltipTitle.setText(R.string.navigation_tooltip_title)
                tooltipText.setText(R.string.navigation_tooltip_btn_text)
                dismissButton.setText(R.string.tooltip_dismiss_btn_txt)

                dismissButton.setOnClickListener {
                    if (tooltip.isShowing) {
                        tooltip.dismiss()
                    }
                }

                tooltip.show()
                // The show time is stored as soon as the tooltip appears, not when it is
                // dismissed. Later calls on the same day therefore finish at once.
                CommonTasks.settingsPreference.setLastShownRideNavigationToolTipTime(today)
            } else {
                listener.onTaskFinished()
            }
        } catch (e: Exception) {
            // A failure is recorded and the task is still finished, so a broken tooltip does not
            // hold up later queued tooltips.
            CommonTasks.eventTracker.recordException(e)
            listener.onTaskFinished()
        }
    }

    /**
     * Asks the driver to confirm cancelling while the ride is ACCEPTED. Confirming goes to the
     * listener's onCancelRideConfirmed; the secondary action resets the slide button so it can be
     * dragged again.
     */
    private fun showCancelRideDialog() {
        CommonDialog.showIconActionDialog(
            context = activity,
            title = getString(R.string.cancelled_ride_alert_title),
            message = getString(R.string.cancelled_ride_alert_msg),
            primaryActionText = getString(R.string.yes_positive_response_btn_txt),
            iconResId = R.drawable.ic_navigation_header,
            callBack =
                object : CommonDialog.DialogActionButtonCallBack {
                    override fun onPrimaryAction() = notifyCancelConfirmed()

                    override fun onSecondaryAction() = updateRequestButton()
                },
        )
    }

    /**
     * Shown for the WAITING status. Its primary action calls notifyCancelConfirmed, as the cancel
     * dialog does, and its secondary action resets the slide button.
     */
    private fun showWaitingRideDialog() {
        CommonDialog.showIconActionDialog(
            context = activity,
            title = getString(R.string.start_ride_confirmation_title),
            message = getString(R.string.slide_to_start_ride),
            primaryActionText = getString(R.string.ok_positive_respone_btn_txt),
            iconResId = R.drawable.ic_alert_2_start_black,
            callBack =
                object : CommonDialog.DialogActionButtonCallBack {
                    override fun onPrimaryAction() = notifyCancelConfirmed()

                    override fun onSecondaryAction() = updateRequestButton()
                },
        )
    }

    /**
     * Adds up the measured heights of every part that must stay visible when the sheet is
     * collapsed, plus fixed paddings and 16 px. It must run after layout, which is why only
     * setBottomSheetHeight calls it, from doOnPreDraw. For example, with a collapsed list of 200
     * px, a message widget of 60 px, a normal padding of 16 px (3 × 16 = 48), a handle of 24 px,
     * an xxbig padding of 32 px and a price card of 80 px, the result is 460 px. The offer-price
     * row and the waiting timer row each add their own height and margin only when they apply.
     */
    private fun calculateSheetPeekHeight(): Int {
        return requireDetailsBinding().collapsedRecycleView.height +
            requireDetailsBinding().wgMessageCollapsed.height +
            resources.getDimensionPixelOffset(R.dimen.padding_margin_normal) * 3 +
            requireSheetBinding().handleImage.height +
            resources.getDimensionPixelOffset(R.dimen.padding_margin_xxbig) +
            requireMainBinding().priceCard.height +
            16 + (
            if (rideInfo.isAcceptedOfferModel) {
                resources.getDimensionPixelOffset(R.dimen.bottom_sheet_padding) + requireDetailsBinding().llOfferPrice.height
            } else {
                0
            }
        ) + (
            if (requireMainBinding().infoSheet.detailLayout.llWaitingTimer.isVisible) {
                resources.getDimensionPixelOffset(R.dimen.fare_lyt_margin_top) + requireMainBinding().infoSheet.detailLayout.llWaitingTimer.height
            } else {
                0
            }
        )
    }

    /**
     * Destinations shown in the collapsed list. An ACCEPTED ride shows its pickup entries. A
     * multi-stop ride shows the entries for its pending stoppage, or its drop-off entries once no
     * stoppage is pending. Any other ride falls back to the pickup entries.
     */
    private val routeDestinations: ArrayList<RideDestination>
        get() {
            return when {
                rideInfo.status == "ACCEPTED" -> rideInfo.pickupDestinations
                rideInfo.isMultiStop -> {
                    val last = rideInfo.pendingStoppage
                    if (last != null) {
                        rideInfo.stoppageDestination(last)
                    } else {
                        rideInfo.dropoffDestinations
                    }
                }
                else -> rideInfo.pickupDestinations
            }
        }

    /**
     * Tells the host that chat was opened, then refreshes both message widgets.
     */
    private fun onMessageClicked() {
        listener?.onChatOpened()
        refreshMessageWidgets()
    }

    /**
     * The expanded list shows every destination of a multi-stop ride and only the pickup entries
     * otherwise. The collapsed list uses routeDestinations. The sheet height is then recomputed,
     * because the list sizes change the peek height.
     */
    private fun refreshDestinationLists() {
        val destinations =
            when {
                rideInfo.isMultiStop -> rideInfo.destinations
                else -> rideInfo.pickupDestinations
            }

        setExpandedAdapter(destinations)
        setCollapsedAdapter(routeDestinations)
        setBottomSheetHeight()
    }

    /**
     * For accepted-offer rides, shows the estimated fare formatted from cents and reveals the
     * offer row. Otherwise it hides the row, which also removes that row from the peek height.
     */
    private fun updateOfferPriceSection() {
        if (rideInfo.isAcceptedOfferModel) {
            requireDetailsBinding().fareText.text =
                getString(
                    R.string.estimated_fare_label,
                    rideInfo.estimatedFareCent.formatCentsAmount(),
                )
            requireDetailsBinding().llOfferPrice.showView()
        } else {
            requireDetailsBinding().llOfferPrice.hideView()
        }
    }

    private fun notifyCancelConfirmed() {
        listener?.onCancelRideConfirmed()
    }

    /**
     * Sets the footer for a started ride. If a stoppage is still pending, the slide button is
     * replaced by a tappable text naming that stop's sequence number, and tapping it reports the
     * stop as reached. With no stoppages, or none pending, it falls back to the slide-to-end
     * button.
     */
    private fun showStartedStatus() {
        requireMainBinding().footerText.text = getString(R.string.btn_end_ride)
        requireMainBinding().closeImage.setImageDrawable(requireActivity().getDrawableCompat(R.drawable.ic_tick_bold))
        requireMainBinding().navigateLayout.visibility = View.VISIBLE

        hideNavigationViews()

        val stoppages = rideInfo.stoppages
        if (stoppages.isNullOrEmpty()) {
            showDefaultRideStatus()
            return
        }

        val pendingStoppage = rideInfo.pendingStoppage
        if (pendingStoppage == null) {
            showDefaultRideStatus()
            return
        }

        requireMainBinding().multiStoppageRideStatusLl.showView()
        requireMainBinding().singleRideRequestChangeButton.hideView()

        requireMainBinding().rideStatusUpdateTv.apply {
            text =
                getString(
                    R.string.stop_number_reached,
                    pendingStoppage.sequence.toString(),
                )

            setGradientBackgroundColor(R.color.color_main)
        }
    }

    /**
     * Handles the slide button and the stop text. In STARTED, a pending stoppage is reported to
     * the listener right away, with no dialog, and only a ride with no pending stop asks to end.
     * Any other status does nothing.
     */
    private fun onRideActionClicked() {
        when (rideInfo.status) {
            "ACCEPTED" -> showCancelRideDialog()
            "STARTED" -> {
                val pending = rideInfo.pendingStoppage
                if (pending == null) {
                    showEndRideDialog()
                    return
                } else {
                    listener?.onStoppageReached(pending)
                }
            }
            "WAITING" -> showWaitingRideDialog()
        }
    }

    /**
     * Redraws the map for the current status. It returns early until the map is ready, and
     * onMapReady calls it again once it is. ACCEPTED draws from the driver's last known location
     * to the estimated pickup. STARTED and WAITING draw all ride destinations. Other statuses
     * leave the map cleared.
     */
    private fun updateMapRoute() {
        if (customMapFragment.isMapReady().not()) return

        customMapFragment.clearMap()

        val lastLocation = CommonTasks.session.locationInfo
        val map =
            LocationEntity().apply {
                // The session's bearing is stored in the accuracy field. updateDriverMarker uses
                // that field as the marker rotation; a missing bearing becomes 0.
                accuracy = lastLocation.bearing ?: 0.0
                latitude = lastLocation.latitude
                longitude = lastLocation.longitude
            }

        // clearMap has removed the old marker, so the reference is dropped. The updateDriverMarker
        // calls below then create a fresh marker and move the camera to it.
        marker = null

        when {
            rideInfo.status == "ACCEPTED" -> {
                drawRoute3(
                    source = LatLng(map.latitude, map.longitude),
                    destination =
                        LatLng(
                            rideInfo.estimatedPickupLatitude,
                            rideInfo.estimatedPickupLongitude,
                        ),
                )
                updateDriverMarker(map)
            }

            rideInfo.status == "STARTED"
                    || rideInfo.status == "WAITING" -> {
                showRouteDestinations(rideInfo.destinations)
                updateDriverMarker(map)
            }
        }
    }

    /**
     * Shows, restarts or hides the waiting-fee countdown. It may be called again while a timer is
     * running, and it keeps that timer when the same waiting-fee data arrives again. It cancels
     * the old timer before starting a new one, so at most one is running. refreshSheet recomputes
     * the sheet height after the timer row changes visibility.
     */
    fun handleWaitingTimer(
        status: String?,
        waitingFee: WaitingFeeInfo?,
        refreshSheet: Boolean? = false,
    ) {
        // The timer is shown only before the ride starts (ACCEPTED or WAITING) and only when the
        // fee info reports an active timer. A null waitingFee hides it.
        val shouldShowTimer =
            (status == "ACCEPTED" || status == "WAITING") &&
                    waitingFee?.isWaitingTimerActive() == true

        val tracker = detailsBinding?.llWaitingTimer

        if (shouldShowTimer) {
            val isProgressTracker = tracker?.isVisible == true
            val isSameWaitingFee = waitingFeeId == waitingFee?.serverTimeInSec

            // The same data with a timer already on screen: the running countdown continues as it
            // is.
            if (isProgressTracker && isSameWaitingFee) return

            // New data replace a running countdown, so it starts from the server's remaining time.
            if (isProgressTracker) lastWaitingCountdown = 0L
        }

        // Cancelled on every path that gets here, including when the timer is being hidden.
        countDownTimer?.cancel()

        detailsBinding?.apply {
            llWaitingTimer.isVisible = shouldShowTimer
            tvWaitingTimerCounter.isVisible = shouldShowTimer
        }

        if (shouldShowTimer) {
            detailsBinding?.tvWaitingTimerCounter?.text = ""

            val timerMessage =
                CommonTasks.remoteConfigService.getWaitingTimerMessage(
                    CommonTasks.session.driverType,
                )

            val remainingWaitTimeInSec: Long = waitingFee?.remainingWaitTimeInSec ?: 0L
            // resume from the countdown saved before the view was recreated
            val adjustedDurationSec =
                if (lastWaitingCountdown > 0) TimeUnit.MILLISECONDS.toSeconds(lastWaitingCountdown) else remainingWaitTimeInSec
            val durationMillis = TimeUnit.SECONDS.toMillis(adjustedDurationSec)

            val driverWaitingTimeInSec: Long = waitingFee?.waitingDurationInSec ?: 0L
            val driverWaitingTime = TimeUnit.SECONDS.toMillis(driverWaitingTimeInSec)

            // No time left: the counter is hidden and the end message is shown in red at once,
            // with no timer started.
            if (adjustedDurationSec <= 0L) {
                detailsBinding?.apply {
                    tvWaitingTimerCounter.isVisible = false
                    labelText.text = timerMessage.getEndTimerMsg().forLocale(CommonTasks.locale)
                    labelText.setTextColor(requireContext().getColorCompat(R.color.color_red))
                }
            } else {
                detailsBinding?.labelText?.apply {
                    text = timerMessage.getInitTimerMsg().forLocale(CommonTasks.locale)
                }
                // Ticks once a second. Each tick stores the time left, so onSaveInstanceState can
                // keep it.
                countDownTimer =
                    object : CountDownTimer(durationMillis, 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            lastWaitingCountdown = millisUntilFinished
                            // The time left is still recorded after the fragment is removed, but
                            // views are not touched.
                            val isReady = this@OngoingRideFragment.isAdded && !this@OngoingRideFragment.isRemoving
                            if (isReady.not()) {
                                return
                            }
                            detailsBinding?.apply {
                                // The label changes to the middle message once the time left drops
                                // to the driver waiting duration or below. For example, with 300 s
                                // remaining and a 120 s waiting duration, the initial message
                                // shows until 2:00 and the middle message from then on.
                                val endMsg = millisUntilFinished <= driverWaitingTime
                                if (endMsg) {
                                    labelText.text = timerMessage.getMidTimerMsg().forLocale(CommonTasks.locale)
                                }
                                // Shows the time left as minutes and two-digit seconds, for
                                // example 299,000 ms as 4:59.
                                tvWaitingTimerCounter.text = millisUntilFinished.formatDateWithPattern("m:ss")
                            }
                        }

                        override fun onFinish() {
                            lastWaitingCountdown = 0L
                            // The saved countdown is cleared before the guard, so a later call
                            // starts from the server's value again.
                            val isReady = this@OngoingRideFragment.isAdded && !this@OngoingRideFragment.isRemoving && this@OngoingRideFragment.context != null
                            if (isReady.not()) {
                                return
                            }

                            detailsBinding?.apply {
                                tvWaitingTimerCounter.isVisible = false
                                labelText.text = timerMessage.getEndTimerMsg().forLocale(CommonTasks.locale)
                                labelText.setTextColor(requireContext().getColorCompat(R.color.color_red))
                            }
                        }
                    }.start()
            }
        }

        // Set again on every call; tapping the avatar shows the error dialog.
        detailsBinding?.avatarImage?.setThrottledClickListener {
            CommonDialog.showErrorDialog(requireActivity())
        }

        if (refreshSheet == true) {
            setBottomSheetHeight()
        }
    }

    /**
     * Ties the sheet's drag position to the views. slideOffset runs from 0 when collapsed to 1
     * when expanded. The callback can fire after the view is gone, so it first checks the
     * bindings.
     */
    private fun setupBottomSheetCallback() {
        sheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    val isReady = isAdded && !isRemoving && mainBinding != null && sheetBinding != null && detailsBinding != null
                    if (isReady.not()) {
                        return
                    }

                    // The handle rotates with the drag, from 0° collapsed to 180° expanded. The
                    // two lists cross-fade: at offset 0.75 the expanded list has alpha 0.75 and
                    // the collapsed one 0.25.
                    requireSheetBinding().handleImage.rotation = (180 * slideOffset)

                    requireDetailsBinding().stopList.alpha = (slideOffset)
                    requireDetailsBinding().collapsedRecycleView.alpha = (1 - slideOffset)

                    if (CommonTasks.session.isChatActive) {
                        requireDetailsBinding().wgMessageCollapsed.alpha = (1 - slideOffset)
                        requireDetailsBinding().wgMessage.alpha = (slideOffset)
                    }

                    // The divider is hidden once the sheet is more than halfway open and shown
                    // again below that. The state checks avoid setting the same visibility again.
                    if (slideOffset > 0.5) {
                        if (requireMainBinding().divider.isVisible) {
                            requireMainBinding().divider.visibility = View.GONE
                        }
                    } else {
                        if (requireMainBinding().divider.isGone) {
                            requireMainBinding().divider.visibility = View.VISIBLE
                        }
                    }
                }

                // Only the message widget for the settled state can be clicked: the full one when
                // expanded, the collapsed one otherwise. A faded-out widget therefore cannot take
                // taps.
                override fun onStateChanged(
                    view: View,
                    state: Int,
                ) {
                    val isReady = isAdded && !isRemoving && detailsBinding != null
                    if (isReady.not()) {
                        return
                    }

                    val isSheetExpanded = state == BottomSheetBehavior.STATE_EXPANDED

                    requireDetailsBinding().wgMessage.apply {
                        isClickable = isSheetExpanded
                    }

                    requireDetailsBinding().wgMessageCollapsed.apply {
                        isClickable = isSheetExpanded.not()
                    }
                }
            },
        )
    }

    /**
     * Wires every control to an action. Listeners read rideInfo when clicked, so they follow later
     * updateRideInfo calls without being wired again.
     */
    private fun setupClickListeners() {
        // Forwards only when the view reports the pressed state.
        requireDetailsBinding().sectionLayout.setOnClickListener {
            if (it.isPressed) {
                listener?.onCollapsedSheetPressed()
            }
        }

        requireMainBinding().rideStatusUpdateTv.setThrottledClickListener { onRideActionClicked() }

        // Completing the slide runs the same status-based action as tapping the stop text.
        requireMainBinding().singleRideRequestChangeButton.setButtonEventCallBack(
            object : RequestStateChangeCustomButton.RequestButtonEventCallBack {
                override fun onSlideComplete() {
                    onRideActionClicked()
                }
            },
        )

        requireMainBinding().rideEndTv.setThrottledClickListener { showEndRideDialog() }

        // ACCEPTED opens navigation to the pickup and STARTED opens navigation to the drop-off
        // with the unreached stops. The tracking event is sent for any status, including ones that
        // open nothing.
        requireMainBinding().navigateLayout.setThrottledClickListener {
            when {
                rideInfo.status == "ACCEPTED" -> openNavigationToPickup()
                rideInfo.status == "STARTED" -> openGoogleNavigation(rideInfo)
            }

            CommonTasks.rideEventHelper.trackNavigation(rideInfo)
        }

        requireDetailsBinding().callLayout.setThrottledClickListener { listener?.onCallClicked() }

        requireDetailsBinding().emergencyRl.setThrottledClickListener {
            RideEmergencyActivity.start(requireActivity(), rideInfo.uUID)
            CommonTasks.rideEventHelper.trackEmergency(rideInfo)
        }

        requireDetailsBinding().covidWidget.setThrottledClickListener {
            NavigationUtil.openCovidCheck(activity, true)
        }

        requireDetailsBinding().wgMessage.setThrottledClickListener { onMessageClicked() }
        requireDetailsBinding().wgMessageCollapsed.setThrottledClickListener { onMessageClicked() }
    }

    /**
     * Adds a new map fragment into the map container. It must run before bindRideInfo, because
     * updateMapRoute reads the lateinit customMapFragment.
     */
    private fun setupMapFragment() {
        val fragmentManager: FragmentManager = childFragmentManager

        customMapFragment = CustomMapFragment.newInstance()

        fragmentManager
            .beginTransaction()
            .replace(R.id.map, customMapFragment)
            .commit()

        // Drawing waits for onMapReady; until then updateMapRoute returns early.
        customMapFragment.setMapReadyCallBack(this)
    }

    /**
     * Creates sheetBehavior and sets which widgets are visible from remote config and chat state,
     * then wires the clicks and the elevation.
     */
    private fun setupBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(requireSheetBinding().rideInfoBottomSheet)

        if (CommonTasks.remoteConfigService.isNavigationFooterEnabled) {
            requireDetailsBinding().emergencyRl.visibility = View.VISIBLE
        }

        requireDetailsBinding().sectionLayout.visibility = View.VISIBLE

        if (CommonTasks.session.isChatActive) {
            requireDetailsBinding().wgMessageCollapsed.showView()
            requireDetailsBinding().wgMessage.showView()
        } else {
            requireDetailsBinding().wgMessage.hideView()
            requireDetailsBinding().wgMessageCollapsed.hideView()
        }

        setupClickListeners()
        setSheetElevation(requireSheetBinding().rideInfoBottomSheet)
    }

    /**
     * Without stoppages, opens navigation straight to the estimated drop-off. Otherwise it passes
     * every stoppage not yet reached as a waypoint, in list order, with the estimated pickup as
     * the origin.
     */
    private fun openGoogleNavigation(info: RideInfo) {
        val destination = LatLng(info.estimatedDropOffLatitude, info.estimatedDropOffLongitude)

        val stoppages = info.stoppages
        if (stoppages.isNullOrEmpty()) {
            GoogleNavigationUtil.openNavigation(context, destination)
            return
        }

        val stops = ArrayList<LatLng>()
        stoppages.forEach {
            if (!it.isReached) {
                stops.add(LatLng(it.latitude, it.longitude))
            }
        }

        val origin = LatLng(info.estimatedPickupLatitude, info.estimatedPickupLongitude)
        GoogleNavigationUtil.openNavigationWithStops(context, origin, destination, stops)
    }

    /**
     * Puts a marker for each destination by its address type: 1 for pickup, 2 for a numbered stop
     * and 3 for the final destination. Other types are skipped. Only the stops become route
     * waypoints.
     */
    private fun showRouteDestinations(destinations: ArrayList<RideDestination>) {
        if (customMapFragment.isMapReady().not()) return

        customMapFragment.clearMap()

        val stops = ArrayList<LatLng>()

        destinations.forEach {
            when (it.addressType) {
                1 -> customMapFragment.addPickUpMarker(LatLng(it.lat, it.lon))
                2 -> {
                    customMapFragment.addStopMarker(
                        LatLng(it.lat, it.lon),
                        String.format(
                            getString(R.string.stop_format, it.stoppageNumber.toString()),
                            Locale.ENGLISH,
                        ),
                    )
                    stops.add(LatLng(it.lat, it.lon))
                }
                3 -> customMapFragment.addDestinationMarker(LatLng(it.lat, it.lon))
            }
        }

        // With stops, the route starts at the estimated pickup. Without stops, it starts at the
        // driver's last known location.
        val driver =
            if (stops.size > 0) {
                LatLng(rideInfo.estimatedPickupLatitude, rideInfo.estimatedPickupLongitude)
            } else {
                LatLng(CommonTasks.session.locationInfo.latitude, CommonTasks.session.locationInfo.longitude)
            }

        val drop = LatLng(rideInfo.estimatedDropOffLatitude, rideInfo.estimatedDropOffLongitude)
        drawRouteWithStops(driver, drop, stops, rideInfo.rideType)
    }

    /**
     * Marks the pickup and asks for a route with no waypoints. Failures are recorded and the map
     * stays as it is.
     */
    private fun drawRoute3(
        source: LatLng,
        destination: LatLng,
    ) {
        try {
            customMapFragment.addPickUpMarker(destination)
            drawRouteWithStops(source, destination, null, rideInfo.rideType)
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Waits for the collapsed list's next pre-draw so the measured heights are real. Only then
     * does it set the peek height and pull the map up to match. The action runs once per call.
     */
    private fun setBottomSheetHeight() {
        requireDetailsBinding().collapsedRecycleView.doOnPreDraw {
            val isReady = isAdded && !isRemoving && mainBinding != null && sheetBinding != null && detailsBinding != null
            if (isReady.not()) {
                return@doOnPreDraw
            }
            var sheetHeight = calculateSheetPeekHeight()

            sheetBehavior.peekHeight = sheetHeight

            // keep the map above the collapsed sheet
            val params = requireMainBinding().mapContainer.layoutParams as RelativeLayout.LayoutParams
            // For example, a 460 px peek height gives the map a 452 px bottom margin, so the map
            // reaches 8 px under the sheet's top edge.
            sheetHeight -= 8
            params.bottomMargin = sheetHeight
            requireMainBinding().mapContainer.layoutParams = params

            // The chat tooltip is queued only after the sheet has its final height, since it is
            // anchored to a widget inside the sheet.
            tooltipHandler.enqueue(::showChatTooltip)
        }
    }

    /**
     * The sheet card and the price card get the same elevation.
     */
    private fun setSheetElevation(view: CardView) {
        val value = resources.getDimension(R.dimen.card_elevation)
        view.cardElevation = value
        view.maxCardElevation = value

        requireMainBinding().priceCard.cardElevation = value
        requireMainBinding().priceCard.maxCardElevation = value
    }

    /**
     * Hides the stop text and resets the slide button to the end-ride style: its text, secondary
     * tint and arrow thumbs.
     */
    private fun showDefaultRideStatus() {
        requireMainBinding().multiStoppageRideStatusLl.hideView()
        requireMainBinding().singleRideRequestChangeButton.apply {
            showView()

            setCurrentOrderStatusText(getString(R.string.slide_to_end_ride))
            animateResetProgress()

            applyViewTint(R.color.color_secondary)
            setThumbDrawables(R.drawable.ic_arrow_bold_1, R.drawable.ic_arrow_bold_2)
        }
    }

    /**
     * Pushes the current rideInfo into every view, then the timer, the status-specific footer and
     * the map, in that order. The whole bind is wrapped so that a failure is recorded instead of
     * crashing, though any steps after the failing one do not run.
     */
    private fun bindRideInfo() {
        try {
            with(requireDetailsBinding()) {
                if (rideInfo.rider.profilePic.isNullOrEmpty()) {
                    userImageIv.setImageDrawable(requireActivity().getDrawableCompat(R.drawable.ic_avatar_gray))
                } else {
                    // Relative picture paths are turned into absolute URLs. The gray avatar is the
                    // placeholder and the fallback.
                    userImageIv.loadImage(InAppUrls.toAbsoluteUrl(rideInfo.rider.profilePic ?: ""), R.drawable.ic_avatar_gray)
                }

                listener?.handleRidesFareInfoSection(
                    fareInfoLayout = layoutRideFareInfo,
                    bonusLayout = layoutRideBonus,
                    bonusText = tvRideBonus,
                    fareText = tvRideFare,
                    distanceText = tvRideDistance,
                    divider = viewSecondDivider,
                    rideInfo = rideInfo,
                )

                // A missing phone number hides both the number and its chevron.
                rideInfo.rider.number?.let {
                    phoneText.text = it
                    phoneText.visibility = View.VISIBLE
                    chevronImage.visibility = View.VISIBLE
                } ?: run {
                    phoneText.visibility = View.GONE
                    chevronImage.visibility = View.GONE
                }

                ratingText.text = rideInfo.rider.userRating
                callLayout.visibility = View.VISIBLE

                updateOfferPriceSection()
            }

            // Called without refreshSheet, because refreshDestinationLists, reached through
            // setValueBasedOnCurrentStatus, recomputes the sheet height anyway.
            handleWaitingTimer(rideInfo.status, rideInfo.waitingFeeInfo)

            setValueBasedOnCurrentStatus()
            updateMapRoute()
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Styles the footer, the navigate button and the slide button for the status, then refreshes
     * the pickup bonus and the destination lists for every status. Exceptions here are only
     * printed, not recorded.
     */
    private fun setValueBasedOnCurrentStatus() {
        try {
            when (rideInfo.status) {
                "ACCEPTED" -> {
                    requireMainBinding().multiStoppageRideStatusLl.hideView()
                    requireMainBinding().footerText.text = getString(R.string.keep_counting)
                    requireMainBinding().closeImage.setImageDrawable(requireActivity().getDrawableCompat(R.drawable.ic_close_dark))
                    requireMainBinding().navigateLayout.visibility = View.VISIBLE

                    // Queued so that it does not overlap the chat tooltip.
                    tooltipHandler.enqueue(::showRideNavigationToolTip)

                    requireMainBinding().singleRideRequestChangeButton.apply {
                        showView()
                        animateResetProgress()

                        setCurrentOrderStatusText(getString(R.string.slide_to_arrive))
                        applyViewTint(R.color.color_main)
                        setThumbDrawables(R.drawable.ic_vector_delivery_arrow_down_head_1, R.drawable.ic_vector_delivery_arrow_down_head_2)
                    }
                }
                "STARTED" -> {
                    showStartedStatus()
                }
                "WAITING" -> {
                    requireMainBinding().multiStoppageRideStatusLl.hideView()
                    requireMainBinding().footerText.text = getString(R.string.cancel_ride)
                    requireMainBinding().closeImage.setImageDrawable(requireActivity().getDrawableCompat(R.drawable.ic_close_dark))
                    // Navigation is not offered while waiting at the pickup.
                    requireMainBinding().navigateLayout.visibility = View.GONE
                    requireMainBinding().singleRideRequestChangeButton.apply {
                        showView()
                        animateResetProgress()

                        setCurrentOrderStatusText(getString(R.string.slide_to_start_ride))
                        applyViewTint(R.color.color_green)
                        setThumbDrawables(R.drawable.ic_stop_dark, R.drawable.ic_start_dark)
                    }
                }
            }

            listener?.showPickupBonus(requireDetailsBinding().tvRidePickupBonus, rideInfo)

            refreshDestinationLists()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A new adapter is created on each refresh rather than updating the old one.
     */
    private fun setCollapsedAdapter(dataList: ArrayList<RideDestination>) {
        requireDetailsBinding().collapsedRecycleView.adapter = OngoingDestinationCollapsedAdapter(dataList)
    }

    private fun setExpandedAdapter(dataList: ArrayList<RideDestination>) {
        requireDetailsBinding().stopList.adapter = OngoingDestinationExpandAdapter(dataList)
    }

    /**
     * Shows the chat tooltip once ever: a stored flag stops it from appearing again. Like the
     * navigation tooltip, each path finishes the queued task.
     */
    private fun showChatTooltip(listener: TooltipHandler.TaskListener) {
        if (CommonTasks.settingsPreference.isChatTooltipShown.not() &&
            isVisible &&
            CommonTasks.session.isChatActive
        ) {
            val tooltip =
                SimpleTooltip.Builder(activity)
                    .anchorView(requireDetailsBinding().wgMessageCollapsed)
                    .arrowDirection(ArrowDrawable.TOP)
                    .gravity(Gravity.TOP)
                    .alignment(Gravity.START)
                    .backgroundColor(requireContext().getColorCompat(R.color.black))
                    .contentLayout(R.layout.layout_tooltip)
                    .dismissOnOutsideTouch(false)
                    .showArrow(false)
                    .focusable(false)
                    .dismissOnOutsideTouch(false)
                    .dismissOnInnerTouch(false)
                    .animated(true)
                    .arrowOffset(48.0f)
                    .arrowMargin(24.0f)
                    .arrowWidth(R.dimen.padding_margin_normal)
                    .onDismissListener(object : SimpleTooltip.OnDismissListener {
                        override fun onDismiss(tooltip: SimpleTooltip) {
                            listener.onTaskFinished()
                        }
                    })
                    .build()

            val tooltipText = tooltip.findViewById<TextView>(R.id.button)
            tooltipText.setOnClickListener {
                if (tooltip.isShowing) tooltip.dismiss()
            }
            tooltip.show()
            // The flag is set as soon as the tooltip is shown, so it is not shown again even if it
            // is never dismissed.
            CommonTasks.settingsPreference.setChatTooltipShown(true)
        } else {
            listener.onTaskFinished()
        }
    }

    /**
     * The checklist widgets appear only when the remote flag is on; otherwise the layout defaults
     * stay.
     */
    private fun setupCovidWidget() {
        if (CommonTasks.remoteConfigService.isCovidChecklistEnabled) {
            requireDetailsBinding().covidWidget.visibility = View.VISIBLE
            requireDetailsBinding().checklistLayout.visibility = View.VISIBLE

            requireDetailsBinding().covidWidget.setWidgetBackgroundColor(R.color.color_yellow)
        }
    }

    /**
     * Asks for confirmation before ending a started ride that has no pending stoppage. Confirming
     * calls notifyCancelConfirmed, and the secondary action resets the slide button.
     */
    private fun showEndRideDialog() {
        CommonDialog.showIconActionDialog(
            context = activity,
            title = getString(R.string.end_ride_confirmation_title),
            message = getString(R.string.end_ride_confirmation_msg),
            primaryActionText = getString(R.string.ok_positive_respone_btn_txt),
            iconResId = R.drawable.ic_tick_bold,
            callBack =
                object : CommonDialog.DialogActionButtonCallBack {
                    override fun onPrimaryAction() = notifyCancelConfirmed()

                    override fun onSecondaryAction() = updateRequestButton()
                },
        )
    }

    /**
     * Opens navigation from the current position to the estimated pickup, with no waypoints.
     */
    private fun openNavigationToPickup() {
        val pickup = LatLng(rideInfo.estimatedPickupLatitude, rideInfo.estimatedPickupLongitude)
        GoogleNavigationUtil.openNavigation(activity, pickup)
    }

    /**
     * Called by the host when chat state changes, and here after the chat is opened. It needs the
     * view to exist.
     */
    fun refreshMessageWidgets() {
        requireDetailsBinding().wgMessage.showMessageView()
        requireDetailsBinding().wgMessageCollapsed.showMessageView()
    }

    /**
     * Blocks repeated ride actions, for example while a request is pending. The dimmed alpha of
     * 0.85 marks the disabled state. It does nothing when the view or the activity is gone.
     */
    fun disableRideActions() {
        val isReady = isAdded && activity != null && mainBinding != null
        if (isReady.not()) {
            return
        }

        requireMainBinding().rideEndTv.isEnabled = false

        requireMainBinding().rideStatusUpdateTv.apply {
            isEnabled = false
            alpha = 0.85f
        }

        requireMainBinding().singleRideRequestChangeButton.apply {
            isEnabled = false
            alpha = 0.85f
        }
    }

    /**
     * Reverses disableRideActions and also snaps the slide button back to its start.
     */
    fun enableRideActions() {
        val isReady = isAdded && activity != null && mainBinding != null
        if (isReady.not()) {
            return
        }

        requireMainBinding().rideEndTv.isEnabled = true

        requireMainBinding().rideStatusUpdateTv.apply {
            isEnabled = true
            alpha = 1f
        }

        requireMainBinding().singleRideRequestChangeButton.apply {
            isEnabled = true
            alpha = 1f
        }

        updateRequestButton()
    }

    /**
     * Replaces the ride and runs a full rebind. It must be called only while the view exists,
     * because the bind uses the required bindings.
     */
    fun updateRideInfo(rideInfo: RideInfo) {
        this.rideInfo = rideInfo
        this.waitingFeeId = rideInfo.serverTimeInUnix

        bindRideInfo()
    }

    /**
     * Skips empty messages and messages without a time. Otherwise both message widgets get the
     * same message, so the collapsed and the expanded sheet agree.
     */
    fun showChatMessage(
        message: String,
        messageTime: Long?,
    ) {
        if (message.isEmpty() || messageTime == null) {
            return
        }

        val chatMessage = ChatMessage(true, message, messageTime, "parcel")
        requireDetailsBinding().wgMessage.setMessage(chatMessage)
        requireDetailsBinding().wgMessageCollapsed.setMessage(chatMessage)
    }

    /**
     * Creates or moves the driver marker. A null location, a map that is not ready or a longitude
     * of exactly 0.0 leaves the marker unchanged. The heading stored in accuracy becomes the
     * marker rotation.
     */
    fun updateDriverMarker(newLocation: LocationEntity?) {
        if (newLocation != null) {
            try {
                if (customMapFragment.isMapReady() && newLocation.longitude != 0.0) {
                    if (marker == null) {
                        marker =
                            customMapFragment.addMarker(
                                MarkerOptions()
                                    .icon(MapUtils.createBitmapDescriptor(requireContext()))
                                    .position(LatLng(newLocation.latitude, newLocation.longitude))
                                    .flat(true)
                                    .anchor(0.5f, 0.5f)
                                    .rotation(newLocation.accuracy.toFloat()),
                            )

                        // The bounds hold only the marker's position, so the camera is moved onto
                        // the driver.
                        val builder = LatLngBounds.Builder()
                        marker?.let { builder.include(it.position) }
                        val bounds = builder.build()

                        customMapFragment.animateCameraToBounds(bounds)
                    } else {
                        // Later updates only move and rotate the marker, leaving the camera where
                        // it is.
                        marker?.setPosition(LatLng(newLocation.latitude, newLocation.longitude))

                        val builder = LatLngBounds.Builder()
                        marker?.let { builder.include(it.position) }
                        marker?.rotation = newLocation.accuracy.toFloat()
                    }
                }
            } catch (e: Exception) {
                CommonTasks.eventTracker.recordException(e)
            }
        }
    }

    /**
     * Ignores results that arrive after the fragment is detached and results that are not OK. Each
     * accepted result replaces the previous route line.
     */
    override fun showRoute(direction: Direction) {
        if (!isAdded || !direction.isOk()) return

        if (polyline != null) {
            polyline?.remove()
        }

        // Add polyline data
        polyline = customMapFragment.drawPolyline(direction.getSteps())
    }

    /**
     * Public entry point for the host to reset the slide button.
     */
    fun refreshRequestButton() = updateRequestButton()

    /**
     * Does nothing when the view is gone or the slide button is hidden, for example while the stop
     * text replaces it.
     */
    private fun updateRequestButton() {
        val isReady = isAdded && !isRemoving && mainBinding != null
        if (isReady && requireMainBinding().singleRideRequestChangeButton.isVisible) {
            requireMainBinding().singleRideRequestChangeButton.animateResetProgress()
        }
    }

    /**
     * Adds bottom map padding, then draws the route that bindRideInfo skipped if the map was not
     * ready yet.
     */
    override fun onMapReady() {
        try {
            customMapFragment.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.map_bottom_padding))

            updateMapRoute()
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Must be implemented by the host activity, or onAttach throws.
     */
    interface OngoingRideFragmentListener {
        fun showPickupBonus(
            view: TextView,
            rideInfo: RideInfo,
        )

        fun onCollapsedSheetPressed()

        fun onStoppageReached(stoppage: RideStoppage)

        fun onCancelRideConfirmed()

        fun onCallClicked()

        fun onChatOpened()

        /**
         * tipImage defaults to null and is not passed from this fragment.
         */
        fun handleRidesFareInfoSection(
            fareInfoLayout: LinearLayout,
            bonusLayout: RelativeLayout,
            bonusText: TextView,
            fareText: TextView,
            distanceText: TextView,
            tipImage: ImageView? = null,
            divider: View,
            rideInfo: RideInfo,
        )
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OngoingRideFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("Must Implement OngoingRideFragmentListener")
        }
    }

    /**
     * Whatever value is passed, the superclass receives true, so the instance is kept across
     * configuration changes.
     */
    override fun setRetainInstance(retain: Boolean) {
        super.setRetainInstance(true)
    }

    /**
     * Restores the saved countdown; a first creation has no bundle and starts from 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastWaitingCountdown = savedInstanceState?.getLong("last_waiting_countdown_time_in_millis")
            ?: 0L
    }

    /**
     * Reads the arguments and inflates the bindings. The map, the sheet and the data binding
     * happen later in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        arguments?.let {
            // newInstance must be given a non-null RideInfo, because this cast does not accept
            // null.
            rideInfo = it.getParcelableCompat<RideInfo>("ride_entity", RideInfo::class.java) as RideInfo
            waitingFeeId = rideInfo.serverTimeInUnix

            questStatus =
                it.getSerializableCompat<OrderQuestStatus>("quest_status", OrderQuestStatus::class.java)
        }

        tooltipHandler = TooltipHandler()

        // The sheet and details bindings are nested inside the root layout, so all three share its
        // lifetime.
        mainBinding = FragmentOngoingRideBinding.inflate(layoutInflater, container, false)
        sheetBinding = mainBinding?.infoSheet
        detailsBinding = sheetBinding?.detailLayout

        return mainBinding?.root
    }

    /**
     * Queued tooltips are dropped before the bindings they use are cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tooltipHandler.clear()
        detailsBinding = null
        sheetBinding = null
        mainBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        tooltipHandler.clear()
    }

    /**
     * Keeps the milliseconds left so onCreate can resume the countdown.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("last_waiting_countdown_time_in_millis", lastWaitingCountdown)
        super.onSaveInstanceState(outState)
    }

    /**
     * Order matters here: the map fragment and sheetBehavior must exist before bindRideInfo uses
     * them. The slide callback is added last, after the first bind.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupMapFragment()
        setupBottomSheet()
        bindRideInfo()
        setupCovidWidget()
        setupBottomSheetCallback()
    }

    /**
     * Lets the host choose which waiting-fee data the next handleWaitingTimer call treats as
     * already running.
     */
    fun setWaitingFeeId(waitingFeeId: Long?) {
        this.waitingFeeId = waitingFeeId
    }

    /**
     * These throw once the view is destroyed. Code that can run late checks the nullable bindings
     * first.
     */
    private fun requireMainBinding(): FragmentOngoingRideBinding = mainBinding!!

    private fun requireSheetBinding(): OngoingRideInfoSheetBinding = sheetBinding!!

    private fun requireDetailsBinding(): RideDetailsInfoLayoutBinding = detailsBinding!!

    companion object {
        /**
         * The bundle keys must match the ones read in onCreateView. The instance is also marked as
         * retained.
         */
        fun newInstance(
            info: RideInfo?,
            status: OrderQuestStatus?,
        ): OngoingRideFragment {
            val arguments =
                Bundle().apply {
                    putParcelable("ride_entity", info)
                    putSerializable("quest_status", status)
                }
            return OngoingRideFragment().apply {
                this@apply.arguments = arguments
                retainInstance = true
            }
        }
    }
}
