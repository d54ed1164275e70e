/*
 * Shows a ride that has been assigned to the driver: a map with the route, an expanded bottom
 * sheet of rider, fare and stop details, a countdown bar and a slide button. The RideInfo arrives
 * as a Parcelable argument from newInstance, is read in onCreateView, bound to the views in
 * onViewCreated and drawn on the map once the child CustomMapFragment reports it is ready. Taps,
 * the completed slide and the countdown's end are passed on to the host, which must implement
 * AcceptFragmentInteractionListener. The three view bindings exist only between onCreateView and
 * onDestroyView, so deferred callbacks check attachment and null bindings before touching views.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.assigned.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.databinding.FragmentAssignRideBinding
import com.ixdenix.driver.databinding.OngoingRideInfoSheetBinding
import com.ixdenix.driver.databinding.RideDetailsInfoLayoutBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.ui.base.routefragment.view.RouteFragment
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.customap.MapUtils
import com.ixdenix.driver.utility.directionhelper.Direction
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.tintDrawable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Assigned ride screen fragment.
 */
class AssignedRideFragment : RouteFragment(), MapCallBack.MapReadyCallBack {

    /**
     * Assigned in setupViews; the slide callbacks and the stop list layout depend on it, so it
     * must be set before setupBottomSheetCallback runs.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<CardView>
    /**
     * The root, sheet and details bindings are nullable so onDestroyView can drop them; code reads
     * them through the checked getters below.
     */
    private var assignRideBinding: FragmentAssignRideBinding? = null
    private var sheetBinding: OngoingRideInfoSheetBinding? = null
    private var detailsBinding: RideDetailsInfoLayoutBinding? = null
    private lateinit var customMapFragment: CustomMapFragment
    /**
     * Set in onAttach from the host context; every user action and the timer's end go through it.
     */
    private var listener: AcceptFragmentInteractionListener? = null
    /**
     * Holds the single running countdown so it can be cancelled when restarted or when the view is
     * destroyed.
     */
    private var progressTimer: CountDownTimer? = null
    /**
     * Read from the "ride_entity" argument in onCreateView; when it is null, both binding and map
     * drawing are skipped.
     */
    private var rideInfo: RideInfo? = null

    /**
     * Must be implemented by the host context, or onAttach throws; the fragment only forwards
     * events and lends views to it.
     */
    interface AcceptFragmentInteractionListener {
        /**
         * Receives the fare, bonus, distance and divider views and the ride so the host fills them
         * in.
         */
        fun showFareInfo(
            fareLayout: LinearLayout,
            bonusLayout: RelativeLayout,
            bonusText: TextView,
            fareText: TextView,
            distanceText: TextView,
            mapIcon: ImageView,
            secondDivider: View,
            rideInfo: RideInfo
        )
        /**
         * Lets the host fill the pickup bonus text; called after the divider visibility is set
         * from pickupBonus.
         */
        fun showPickupBonus(pickupBonusView: TextView, rideInfo: RideInfo)
        fun onAcceptClicked()
        fun onStatusButtonClicked()
        fun onTimerFinished()
    }

    /**
     * Apply the same elevation to the info bottom sheet and the given card.
     */
    private fun applyCardElevation(view: CardView) {
        // The same dimension is written as both normal and maximum elevation on the bottom sheet
        // and on the passed card, so both cast matching shadows.
        val elevation = resources.getDimension(R.dimen.detail_card_elevation)
        sheetBinding_.rideInfoBottomSheet.apply {
            cardElevation = elevation
            maxCardElevation = elevation
        }
        view.cardElevation = elevation
        view.maxCardElevation = elevation
    }

    /**
     * Each getter throws IllegalStateException when its binding is null, which means calls are
     * only valid between onCreateView and onDestroyView.
     */
    private val assignBinding: FragmentAssignRideBinding get() = checkNotNull(assignRideBinding)
    private val sheetBinding_: OngoingRideInfoSheetBinding get() = checkNotNull(sheetBinding)
    private val detailsBinding_: RideDetailsInfoLayoutBinding get() = checkNotNull(detailsBinding)

    // ==================== Helper Functions ====================

    private fun getDrawableRes(resId: Int) = requireActivity().getDrawableCompat(resId)

