/*
 * Presents an incoming food delivery request and collects the driver's answer: accept by
 * completing the slider, cancel, or let the countdown run out. The arguments supply an
 * ActiveFoodOrder. onViewCreated turns it, in a fixed order, into map locations, text fields and a
 * countdown, and setOrder can rebind a newer order later. The map draws markers and the route only
 * once it has loaded. Each settled bottom-sheet state re-pads the map and refits the camera, so
 * the pins stay above the sheet. The peek height is summed from measured row heights after layout,
 * and outcomes reach the host through the listener set in newInstance.
 */
package com.ixdenix.driver.ui.foods.foodhome.view

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.databinding.FragmentFoodAcceptNewBinding
import com.ixdenix.driver.databinding.LayoutFoodNewFlowContentBinding
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.ui.foods.foodhome.FoodOrderFragmentCallback
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.formatDistance
import com.ixdenix.driver.utility.formatRate
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton
import com.ixdenix.driver.utility.setThrottledClickListener
import java.util.Locale

/**
 * Shows a new food delivery request: a map with the current, pickup and delivery
 * locations, a bottom sheet with the order details and a timed slider to accept it.
 * Reports back through [FoodOrderFragmentCallback].
 */
class FoodAcceptNewFragment : Fragment(), MapCallBack.MapReadyCallBack {

    // Order data passed in the arguments
    private var activeOrder: ActiveFoodOrder? = null

    // View bindings
    private var binding: FragmentFoodAcceptNewBinding? = null
    /**
     * Throws once onDestroyView has cleared binding, so view-touching code that can run late
     * (timer ticks, delayed posts, public updates) checks isFragmentReady first.
     */
    private val mainBinding get() = binding!!
    /**
     * Binding of the included request-content layout, taken from the main binding in onCreateView
     * and cleared with it.
     */
    private var contentBinding: LayoutFoodNewFlowContentBinding? = null
    /**
     * Throws when contentBinding is null; only used after a null check or from layout callbacks
     * that run while the view exists.
     */
    private val contentBindingSafe get() = contentBinding!!

    // Map
    private lateinit var customMapFragment: CustomMapFragment
    /**
     * Stays null until setupBottomSheet runs; peek-height and map-layout code treat null as "no
     * sheet yet".
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Filled by setupMap from the session, so it is always set before any bounds are built; pickup
     * and delivery stay null when there is no order.
     */
    private var currentLocation: LatLng? = null
    private var pickupLocation: LatLng? = null
    private var deliveryLocation: LatLng? = null

    // Timer
    private var progressTimer: CountDownTimer? = null

    // Communication to the host
    private lateinit var mListener: FoodOrderFragmentCallback

    // ── Lifecycle ──

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The content binding below is the included layout inside this root, so both share the
        // root's lifetime.
        binding = FragmentFoodAcceptNewBinding.inflate(layoutInflater, container, false)
        contentBinding = binding?.includeFoodNewRequestContent
        return binding?.root
    }

    /**
     * The order matters. readArguments must run before setupMap and bindOrderDetails, which read
     * activeOrder. setupButtons must configure the slider before bindOrderDetails resets it and
     * starts the timer. setupBottomSheet must create the behavior before updatePeekLayout writes
     * its peekHeight.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupMap()
        setupButtons()
        bindOrderDetails()
        setupBottomSheet()
        updatePeekLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further onTick/onFinish calls; those callbacks also return early when the binding
        // is gone.
        progressTimer?.cancel()
        contentBinding = null
        binding = null
    }

    // ── Argument reading + binding ──

    private fun readArguments() {
        // Leaves activeOrder null when no order was passed, which makes the map and detail binding
        // skip order-specific work.
        activeOrder = arguments?.getParcelableCompat(KEY_FOOD_ORDER, ActiveFoodOrder::class.java)
    }

    /**
     * Populates all content views from [activeOrder] and restarts the request timer.
     */
    private fun bindOrderDetails() {
        // Also guards the public setOrder path, which may be called while the view does not exist.
        if (!isFragmentReady()) return
        try {
            // Resets the slider before the early return, so a null order still leaves the button
            // in its reset state.
            resetRequestButton()
            val order = activeOrder ?: return

            // Server and assignment times are in seconds and are scaled to milliseconds. Example:
            // serverTime 1000, assignedAt 990 and waitingTime 30 give 10000 ms elapsed, 30000 ms
            // total and 20000 ms remaining.
            val elapsedMillis = (order.assignmentInfo.serverTime - order.assignmentInfo.assignedAt) * 1000
            val totalDurationMillis = order.assignmentInfo.waitingTime * 1000
            val remainingMillis = totalDurationMillis - elapsedMillis
            // A remaining value of zero or less makes CountDownTimer call onFinish as soon as it
            // starts, so an already-expired request times out immediately.
            setProgressTimer(remainingMillis, totalDurationMillis, elapsedMillis)

            contentBinding?.apply {
                // Rate
                textFoodNewRate.text = formatRate(order.driverCut)
                // Pickup location
                textFoodNewLocationValue.text = order.restaurant.address
                textFoodNewCustomerNameValue.text = order.restaurant.name
                textFoodNewNumberValue.text = order.foodUser.getPhoneNumber()
                // Cash
                textFoodNewCashValue.text = formatCommonAmount(order.driverPays)

                // Distance labels
                val totalDistance = formatTotalDistance()
                // The label and the value are hidden together when no total can be computed.
                tvTotalDistanceLabel.isGone = totalDistance.isNullOrEmpty()
                tvTotalDistance.isGone = totalDistance.isNullOrEmpty()
                tvTotalDistance.text = totalDistance

                // isLocalize = false selects the amount_label format for the sheet; the map
                // markers use the "away" wording instead.
                val pickupDistance = formatPickupDistance(isLocalize = false)
                tvFoodPickupDistance.isGone = pickupDistance.isNullOrEmpty()
                tvFoodPickupDistance.text = pickupDistance

                val deliveryDistance = formatDeliveryDistance(isLocalize = false)
                tvFoodDeliveryDistance.isGone = deliveryDistance.isNullOrEmpty()
                tvFoodDeliveryDistance.text = deliveryDistance

                // Income (visibility driven by updateIncome call below)
                updateIncome(order.driverLongDistanceFee)
            }
        } catch (e: Exception) {
            // Any exception here, including a non-numeric distance string thrown from the format
            // helpers, is logged and leaves the remaining views as they were.
            CommonTasks.getEventTracker().logException(e)
        }
    }

    // ── Map ──

    /**
     * Stores the current, pickup and delivery locations, grabs the map fragment
     * and registers this fragment as its map-ready callback.
     */
    private fun setupMap() {
        // Reads the session location each time the view is created rather than tracking updates.
        currentLocation = LatLng(
            CommonTasks.getSession().locationInfo.latitude,
            CommonTasks.getSession().locationInfo.longitude
        )
        activeOrder?.let { order ->
            pickupLocation = LatLng(order.restaurant.latitude, order.restaurant.longitude)
            deliveryLocation = LatLng(order.deliveryLatitude, order.deliveryLongitude)
        }
        // The map is a child fragment declared in this fragment's layout, so it can be looked up
        // by id once the view exists.
        customMapFragment = childFragmentManager
            .findFragmentById(R.id.custom_map_fragment_food_accept) as CustomMapFragment
        customMapFragment.setMapReadyCallBack(this)
    }

    /**
     * Waits for the map to load, then draws the overlays and moves the camera to the bounds.
     */
    override fun onMapReady() {
        // onMapReady only registers for the load event; markers and the camera fit wait until the
        // map has finished loading.
        customMapFragment.setOnMapLoadedCallback {
            drawMapOverlays()
        }
    }

    private fun drawMapOverlays() {
        if (!isFragmentReady()) return
        try {
            customMapFragment.apply {
                // The car marker gets no label; the pickup and delivery markers carry the
                // localized "away" distance, or a null label when distance data is missing.
                addFoodAcceptMarker(currentLocation, R.drawable.ic_api_icon_car)
                addFoodAcceptMarker(pickupLocation, R.drawable.vd_map_pickup_pin, formatPickupDistance(isLocalize = true))
                addFoodAcceptMarker(deliveryLocation, R.drawable.vd_map_delivery_pin, formatDeliveryDistance(isLocalize = true))
                // The route is drawn only when the order has distance info with an encoded
                // polyline.
                activeOrder?.driverDistanceInfo?.polyline?.let { polyline -> drawEncodedPolyline(polyline) }
            }

            // Apply padding + camera bounds for current bottom sheet state
            applyMapLayout(bottomSheetBehavior?.state, buildBounds())
        } catch (e: Exception) {
            CommonTasks.getEventTracker().logException(e)
        }
    }

    /**
     * Central hook for bottom-sheet + map synchronization.
     * Applies map padding and current-location margin,
     * then adjusts the camera to fit current bounds.
     *
     * The camera gets 0 when the sheet is expanded and 32 in every other state.
     */
    private fun applyMapLayout(newState: Int?, bounds: LatLngBounds) {
        // Reached from the map-load path and from delayed sheet callbacks, so it checks both the
        // view and the map before touching either.
        if (!isFragmentReady() || !isMapReady()) return
        // Expanded uses the sheet's full height; other states use the peek height, so padding and
        // the location button follow the visible part of the sheet.
        val peekHeight = computePeekHeight(newState)
        updateCurrentLocationMargin(peekHeight)
        updateMapPadding(peekHeight)
        val zoomOffset = if (newState == BottomSheetBehavior.STATE_EXPANDED) 0 else 32
        customMapFragment.animateCameraToBoundsWithPadding(bounds, zoomOffset)
    }

    /**
     * Shifts the current-location root up so it stays visible
     * above the bottom sheet.
     */
    private fun updateCurrentLocationMargin(peekHeight: Int) {
        // The location button root is moved up by the same amount the map's bottom padding uses,
        // so the two stay aligned.
        val locationRoot = mainBinding.rlCurrentLocationRoot
        val layoutParams = locationRoot.layoutParams as RelativeLayout.LayoutParams
        layoutParams.bottomMargin =
            peekHeight + resources.getDimensionPixelOffset(R.dimen.margin_medium_16)
        // Assigning the params back makes the new margin take effect.
        locationRoot.layoutParams = layoutParams
    }

    /**
     * Adjusts the map padding so the camera focuses in the visible region
     * above the bottom sheet.
     */
    private fun updateMapPadding(peekHeight: Int) {
        if (!isMapReady()) return
        // Padding order is left, top, right, bottom; only the bottom depends on the sheet, as the
        // peek height plus the same 16 margin used for the location button.
        customMapFragment.setPadding(
            resources.getDimensionPixelOffset(R.dimen.margin_xxxxxlarge_64),
            resources.getDimensionPixelOffset(R.dimen.margin_xlarge_32),
            resources.getDimensionPixelOffset(R.dimen.margin_xlarge_32),
            peekHeight + resources.getDimensionPixelOffset(R.dimen.margin_medium_16)
        )
    }

    /**
     * Builds a [LatLngBounds] that encompasses the known current, pickup, and delivery locations.
     */
    private fun buildBounds(): LatLngBounds {
        // currentLocation is always included, so the builder never builds from zero points, which
        // LatLngBounds.Builder.build() rejects.
        val builder = LatLngBounds.Builder()
        currentLocation?.let { builder.include(it) }
        pickupLocation?.let { builder.include(it) }
        deliveryLocation?.let { builder.include(it) }
        return builder.build()
    }

    private fun isMapReady(): Boolean {
        // Checks isInitialized first because the field is only assigned in setupMap, and reading
        // it earlier would throw.
        return ::customMapFragment.isInitialized && customMapFragment.getGoogleMap() != null
    }

    // ── Bottom Sheet ──

    private fun setupBottomSheet() {
        // The bounds are captured once here, so sheet callbacks keep refitting to the locations
        // known at setup, even after setOrder.
        val sheetBounds = buildBounds()

        val behavior = BottomSheetBehavior.from(mainBinding.layoutFoodNewRequestSheet)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED,
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Re-layout the map once the sheet has settled
                        Handler(Looper.getMainLooper()).postDelayed({
                            applyMapLayout(newState, sheetBounds)
                        }, 300)
                    }
                }
            }

            // Map layout updates only on settled states, not during the drag.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        bottomSheetBehavior = behavior
        // Starts expanded. The resulting state callback schedules the first map layout, which is
        // skipped if the map is not ready yet.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun computeSheetHeight(): Int {
        // Returns 0 after the view is destroyed rather than throwing through contentBindingSafe.
        if (contentBinding == null) return 0
        val content = contentBindingSafe
        // Sums the measured heights of the header, content rows and bottom area, so it is only
        // meaningful after layout; before that each height is 0.
        return mainBinding.layoutFoodNewRequestHeader.height +
                content.layoutFoodNewRequestCustomerInfo.height +
                content.textFoodNewRate.height +
                content.tvAdditionalIncome.height +
                content.layoutFoodNewRequestTipsArea.height +
                content.layoutFoodNewRequestRating.height +
                mainBinding.layoutFoodNewRequestBottom.height +
                if (content.tvQuestAvailable.isVisible) {
                    content.tvQuestAvailable.height
                } else {
                    content.textFoodNewQuestCount.height
                }
    }

    /**
     * computeSheetHeight is the fallback only when there is no behavior; otherwise the peek height
     * stored by updatePeekLayout is used.
     */
    private fun computePeekHeight(newState: Int?): Int = when (newState) {
        BottomSheetBehavior.STATE_EXPANDED -> mainBinding.layoutFoodNewRequestSheet.height
        else -> bottomSheetBehavior?.peekHeight ?: computeSheetHeight()
    }

    /**
     * Places the content card above the bottom area and recalculates
     * the bottom-sheet peek height, once the root has been laid out.
     */
    private fun updatePeekLayout() {
        // Returns when the view has been destroyed, so calls from the public update methods are
        // harmless then.
        val rootView = binding?.root ?: return
        val applyLayout = {
            val card = contentBindingSafe.root
            card.layoutParams = (card.layoutParams as RelativeLayout.LayoutParams).apply {
                width = RelativeLayout.LayoutParams.MATCH_PARENT
                height = RelativeLayout.LayoutParams.WRAP_CONTENT
                // Keeps the content card clear of the bottom action area by that area's measured
                // height.
                bottomMargin = mainBinding.layoutFoodNewRequestBottom.height
            }
            bottomSheetBehavior?.peekHeight =
                computeSheetHeight() + resources.getDimensionPixelOffset(R.dimen.margin_normal_12)
        }
        when {
            // Heights read before a pending layout would be stale or zero, so the work waits for
            // the next layout pass.
            !rootView.isLaidOut || rootView.isLayoutRequested -> {
                rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removes itself first so the listener runs once, not on every later
                        // layout.
                        v.removeOnLayoutChangeListener(this)
                        applyLayout()
                    }
                })
            }
            else -> applyLayout()
        }
    }

    // ── Buttons ──

    private fun setupButtons() {
        // Slider confirm
        mainBinding.layoutFoodNewRequestRideRequestButton.apply {
            // Sets up the slider's prompt, red tint and thumb drawables (arrow before completion,
            // check after) before any order binding or timer touches it.
            setCurrentOrderStatusText(getString(R.string.swipe_right_to_accept_order))
            applyViewTint(R.color.failure_red)
            setThumbDrawables(R.drawable.ic_arrow_forward_swipe, R.drawable.ic_check_white)
            setButtonEventCallBack(object : RequestStateChangeCustomButton.RequestButtonEventCallBack {
                override fun onSlideComplete() {
                    // mListener is only set by newInstance. A fragment created another way, for
                    // example when the system recreates it, has no listener, so each callback
                    // checks first.
                    if (::mListener.isInitialized) mListener.onOrderCompleted()
                }
            })
        }

        // Current location button
        mainBinding.ivFoodAcceptNewCurrentLocation.apply {
            scaleType = ImageView.ScaleType.CENTER
            setThrottledClickListener {
                // Only recenters when the map exists and a location is known; otherwise the tap
                // does nothing.
                if (isMapReady() && currentLocation != null) {
                    customMapFragment.animateToLatLng(currentLocation!!)
                }
            }
        }

        // Cancel — notify host
        mainBinding.cancelOrder.setThrottledClickListener {
            if (::mListener.isInitialized) mListener.onCancelClick()
        }
    }

    // ── Timer ──

    private fun setProgressTimer(remainingMillis: Long, totalDuration: Long, elapsedDuration: Long) {
        // Cancels the previous countdown so rebinding through setOrder never leaves two timers
        // driving the same button.
        progressTimer?.cancel()
        // Seeds the button with the total and elapsed time, so progress starts partway through
        // when the request was assigned earlier.
        mainBinding.layoutFoodNewRequestRideRequestButton.setCountdownProgress(
            totalDuration,
            elapsedDuration
        )
        // Ticks every 500 ms over the remaining time only, not the full waiting time.
        progressTimer = object : CountDownTimer(remainingMillis, 500) {
            // Progress is elapsed plus the time run since start. With 10000 elapsed and 20000
            // remaining, a tick at 15000 left shows 10000 + 5000 = 15000 of 30000.
            override fun onTick(millisUntilFinished: Long) {
                if (!isFragmentReady()) return
                mainBinding.layoutFoodNewRequestRideRequestButton.let { progressBar ->
                    progressBar.setRemainingSeconds(millisUntilFinished)
                    progressBar.setProgressAnimated(
                        elapsedDuration.toFloat() + (remainingMillis - millisUntilFinished)
                    )
                }
            }

            // Pins the progress to full and the seconds to 0 before telling the host the request
            // timed out; the guard means no timeout is reported after the view is destroyed.
            override fun onFinish() {
                if (!isFragmentReady()) return
                mainBinding.layoutFoodNewRequestRideRequestButton.let { progressBar ->
                    progressBar.setProgressAnimated(totalDuration.toFloat())
                    progressBar.setRemainingSeconds(0L)
                }
                if (::mListener.isInitialized) mListener.onTimeOut()
            }
        }.start()
    }

    // ── Reset ──

    private fun resetRequestButton() {
        if (!isFragmentReady()) return
        // Runs on every bind, so a new or refreshed order starts from a reset slider.
        mainBinding.layoutFoodNewRequestRideRequestButton.animateResetProgress()
    }

    // ── Helpers ──

    private fun isFragmentReady(): Boolean {
        // The single readiness check used before touching bindings: the fragment must be attached,
        // not being removed, and hold a live binding.
        return isAdded && !isRemoving && binding != null
    }

    private fun formatPickupDistance(isLocalize: Boolean): String? {
        val order = activeOrder ?: return null
        val metersStr = order.driverDistanceInfo?.driverToRestaurantDistanceInMeter ?: return null

        val meters = metersStr.toDouble()
        // true gives the marker label (distance plus "away" text); false wraps the distance in the
        // amount_label resource for the sheet.
        return if (isLocalize) {
            "${meters.formatDistance(context, true)} ${getString(R.string.away_pickup)}"
        } else {
            val formatted = meters.formatDistance(context, true)
            getString(R.string.amount_label, formatted)
        }
    }

    /**
     * Same flow as the pickup version, using the restaurant-to-delivery distance and the delivery
     * "away" text.
     */
    private fun formatDeliveryDistance(isLocalize: Boolean): String? {
        val order = activeOrder ?: return null
        val metersStr = order.driverDistanceInfo?.restaurantToDeliveryDistanceInMeter ?: return null

        val meters = metersStr.toDouble()
        return if (isLocalize) {
            "${meters.formatDistance(context, true)} ${getString(R.string.away_delivery)}"
        } else {
            val formatted = meters.formatDistance(context, true)
            getString(R.string.amount_label, formatted)
        }
    }

    private fun formatTotalDistance(): String? {
        val order = activeOrder ?: return null
        val info = order.driverDistanceInfo ?: return null

        // Each leg is passed through formatDistance(context, false) and parsed back as a number; a
        // missing leg or a result that does not parse counts as 0.0.
        val pickupMeters = info.driverToRestaurantDistanceInMeter
            ?.formatDistance(context, false)?.toDoubleOrNull() ?: 0.0
        val deliveryMeters = info.restaurantToDeliveryDistanceInMeter
            ?.formatDistance(context, false)?.toDoubleOrNull() ?: 0.0
        val totalKm = (pickupMeters + deliveryMeters)

        // The negated comparison also returns null for NaN, not only for zero or negative sums.
        if (!(totalKm > 0.0)) return null
        // Locale.ENGLISH fixes the decimal separator to a dot, with one decimal place. Example:
        // 2.0 + 3.5 gives "5.5" plus the km suffix, or "KM" when there is no context.
        return "${String.format(Locale.ENGLISH, "%.1f", totalKm)}${context?.getString(R.string.km_suffix) ?: "KM"}"
    }

    /**
     * Shows the driver income line with the amount highlighted, or hides it when there is no income.
     */
    private fun updateIncome(incomeStr: Double?) {
        val c = contentBinding ?: return
        // A null income counts as 0.0, so null, zero and negative values all hide the line.
        val shouldShow = (incomeStr ?: 0.0) > 0.0
        c.tvAdditionalIncome.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (!shouldShow || incomeStr == null) return

        val formattedIncome = formatCommonAmount(incomeStr)
        val fullText = getString(R.string.driver_income, formattedIncome)

        val spannable = SpannableString(fullText)
        // Colors only the first occurrence of the amount in the full text; if the resource text
        // does not contain it, the line is shown uncolored.
        val start = spannable.indexOf(formattedIncome)
        if (start != -1) {
            val end = start + formattedIncome.length
            spannable.setSpan(
                ForegroundColorSpan(CommonTasks.getColorCompat(requireContext(), R.color.palette_green)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        c.tvAdditionalIncome.text = spannable
    }

    /**
     * Shows the pending order count when it is greater than one; otherwise hides it.
     */
    fun updateQuestCount(questCount: Int) {
        // Public update from the host; it does nothing while the view is absent.
        if (!isFragmentReady()) return
        contentBinding?.apply {
            textFoodNewQuestCount?.apply {
                // A count of 1 or less hides the row, for example 1 hides it and 2 shows it; the
                // text is set either way.
                visibility = if (questCount > 1) View.VISIBLE else View.GONE
                text = getString(R.string.pending_orders_count, questCount.toString())
            }
        }
        // Remeasures because this row's visibility feeds computeSheetHeight when the quest label
        // is hidden.
        updatePeekLayout()
    }

    /**
     * Shows the quest label while the quest is ongoing and adjusts the start margin
     * of the quest count to match.
     */
    fun updateQuestStatus(status: OrderQuestStatus?) {
        if (!isFragmentReady()) return
        // A null status or a null hasQuest both count as not ongoing.
        val isOngoing = status?.hasQuest ?: false

        contentBinding?.apply {
            // Quest label
            tvQuestAvailable?.apply {
                visibility = if (isOngoing) View.VISIBLE else View.GONE
            }
        }

        // Quest count start margin depends on the quest state
        contentBinding?.apply {
            textFoodNewQuestCount?.apply {
                // Assumes the count row sits in a ConstraintLayout; the margin is widened (28
                // dimension versus 20) while the quest label is shown.
                val params = layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                params.leftMargin = this@FoodAcceptNewFragment.resources.getDimensionPixelOffset(
                    if (isOngoing) R.dimen.margin_xlarge_28 else R.dimen.margin_large_20
                )
                layoutParams = params
            }
        }

        // The visible quest row changed, so the peek height is recomputed.
        updatePeekLayout()
    }

    /**
     * Updates the displayed order data without re-running [onViewCreated].
     *
     * @param order The new order to bind, or null to skip.
     */
    fun setOrder(order: ActiveFoodOrder?) {
        // A null order is ignored and the current order stays displayed.
        if (order != null) {
            activeOrder = order
            // Rebinds the texts and restarts the countdown from the new order's assignment times;
            // map markers and bounds are not redrawn.
            bindOrderDetails()
        }
    }

    companion object {

        private const val KEY_FOOD_ORDER = "food_order_info"

        /**
         * Factory method. Puts [order] into the arguments, sets the
         * [FoodOrderFragmentCallback] listener, and returns the configured Fragment.
         */
        fun newInstance(
            order: ActiveFoodOrder?,
            callback: FoodOrderFragmentCallback
        ): FoodAcceptNewFragment {
            val fragment = FoodAcceptNewFragment()
            // The callback is stored on the instance, not in the arguments Bundle, so it is not
            // restored when the fragment is recreated from its arguments.
            fragment.mListener = callback
            val args = Bundle().apply {
                // A null order is stored as-is; readArguments then yields null and the
                // order-specific views stay unbound.
                putParcelable(KEY_FOOD_ORDER, order)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