    /**
     * The first matching DriverType check wins; an unmatched rideType falls back to the same icon
     * as the bike case.
     */
    private fun getDriverTypeIcon(rideType: Int): Drawable? = when {
        DriverType.isCarLite(rideType) -> getDrawableRes(R.drawable.ic_bike)
        DriverType.isCarPlus(rideType) -> getDrawableRes(R.drawable.ic_car)
        DriverType.isCarPrime(rideType) -> getDrawableRes(R.drawable.ic_my_bike)
        DriverType.isCarMax(rideType) -> getDrawableRes(R.drawable.ic_auto)
        DriverType.isCarCoach(rideType) -> getDrawableRes(R.drawable.ic_bus)
        DriverType.isAuto(rideType) -> getDrawableRes(R.drawable.ic_rickshaw)
        DriverType.isBike(rideType) -> getDrawableRes(R.drawable.ic_mini)
        else -> getDrawableRes(R.drawable.ic_mini)
    }

    /**
     * Used when the ride says not to show the user profile; the SOS row and its divider are hidden
     * together.
     */
    private fun hideOptionalViews() {
        detailsBinding_.sosLayout.visibility = View.GONE
        detailsBinding_.divider.visibility = View.GONE
    }

    // ==================== Setup Methods ====================

    private fun setupBottomSheetCallback() {
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The callback can fire after the view is torn down, so it returns early rather
                // than hitting the throwing getters.
                if (!isAdded || isRemoving || assignRideBinding == null || sheetBinding == null) return
                // Content fades with the slide offset: fully opaque at 1 (expanded), transparent
                // at 0 (collapsed).
                assignBinding.bottomSheetLayout.alpha = slideOffset
                assignBinding.timerLayout.alpha = slideOffset
                // The handle turns with the slide: offset 1 gives 180 degrees, 0.5 gives 90, 0
                // gives 0.
                sheetBinding_.handleImage.rotation = 180 * slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (!isAdded || isRemoving || assignRideBinding == null) return
                // Only the expanded and collapsed states change the overlay; other states keep its
                // current visibility.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        assignBinding.overlay.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        assignBinding.overlay.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun setupViews(view: View) {
        // The sheet is locked (not draggable) and starts expanded, so the slide callbacks matter
        // only if the state is changed from code.
        sheetBehavior = BottomSheetBehavior.from(sheetBinding_.rideInfoBottomSheet)
        sheetBehavior.isDraggable = false
        detailsBinding_.itemList.visibility = View.GONE
        detailsBinding_.stopList.alpha = 1f
        sheetBehavior.setPeekHeight(resources.getDimensionPixelOffset(R.dimen.bottom_sheet_peek_height_high))
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupBottomSheetCallback()
        // The map is a child fragment from the layout; registering this fragment makes onMapReady
        // run once the map is usable.
        customMapFragment = childFragmentManager.findFragmentById(R.id.mapView) as CustomMapFragment
        customMapFragment.setMapReadyCallBack(this)
        detailsBinding_.iconImage.visibility = View.GONE
        val sheetCard = view.findViewById<CardView>(R.id.sheet_card)
        detailsBinding_.separator.visibility = View.GONE
        assignBinding.overlay.visibility = View.GONE
        val greenColor = requireActivity().getColorCompat(R.color.green_session)
        detailsBinding_.tvRideFare.setTextColor(greenColor)
        detailsBinding_.tvRideBonus.setTextColor(greenColor)
        detailsBinding_.tvRideDistance.setTextColor(greenColor)
        applyCardElevation(sheetCard)
        // Matches the expanded starting state, in which onSlide would also give 180 degrees.
        sheetBinding_.handleImage.rotation = 180f
        // A placeholder full bar; startProgressTimer later replaces both max and progress with
        // millisecond values.
        assignBinding.progressBar.setMaxProgress(10f)
        assignBinding.progressBar.setProgress(10f)

        // Initialize Request State Button
        assignBinding.requestStateButton.apply {
            setCurrentOrderStatusText(getString(R.string.state_arriving_destination))
            applyViewTint(R.color.driver_app_green_primary)
            setThumbDrawables(R.drawable.ic_arrow_right, R.drawable.ic_check_circle)
        }
        assignBinding.rideContainer.setOnClickListener { onAcceptClick() }
        // A completed slide is reported as a status change, while a tap on the ride container
        // counts as accepting.
        assignBinding.requestStateButton.setButtonEventCallBack(object : RequestStateChangeCustomButton.RequestButtonEventCallBack {
            override fun onSlideComplete() {
                listener?.onStatusButtonClicked()
            }
        })
    }

    // ==================== Timer Methods ====================

    private fun startProgressTimer(millisInFuture: Long, maxProgress: Long, startProgress: Long) {
        // Cancelling first ensures only one timer writes to the bar and button when the countdown
        // is restarted.
        progressTimer?.cancel()
        progressTimer = null
        assignBinding.progressBar.setClockwise(false)
        assignBinding.progressBar.setMaxProgress(maxProgress.toFloat())
        assignBinding.progressBar.setMProgress(startProgress)
        assignBinding.requestStateButton.setCountdownProgress(maxProgress, startProgress)

        // Progress counts in milliseconds and ticks every 500 ms; if millisInFuture is zero or
        // negative, Android's CountDownTimer goes straight to onFinish.
        progressTimer = object : CountDownTimer(millisInFuture, 500) {
            override fun onTick(millisUntilFinished: Long) {
                // Progress is the elapsed share of the whole window: start 10000, window 30000,
                // 15000 ms left of a 20000 ms run gives 10000 + 5000 = 15000.
                val progress = (startProgress + (millisInFuture - millisUntilFinished)).toFloat()
                assignBinding.progressBar.setProgressWithAnimation(progress)
                assignBinding.requestStateButton.setProgressAnimated(progress)
                assignBinding.requestStateButton.setRemainingSeconds(millisUntilFinished)
            }
            // The bar and button are forced to full and zero seconds even if the last tick landed
            // short.
            override fun onFinish() {
                val progress = maxProgress.toFloat()
                assignBinding.progressBar.setProgressWithAnimation(progress)
                assignBinding.requestStateButton.setProgressAnimated(progress)
                assignBinding.requestStateButton.setRemainingSeconds(0)
                // The host is told only while the fragment is still attached; onDestroyView
                // cancels the timer so ticks never reach the cleared bindings.
                listener?.takeIf { isAdded }?.onTimerFinished()
            }
        }.start()
    }

    private fun onAcceptClick() {
        listener?.onAcceptClicked()
    }

    // ==================== RouteFragment Method ====================

    override fun showRoute(direction: Direction) {
        // Routes that arrive after detachment or with a failed direction result are ignored.
        if (isAdded && direction.isOk()) {
            customMapFragment.drawPolyline(direction.getSteps())
        }
    }

    // ==================== MapCallBack ====================

    override fun onMapReady() {
        // Any error while drawing is recorded with the event tracker and not rethrown, so a map
        // failure leaves the screen up.
        try {
            // Without ride info there is nothing to draw, so the map is left untouched.
            val info = rideInfo ?: return
            if (!isAdded || activity == null) return
            // The map is cleared first so a repeat onMapReady does not stack duplicate markers.
            customMapFragment.clearMap()
            val padding = resources.getDimensionPixelOffset(R.dimen.request_dialog_map_padding)
            customMapFragment.setPadding(padding, padding, padding, padding)
            // Rides with stops draw all of their destinations; otherwise only the leg from the
            // driver's last known session location to the estimated pickup is shown.
            if (info.hasStoppages) {
                drawRouteOnMap(info)
            } else {
                val lastLocation = CommonTasks.getSession().locationInfo
                val sLatLng = LatLng(lastLocation.latitude, lastLocation.longitude)
                val ePoint = LatLng(info.estimatedPickupLatitude, info.estimatedPickupLongitude)
                customMapFragment.addPickUpMarker(ePoint)
                customMapFragment.addMarker(
                    MarkerOptions()
                        .icon(MapUtils.createBitmapDescriptor(requireContext()))
                        .position(sLatLng)
                        .draggable(true)
                        .anchor(0.5f, 0.5f)
                )
                // No stop list is passed, since this branch has no stoppages.
                drawRouteWithStops(sLatLng, ePoint, null, info.rideType)
                customMapFragment.animateCameraToPoints(sLatLng, ePoint)
            }
        } catch (e: Exception) {
            CommonTasks.getAppComponent().appEventTracker().recordException(e)
        }
    }

    /**
     * Every destination extends the camera bounds, but only address types 1, 2 and 3 get markers;
     * other types are framed without a marker.
     */
    private fun drawRouteOnMap(details: RideInfo) {
        val builder = LatLngBounds.Builder()
        val stoppages = ArrayList<LatLng>()
        for (destination in details.destinations) {
            builder.include(LatLng(destination.lat, destination.lon))
            when (destination.addressType) {
                1 -> customMapFragment.addPickUpMarker(LatLng(destination.lat, destination.lon))
                2 -> {
                    val latLng = LatLng(destination.lat, destination.lon)
                    // The stop label comes from a string resource filled with the stoppage number,
                    // formatted with the English locale.
                    val label = String.format(Locale.ENGLISH, getString(R.string.stop_hint_number, destination.stoppageNumber.toString()))
                    customMapFragment.addStopMarker(latLng, label)
                    // Only type-2 destinations go into the stop list handed to drawRouteWithStops.
                    stoppages.add(LatLng(destination.lat, destination.lon))
                }
                3 -> customMapFragment.addDestinationMarker(LatLng(destination.lat, destination.lon))
            }
        }
        val session = CommonTasks.getSession()
        // The route runs from the driver's session location to the estimated drop-off, passing
        // through the collected stops.
        drawRouteWithStops(
            LatLng(session.locationInfo.latitude, session.locationInfo.longitude),
            LatLng(details.estimatedDropOffLatitude, details.estimatedDropOffLongitude),
            stoppages,
            details.rideType
        )
        customMapFragment.animateCameraToBuilderBounds(builder)
    }

    // ==================== Data Binding Methods ====================

    private fun bindRideInfo(info: RideInfo) {
        // A failure here is recorded and swallowed, so a view that is not filled leaves the rest
        // of the screen as it was.
        try {
            // Rides with stoppages list every destination; others list only the pickup
            // destinations.
            setupStoppages(
                if (info.hasStoppages) info.destinations else info.pickupDestinations,
                info.substituteVehicleName
            )

            listener?.showFareInfo(
                detailsBinding_.layoutRideFareInfo,
                detailsBinding_.layoutRideBonus,
                detailsBinding_.tvRideBonus,
                detailsBinding_.tvRideFare,
                detailsBinding_.tvRideDistance,
                assignBinding.mapIcon,
                detailsBinding_.viewSecondDivider,
                info
            )

            if (!info.showUserProfile) {
                hideOptionalViews()
            }

            // An empty or null picture path shows the placeholder, not an image load.
            if (!info.rider.profilePic.isNullOrEmpty()) {
                loadUserImage(info)
            } else {
                detailsBinding_.userImageIv.setImageDrawable(getDrawableRes(R.drawable.ic_profile_placeholder))
            }

            // Phone text and chevron are shown or hidden together.
            if (!info.rider.number.isNullOrEmpty()) {
                detailsBinding_.phoneText.text = info.rider.number
                detailsBinding_.phoneText.visibility = View.VISIBLE
                detailsBinding_.chevronImage.visibility = View.VISIBLE
            } else {
                detailsBinding_.phoneText.visibility = View.GONE
                detailsBinding_.chevronImage.visibility = View.GONE
            }

            // A null rating is shown as an empty string.
            detailsBinding_.ratingText.text = info.rider.userRating ?: ""
            // A positive pickup bonus shows the second divider; zero or less leaves the dividers
            // as they are.
            setSecondDividerVisible(info.pickupBonus > 0)
            listener?.showPickupBonus(detailsBinding_.tvRidePickupBonus, info)
            assignBinding.driverImage.setImageDrawable(getDriverTypeIcon(info.rideType))

            // The elapsed time since assignment, converted to ms: server time 1010 and assignment
            // 1000 (seconds) give 10000 ms.
            val serverTime = TimeUnit.SECONDS.toMillis(info.serverTimeInUnix - info.assignedAtInUnix)
            val waitingTime = TimeUnit.SECONDS.toMillis(info.waitingTimeInSecond)
            // The countdown runs for what is left of the waiting window: a 30 s window with 10 s
            // gone runs 20000 ms, starting the bar at 10000 of 30000.
            startProgressTimer(waitingTime - serverTime, waitingTime, serverTime)

            detailsBinding_.timeText.visibility = if (info.isInterCityTrip == true) View.VISIBLE else View.GONE

            // Offset the request layout by the sheet height once it has been measured
            OneShotPreDrawListener.add(sheetBinding_.rideInfoBottomSheet, Runnable {
                // The listener runs at the next draw, by which time the view may be gone, so
                // bindings are checked before use.
                if (isAdded && !isRemoving && assignRideBinding != null && sheetBinding != null) {
                    val params = assignBinding.requestLayout.layoutParams as CoordinatorLayout.LayoutParams
                    // The sheet's height is known only after measuring, which is why the margin is
                    // set in a pre-draw listener; it lifts the request layout above the sheet.
                    params.bottomMargin = sheetBinding_.rideInfoBottomSheet.height
                    assignBinding.requestLayout.layoutParams = params
                }
            })
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
        }
    }

    private fun loadUserImage(info: RideInfo) {
        // Nothing is loaded when no in-app URL can be built from the picture path.
        CommonTasks.getInAppUrl(info.rider.profilePic)?.let { url ->
            detailsBinding_.userImageIv.loadImage(url, R.drawable.ic_profile_placeholder)
        }
    }

    private fun setupStoppages(destinations: ArrayList<RideDestination>, serviceName: String?) {
        // The adapter gets the service name with the destinations, so it may be null.
        detailsBinding_.stopList.setAdapter(RideAssignedStoppagesAdapter(destinations, serviceName))
    }

    private fun setSecondDividerVisible(visible: Boolean) {
        // Only the true case changes views; passing false leaves both dividers untouched.
        if (visible) {
            detailsBinding_.viewSecondDivider.showView()
            detailsBinding_.emergencyDivider.hideView()
        }
    }

    // ==================== Fragment Lifecycle ====================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail at once with a
        // RuntimeException.
        listener = if (context is AcceptFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException("Please Implement AcceptFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The key must match the one written by newInstance.
        rideInfo = arguments?.getParcelableCompat("ride_entity", RideInfo::class.java)
        assignRideBinding = FragmentAssignRideBinding.inflate(layoutInflater, container, false)
        // The sheet and details bindings are nested in the root binding, so the root must be
        // inflated first.
        sheetBinding = assignBinding.ongoingRideInfo
        detailsBinding = sheetBinding_.detailLayout
        return assignBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before the bindings are cleared stops pending ticks from reaching null
        // bindings through the throwing getters.
        progressTimer?.cancel()
        progressTimer = null
        detailsBinding = null
        sheetBinding = null
        assignRideBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are set up before binding, because bindRideInfo relies on sheetBehavior and
        // the initialised views.
        setupViews(view)
        rideInfo?.let { bindRideInfo(it) }
    }

    /**
     * Update quest status badge display.
     */
    fun updateOrderQuestStatus(status: OrderQuestStatus?) {
        // Called from outside the view lifecycle, so it does nothing without a view, where the
        // bindings would be null.
        if (status == null || view == null) return
        val hasQuest = status.hasQuest == true
        // The name badge is shown only for a ride with a quest; hasQuest null counts as false.
        detailsBinding_.nameText.visibility = if (hasQuest) View.VISIBLE else View.GONE
        if (hasQuest) {
            val label = CommonTasks.buildPassengerLabel(requireContext(), status.paymentMethods)
            detailsBinding_.nameText.text = label
            val drawable = requireContext().getDrawableCompat(R.drawable.bg_border)
            // The border background is tinted with the color chosen from the quest status.
            drawable?.tintDrawable(context, CommonTasks.getQuestStatusColor(status))
            detailsBinding_.nameText.background = drawable
        }
    }

    // ==================== Factory ====================

    companion object {
        /**
         * Stores the ride under "ride_entity" so it survives recreation and is read back in
         * onCreateView.
         */
        fun newInstance(rideInfo: RideInfo): AssignedRideFragment {
            val fragment = AssignedRideFragment()
            val bundle = Bundle()
            bundle.putParcelable("ride_entity", rideInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
