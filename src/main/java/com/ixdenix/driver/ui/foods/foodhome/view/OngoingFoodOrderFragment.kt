/*
 * Shows one active food order to the driver: a map with route markers, plus a draggable bottom
 * sheet with the restaurant, customer, chat and call controls and a slide button that moves the
 * order forward. onViewCreated reads the order and quest status from the arguments, builds the
 * bottom sheet, attaches a map child fragment and binds the order. bindOrder then switches views
 * by the order's status string, which also resizes the sheet's peek height. Once the map has
 * loaded, the same status decides which two points get markers, a route and a camera fit. The host
 * calls bindOrder, showChatMessage, updateDriverMarker and showRoute to push later updates in, and
 * user actions go back out through FoodOrderFragmentCallback.
 */
package com.ixdenix.driver.ui.foods.foodhome.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.OneShotPreDrawListener
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.databinding.FoodFlowContentBinding
import com.ixdenix.driver.databinding.FragmentOngoingFoodOrderBinding
import com.ixdenix.driver.databinding.QuestOnOrderLayoutBinding
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.ui.base.routefragment.view.RouteFragment
import com.ixdenix.driver.ui.foods.foodhome.FoodOrderFragmentCallback
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.customview.tooltip.ArrowDrawable
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.driver.utility.directionhelper.Direction
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.getSerializableCompat
import com.ixdenix.driver.utility.isVisible
import com.ixdenix.driver.utility.requeststage.RequestStateChangeCustomButton
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import java.util.Locale

/**
 * Shows an ongoing food order on a map with a bottom sheet of order details and status actions.
 */
class OngoingFoodOrderFragment : RouteFragment(), MapCallBack.MapReadyCallBack {

    /**
     * View bindings live only between onCreateView and onDestroyView. The non-null getters near
     * the end of the class throw once these are cleared, which is why the async callbacks check
     * them first.
     */
    private var fragmentBinding: FragmentOngoingFoodOrderBinding? = null
    private var flowContentBinding: FoodFlowContentBinding? = null
    private var questLayoutBinding: QuestOnOrderLayoutBinding? = null

    /**
     * Assigned in setupBottomSheet. That must run before bindOrder, because bindOrder reaches
     * setBottomSheetPickUpHeight, which writes peekHeight.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>
    private lateinit var customMapFragment: CustomMapFragment

    /**
     * Holds the current-location marker added by updateDriverMarker. It is reset to null whenever
     * the map is cleared, so the next location update adds a fresh marker.
     */
    private var orderMarker: Marker? = null
    /**
     * Last order passed to bindOrder; null until arguments or the host supply one. Every
     * status-based branch in this class reads its status string.
     */
    private var order: ActiveFoodOrder? = null
    /**
     * Set through setCallback rather than stored in the arguments bundle, so it exists only on
     * instances built with newInstance.
     */
    private var callback: FoodOrderFragmentCallback? = null

    /**
     * Casts on first use, so the fragment must be hosted by FoodHomeActivity. The cast is reached
     * only from bindOrder's try block, where a failure would be logged.
     */
    private val hostActivity by lazy { activity as FoodHomeActivity }

    companion object {
        /**
         * Builds the fragment with the order and quest status in its arguments, under the keys
         * that readArguments reads back. Both may be null; readArguments and bindOrder then leave
         * the order views as inflated.
         */
        fun newInstance(
            order: ActiveFoodOrder?,
            questStatus: OrderQuestStatus?,
            callback: FoodOrderFragmentCallback
        ): OngoingFoodOrderFragment {
            return OngoingFoodOrderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("food_order_info", order)
                    putSerializable("quest_status", questStatus)
                }
                setCallback(callback)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The quest layout binding is nested inside the flow content binding, which is nested
        // inside the fragment binding, so all three come from this one inflation.
        fragmentBinding = FragmentOngoingFoodOrderBinding.inflate(layoutInflater, container, false)
        flowContentBinding = fragmentBinding?.foodFlowContent

        questLayoutBinding = flowContentBinding?.questOnOrder
        return fragmentBinding?.root
    }

    override fun onDestroyView() {
        // Dropping the bindings makes the guard checks in the bottom sheet and pre-draw callbacks
        // return early if they fire after the view is gone.
        super.onDestroyView()
        questLayoutBinding = null
        flowContentBinding = null
        fragmentBinding = null
    }

    /**
     * The order of calls matters. The arguments supply the order, the bottom sheet behavior must
     * exist before bindOrder changes the peek height, and the map fragment is attached before any
     * route can be drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        setupBottomSheet(view)
        setupMapFragment()
        bindOrder(order)
        setupNavigationButton()
    }

    /**
     * Runs after the view exists, so bindQuestStatus passes its view check here and can fill the
     * quest card straight away.
     */
    private fun readArguments() {
        order = arguments?.getParcelableCompat("food_order_info", ActiveFoodOrder::class.java)
        bindQuestStatus(arguments?.getSerializableCompat("quest_status", OrderQuestStatus::class.java))
    }

    /**
     * Waiting for the map to load, not just become ready, before setting padding and drawing the
     * route.
     */
    override fun onMapReady() {
        customMapFragment.setOnMapLoadedCallback { applyMapPaddingAndRoute() }
    }

    /**
     * Setup bottom sheet
     */
    private fun setupBottomSheet(view: View) {
        // Attaches BottomSheetBehavior to the rideInfoLayout card and sets the initial collapsed
        // look. The 160 offset peek height is only a starting value; setBottomSheetPickUpHeight
        // replaces it after the first measure.
        val bottomSheetView = view.findViewById<CardView>(R.id.rideInfoLayout)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)

        // Initially visible
        binding.divider.visibility = View.VISIBLE
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.offset_160)

        flowBinding.fifthRow.visibility = View.VISIBLE

        flowBinding.eighthRow.visibility = View.GONE
        flowBinding.sixthRow.visibility = View.GONE

        // Both chat widgets, expanded and collapsed, are shown or hidden together depending on
        // whether the session has chat enabled.
        if (CommonTasks.getSession().isChatActive()) {
            flowBinding.wgMessage.visibility = View.VISIBLE
            flowBinding.wgMessageCollapsed.visibility = View.VISIBLE
        } else {
            flowBinding.wgMessage.visibility = View.GONE
            flowBinding.wgMessageCollapsed.visibility = View.GONE
        }

        bottomSheetView.cardElevation = resources.getDimension(R.dimen.elevation_large)
        bottomSheetView.maxCardElevation = resources.getDimension(R.dimen.elevation_large)

        binding.topCard.cardElevation = resources.getDimension(R.dimen.elevation_large)
        binding.topCard.maxCardElevation = resources.getDimension(R.dimen.elevation_large)
        flowBinding.tenthRow.visibility = View.VISIBLE

        setupBottomSheetCallback()

        // Set initial close image rotation
        binding.closeImage.rotation = 180f

        // Listeners are wired here, so they exist before bindOrder runs and before the user can
        // tap anything.
        initListeners()

        // Set initial button text
        binding.rlStatusUpdate.setCurrentOrderStatusText(getString(R.string.order_arrived))
        // These defaults cover the moment before updateViewsForStatus sets text for the actual
        // status.
        binding.rlStatusUpdate.applyViewTint(R.color.ai_light_red_opacity)
        binding.rlStatusUpdate.setThumbDrawables(R.drawable.ic_progress_btn_end, R.drawable.ic_progress_btn_end_red)

    }

    private fun setupBottomSheetCallback() {
        // Keeps the sheet's decorations in step with dragging. The slide offset drives the close
        // arrow's rotation, and the chat widgets cross-fade between their collapsed and expanded
        // forms.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, f: Float) {
                // Drag events can arrive while the fragment is leaving, when the non-null binding
                // getters would throw.
                if (!isAdded || isRemoving || fragmentBinding == null || flowContentBinding == null) return

                // Maps the offset onto degrees, e.g. 0.5 gives 90 and 1.0 (expanded) gives 180.
                binding.closeImage.rotation = f * 180

                // The double negation makes this true exactly when chat is active. The cross-fade
                // is skipped after pickup.
                if(!CommonTasks.getSession().isChatActive().not()){
                    if(order?.status !="PICKED_UP"){

                        // Splits a fixed 40dp between the two chat widgets. With 40dp equal to
                        // 120px and an offset of 0.25, the collapsed widget gets 90px and the
                        // expanded one 30px. When fully expanded, the collapsed widget's height is
                        // 0, which setBottomSheetPickUpHeight checks.
                        val maxHeight = dpToPxInt(requireContext(),40)
                        flowBinding.wgMessageCollapsed.layoutParams.height = (maxHeight* (1-f)).toInt()
                        flowBinding.rlPickupLayout.requestLayout()

                        flowBinding.wgMessage.layoutParams.height = (maxHeight* f).toInt()
                        flowBinding.fifthRow.requestLayout()

                        flowBinding.rlPickupCall.alpha = f
                        flowBinding.wgMessageCollapsed.alpha = 1-f
                    }
                }
            }

            override fun onStateChanged(stateSheet: View, i: Int) {
                if (!isAdded || isRemoving || fragmentBinding == null) return
                // Only the two settled states change the divider; dragging, settling and other
                // states leave it as it was.
                when (i) {
                    BottomSheetBehavior.STATE_EXPANDED -> binding.divider.visibility = View.GONE
                    BottomSheetBehavior.STATE_COLLAPSED -> binding.divider.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initListeners() {
        flowBinding.tvOrderCancel.setThrottledClickListener { onCancelOrderClick() }
        flowBinding.rlPickupCall.setThrottledClickListener { onPickupCallClick() }
        flowBinding.rlDeliverCall.setThrottledClickListener { onDeliverCallClick() }
        flowBinding.rlContactSupport.setThrottledClickListener { onContactSupportClick() }

        // The slide button's action depends on the order status. PLACED starts the order, the
        // pre-pickup statuses open the item list, PICKED_UP finishes the order, and any other
        // status springs the button back. With no order, nothing happens and the button is not
        // reset.
        binding.rlStatusUpdate.setButtonEventCallBack(object : RequestStateChangeCustomButton.RequestButtonEventCallBack {
            override fun onSlideComplete() {
                order?.let {
                    when (it.status) {
                        "PLACED" -> callback?.onClickToStartOrder()
                        "ACCEPTED", "CONFIRMED",
                        "CART_UPDATE_INIT", "CART_UPDATED"-> {
                            showOrderDetails()
                        }
                        "PICKED_UP" -> callback?.onClickToFinishOrder()
                        else -> resetStatusButton()
                    }
                }
            }
        })

        flowBinding.rlAllItemLayout.setThrottledClickListener { onAllItemsLayoutClick() }
        flowBinding.ivFoodAllItem.setThrottledClickListener { onAllItemsIconClick() }
        binding.navigateLayout.setThrottledClickListener { onNavigateClick() }

        flowBinding.wgMessage.setThrottledClickListener { onMessageClick() }
        flowBinding.wgMessageCollapsed.setThrottledClickListener { onCollapsedMessageClick() }
    }

    private fun onCancelOrderClick() {
        callback?.onCancelReasonRequested()
    }

    private fun onMessageClick() {
        closeChat()
    }

    private fun onCollapsedMessageClick() {
        closeChat()
    }

    private fun onPickupCallClick() {
        // Offers the restaurant's phone field to the driver. A comma-separated value opens a
        // chooser with only its first two entries, e.g. "A,B,C" offers A and B. A single number is
        // dialled directly.
        val list = mutableListOf<String>()
        try {
            if (order != null && order!!.restaurant?.phone != null) {
                val number = order!!.restaurant?.phone!!
                val parts = number.split(",")
                if(parts.size>1){
                    list.add(parts[0])
                    list.add(parts[1])
                    CommonDialog.showPhoneDialog(activity, list)
                }else{
                    list.add(number)
                    CommonTasks.dialPhone(requireActivity(), list.get(0))
                }
            } else {
                showMessageRes(R.string.v_id_restaurant_phone)
            }
            // Tracked after every branch, including the case with no phone. Any exception from
            // dialling or the dialog is logged, not thrown.
            CommonTasks.getFoodEventHelper().trackBannerClicked(order?.status)

        } catch (e: Exception) {
            CommonTasks.getEventTracker().logException(e)
        }
    }

    private fun onDeliverCallClick() {
        callback?.onOrderStatusClick()
    }

    private fun onContactSupportClick() {
        // The support config for the session's country decides the dialog's second argument, which
        // is true when that config is null or empty.
        val serviceAvailable = CommonTasks.getRemoteConfigService().getSupportConfig(
            CommonTasks.getSession().getCountryCode()
        )
        CommonDialog.showTwoButtonDialog(requireContext(), serviceAvailable.isNullOrEmpty(), object : CommonDialog.DialogTwoButtonListener {
            // The primary action dials the session's support number. The secondary action asks the
            // host to refresh. Each records its own tracking event with the current status.
            override fun onPrimaryAction() {
                CommonTasks.dialPhone(requireActivity(), CommonTasks.getSession().getSupportNumber())
                CommonTasks.getFoodEventHelper().trackFeedbackSent(order?.status)

            }

            override fun onSecondaryAction() {
                callback?.onRefresh()

                CommonTasks.getFoodEventHelper().trackRatingSelected(order?.status)

            }
        })
    }

    private fun onAllItemsLayoutClick() {
        showOrderDetails()
    }

    private fun onAllItemsIconClick() {
        showOrderDetails()
    }

    private fun onNavigateClick() {
        // Sends the driver to the restaurant before pickup and to the delivery point after it.
        // Other statuses do nothing. A null restaurant on a pre-pickup status throws here.
        val order = order ?: return
        val restaurant = order.restaurant
        when (order.status) {
            "PLACED", "ACCEPTED", "CONFIRMED",
            "CART_UPDATE_INIT", "CART_UPDATED" -> {
                callback?.onNavigateToLocation(LatLng(restaurant!!.latitude, restaurant.longitude))
            }
            "PICKED_UP" -> {
                callback?.onNavigateToLocation(LatLng(order.deliveryLatitude, order.deliveryLongitude))
            }
        }
    }

    /**
     * Setup map fragment
     */
    private fun setupMapFragment() {
        // A new map fragment replaces whatever is in mapContainer. The ready callback is
        // registered right after commit, and onMapReady then waits for the map to load.
        customMapFragment = CustomMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.mapContainer, customMapFragment)
            .commit()
        customMapFragment.setMapReadyCallBack(this)
    }

    private fun showOrderDetails() {
        // Opening the item list needs location services on; otherwise a dialog sends the driver to
        // settings and nothing opens.
        if (!isLocationEnabled()) {
            CommonDialog.showSettingsRedirectDialog(activity)
            return
        }
        order?.let { callback?.openOrderItems(it) }
    }

    private fun applyMapPaddingAndRoute() {
        // The map-loaded callback can fire after the fragment is detached, when resources would
        // not be reachable.
        if (!isAdded) return
        // Equal top and bottom padding keeps the fitted bounds clear of the top card and the
        // bottom sheet's edge.
        val padding = resources.getDimensionPixelOffset(R.dimen.offset_70)
        customMapFragment.setPadding(0, padding, 0, padding)
        drawOrderRoute(order)
    }

    private fun drawOrderRoute(order: ActiveFoodOrder?) {
        // The driver's position comes from the session's stored location, not from a live fix.
        // Only its latitude and longitude reach the markers.
        if (!customMapFragment.isMapReady()) return

        val locationEntity = CommonTasks.getSession().locationInfo
        val driverLocation = LocationEntity().apply {
            accuracy = locationEntity.bearing ?: 0.0
            latitude = locationEntity.latitude
            longitude = locationEntity.longitude
        }

        if (order == null) return
        // Before pickup, the route runs from the driver to the restaurant. After pickup, it runs
        // from the restaurant to the delivery address. Any other status draws nothing and leaves
        // existing markers in place. A null restaurant throws in either branch.
        when (order.status) {
            "PLACED",
            "ACCEPTED",
            "CONFIRMED",
            "CART_UPDATE_INIT",
            "CART_UPDATED" -> {
                val restaurant = order.restaurant
                val restaurantLatLng = LatLng(restaurant!!.latitude, restaurant.longitude)
                val userLatLng = LatLng(driverLocation.latitude, driverLocation.longitude)
                drawRouteMarkers(userLatLng, restaurantLatLng)
                zoomToBounds(userLatLng, restaurantLatLng)
            }

            "PICKED_UP" -> {
                val restaurant = order.restaurant
                val restaurantLatLng = LatLng(restaurant!!.latitude, restaurant.longitude)
                val orderLatLng = LatLng(order.deliveryLatitude, order.deliveryLongitude)
                addOrderMarkers(restaurantLatLng, orderLatLng)
                zoomToBounds(restaurantLatLng, orderLatLng)
            }
        }
    }

    /**
     * Draw route from user to restaurant
     */
    private fun drawRouteMarkers(userLatLng: LatLng, restaurantLatLng: LatLng) {
        try {
            // Clearing first prevents markers piling up when the route is redrawn. It also drops
            // the current-location marker, which updateDriverMarker adds again on its next call.
            clearMapMarkers()
            val userMarkerIcon = CommonTasks.scaleBitmapByFactor(activity, R.drawable.ic_source_parcel, 0.7)
            val userMarker = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(userMarkerIcon))
                .position(userLatLng)
                .anchor(0.5f, 0.5f)
            customMapFragment.addMarker(userMarker)

            val restaurantMarkerIcon = CommonTasks.scaleBitmapByFactor(activity, R.drawable.ic_location_pin, 1.0)
            val restaurantMarker = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(restaurantMarkerIcon))
                .position(restaurantLatLng)
                .anchor(0.5f, 0.5f)
            customMapFragment.addMarker(restaurantMarker)

            // The route line itself is drawn by showRoute when a Direction is delivered. Any
            // failure while building markers is logged, and the map may be left partly drawn.
            drawRoute(userLatLng, restaurantLatLng)
        } catch (e: Exception) {
            CommonTasks.getEventTracker().logException(e)
        }
    }

    /**
     * Add order markers on map
     */
    private fun addOrderMarkers(restaurantLatLng: LatLng, orderLatLng: LatLng) {
        // Same clear-then-add pattern as drawRouteMarkers. The delivery icon is scaled smaller
        // (0.55) than the start icon (0.7).
        clearMapMarkers()

        val rStartIcon = CommonTasks.scaleBitmapByFactor(activity, R.drawable.ic_source_parcel, 0.7)
        val restaurantMarker = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(rStartIcon))
            .position(restaurantLatLng)
            .anchor(0.5f, 0.5f)
        customMapFragment.addMarker(restaurantMarker)

        val rEndIcon = CommonTasks.scaleBitmapByFactor(activity, R.drawable.ic_destination_ixdenix, 0.55)
        val orderMarkerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(rEndIcon))
            .position(orderLatLng)
            .anchor(0.5f, 0.5f)
        customMapFragment.addMarker(orderMarkerOptions)

        drawRoute(restaurantLatLng, orderLatLng)
    }

    /**
     * Update bottom sheet height
     */
    private fun setBottomSheetPickUpHeight(status: String?) {
        val view = flowBinding.rlPickupLayout
        // Heights are only known after layout, so the peek height is computed on the next pre-draw
        // of the pickup layout. The guard covers the view being destroyed before that frame.
        OneShotPreDrawListener.add(view) {
            if (!isAdded || isRemoving || fragmentBinding == null || flowContentBinding == null) return@add

            // After pickup, rlPickupLayout is hidden, so the fifth row plus 8dp sets the content
            // height instead.
            val contentHeight = when (status) {
                "PICKED_UP" -> flowBinding.fifthRow.height + dpToPxInt(requireContext(),8)
                else -> flowBinding.rlPickupLayout.height
            }

            var totalPeekHeight = contentHeight +
                    binding.closeImage.height +
                    binding.topCard.height

            // When the collapsed chat widget has been squeezed to height 0, 40dp is added back.
            // With 300px of content, a 48px close image and a 120px top card, that is 468px, or
            // 588px when 40dp is 120px.
            if(status != "PICKED_UP"){
                if(flowBinding.wgMessageCollapsed.layoutParams.height==0){
                    totalPeekHeight+= dpToPxInt(requireContext(),40)
                }
            }

            bottomSheetBehavior.peekHeight = totalPeekHeight

            // The map's bottom margin follows the peek height minus 8 pixels, so its visible area
            // ends just under the sheet's top edge. For a 588px peek, that is a 580px margin.
            val params = binding.mapContainer.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = totalPeekHeight - 8
            binding.mapContainer.layoutParams = params

            // Runs on every recalculation, but the tooltip itself is limited by a stored flag.
            showPickupTooltip()
        }
    }

    /**
     * Zoom map to fit both markers
     */
    private fun zoomToBounds(firstPoint: LatLng?, secondPoint: LatLng?) {
        // Needs both points. Two points are enough for LatLngBounds to build, and the map then
        // animates to fit them inside the current padding.
        if (firstPoint != null && secondPoint != null) {
            val builder = LatLngBounds.Builder()
            builder.include(firstPoint)
            builder.include(secondPoint)
            val bounds = builder.build()
            customMapFragment.animateCameraToBounds(bounds)
        }
    }

    /**
     * Show pickup tooltip
     */
    private fun showPickupTooltip() {

        // The chat tooltip appears once per install and only while chat is active. The flag is
        // saved right after show, so it never appears again, even if the driver never presses its
        // OK button.
        if (!CommonTasks.getSettingsPreference().isChatTooltipShown) {
            if(CommonTasks.getSession().isChatActive()){
                // Anchored on the collapsed chat widget and limited to that widget's width.
                // Outside and inner touches do not dismiss it, so the OK button is the way to
                // close it.
                val tooltip = SimpleTooltip.Builder(activity)
                    .anchorView(flowBinding.wgMessageCollapsed)
                    .arrowDirection(ArrowDrawable.TOP)
                    .maxWidth(flowBinding.wgMessageCollapsed.width)
                    .gravity(Gravity.START)
                    .backgroundColor(getColorCompat(requireActivity(), R.color.white))
                    .contentLayout(R.layout.layout_ride_on_order_tooltip)
                    .dismissOnOutsideTouch(false)
                    .showArrow(false)
                    .focusable(false)
                    .dismissOnOutsideTouch(false)
                    .dismissOnInnerTouch(false)
                    .animated(true)
                    .arrowOffset(48f)
                    .arrowMargin(24f)
                    .arrowWidth(R.dimen.offset_32)
                    .build()

                val btn = tooltip.findViewById(R.id.okBtn) as TextView
                btn.setOnClickListener { onTooltipClick(tooltip, it) }

                tooltip.show()
                CommonTasks.getSettingsPreference().setChatTooltipShown(true)
            }
        }
    }

    private fun onTooltipClick(tooltip: SimpleTooltip, view: View) {
        // Ignores a click if the tooltip has already been dismissed.
        if (!tooltip.isShowing) return
        tooltip.dismiss()
    }

    /**
     * Setup navigation button
     */
    private fun setupNavigationButton() {
        // The checklist entry stays at its layout default unless remote config enables it. When
        // enabled, it is shown, tinted and opens the checklist screen.
        if (CommonTasks.getRemoteConfigService().isChecklistEnabled()) {
            flowBinding.covidChecklist.visibility = View.VISIBLE
            flowBinding.covidChecklist.setWidgetBackgroundColor(R.color.ai_light_green)
            flowBinding.covidChecklist.setOnClickListener {
                onNavigationButtonClick(it)
            }
        }
    }

    private fun onNavigationButtonClick(view: View) {
        NavigationUtil.openCovidCheck(activity, true)
        CommonTasks.getFoodEventHelper().trackCheckoutStarted()
    }

    /**
     * Sets views, texts and the slide label for the order's status. Each branch ends by
     * recalculating the peek height, since it depends on which rows are visible. Visibility
     * changed in one branch is not reset by the others.
     */
    private fun updateViewsForStatus(status: String?) {
        when (status) {
            "PICKED_UP" -> {
                flowBinding.tvUpdateCartInfo.visibility = View.GONE
                flowBinding.rlPickupLayout.visibility = View.GONE
                flowBinding.secondDivider.visibility = View.GONE
                flowBinding.tenthRow.visibility = View.GONE

                flowBinding.thirdRow.visibility = View.VISIBLE
                binding.rlStatusUpdate.setCurrentOrderStatusText(getString(R.string.tap_to_end))

                // Set texts
                binding.statusText.text = getString(R.string.delivery_in_progress)
                binding.driverImage.setImageDrawable(getDrawableCompat(requireActivity(), R.drawable.ic_eat))

                // The amount the customer pays is shown only after pickup.
                flowBinding.sixthLabel.text = order?.let { formatCommonAmount(it.customerPays) }

                setBottomSheetPickUpHeight(status)
            }

            "PLACED" -> {

                flowBinding.tvUpdateCartInfo.visibility = View.GONE
                flowBinding.tvOrderCancel.visibility = View.GONE
                flowBinding.rlAllItemLayout.visibility = View.VISIBLE

                binding.rlStatusUpdate.setCurrentOrderStatusText(getString(R.string.arrived_at_restaurant))

                // Set texts
                binding.statusText.text = getString(R.string.delivery_in_progress)
                binding.driverImage.setImageDrawable(getDrawableCompat(requireActivity(), R.drawable.ic_eat))

                setBottomSheetPickUpHeight(status)
            }

            "ACCEPTED", "CONFIRMED",
            "CART_UPDATE_INIT", "CART_UPDATED" -> {
                flowBinding.tvOrderCancel.visibility = View.VISIBLE

                binding.statusText.text = getString(R.string.order_at_restaurant)
                binding.driverImage.setImageDrawable(getDrawableCompat(requireActivity(), R.drawable.ic_waiting_at_restaurant))

                // The host decides what tvUpdateCartInfo shows for the cart-related statuses. This
                // is skipped when the status is null.
                order?.let {
                    it.status ?: return@let
                    callback?.onCartUpdated(flowBinding.tvUpdateCartInfo, it.status!!)
                }
                setBottomSheetPickUpHeight(status)
            }

            else ->{
                setBottomSheetPickUpHeight(status)
            }
        }
    }

    /**
     * Only valid between onCreateView and onDestroyView; use after that throws a
     * NullPointerException.
     */
    private val binding: FragmentOngoingFoodOrderBinding
        get() = fragmentBinding!!

    private val flowBinding: FoodFlowContentBinding
        get() = flowContentBinding!!

    private val questBinding: QuestOnOrderLayoutBinding
        get() = questLayoutBinding!!

    /**
     * Clear chat reset states
     */
    private fun closeChat() {
        // Tells the host to open chat, then resets both message widgets from any preview back to
        // their message view.
        callback?.onChatClick()
        clearChatMessages()
    }

    fun clearChatMessages() {
        flowBinding.wgMessage.showMessageView()
        flowBinding.wgMessageCollapsed.showMessageView()
    }

    /**
     * Clear map markers
     */
    private fun clearMapMarkers() {
        // Removes every marker and polyline the map fragment holds, not just the route.
        customMapFragment.clearMap()
        orderMarker = null
    }

    /**
     * Show chat message
     */
    fun showChatMessage(message: String, receivedAt: Long?) {
        // Ignores empty text or a missing timestamp. The same message goes to both widgets, so the
        // collapsed and expanded chat views match.
        if (message.isEmpty() || receivedAt == null) return
        val chatMessage = ChatMessage(true, message, receivedAt, "parcel")
        flowBinding.wgMessage.setMessage(chatMessage)
        flowBinding.wgMessageCollapsed.setMessage(chatMessage)
    }

    /**
     * Does nothing until the map is ready. The first call, and the first after any clear, adds a
     * current-location marker. Later calls only move it.
     */
    fun updateDriverMarker(locationEntity: LocationEntity) {
        if (!customMapFragment.isMapReady()) {
            return
        }
        val ll: LatLng = LatLng(locationEntity.latitude, locationEntity.longitude)
        if (null == orderMarker) {
            val driverMarker = customMapFragment.addCurrentLocationMarker(ll)
            orderMarker = driverMarker
        } else {
            orderMarker!!.setPosition(ll)
        }
    }

    /**
     * Reset status button
     */
    fun resetStatusButton() {
        // Safe to call from host callbacks after the view is gone. The reset animation runs only
        // while the button is visible.
        if (!isAdded || isRemoving || fragmentBinding == null) return
        if (binding.rlStatusUpdate.isVisible()) {
            binding.rlStatusUpdate.animateResetProgress()
        }
    }

    fun setCallback(callback: FoodOrderFragmentCallback) {
        this.callback = callback
    }

    /**
     * A null order is ignored and the previous order is kept. The field is set before
     * updateViewsForStatus, which reads it. A null restaurant, user or address throws partway
     * through. The exception is logged, leaving the later labels and status views not updated. The
     * route is not redrawn here.
     */
    fun bindOrder(order: ActiveFoodOrder?) {
        order ?: return
        try {
            resetStatusButton()
            this.order = order
            flowBinding.fifteenthLabel.text = order.restaurant!!.name.trim()
            flowBinding.eighthLabel.text = order.foodUser!!.name.trim()
            flowBinding.seventhLabel.text = order.deliveryAddress!!.trim()
            flowBinding.fourteenthLabel.text = order.restaurant!!.address

            updateViewsForStatus(order.status)

            // The label shows the serial number when the order has one. Otherwise, when the host
            // holds several orders, it shows the rider-assigned text with the host's selected
            // index. With neither, it is hidden.
            if(order.hasSerialNumber){
                flowBinding.eleventhLabel.visibility = View.VISIBLE
                flowBinding.eleventhLabel.text =  String.format(getString(R.string.order_serial_no, "${order.serialNumber}"),
                    Locale.ENGLISH)
            }else {
                if (hostActivity.hasMultipleOrders()) {
                    flowBinding.eleventhLabel.visibility = View.VISIBLE
                    flowBinding.eleventhLabel.text = String.format(getString(R.string.rider_assigned), hostActivity.getSelectedIndex())
                } else {
                    flowBinding.eleventhLabel.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            CommonTasks.getEventTracker().logException(e)
        }
    }

    fun bindQuestStatus(status: OrderQuestStatus?) {
        // Returns quietly when there is no view, since questBinding would throw.
        if (view == null) {
            return
        }
        // A null status counts as no quest and hides the card. The card's text comes from the
        // payment methods, and its color comes from the status.
        val hasQuest = status?.hasQuest ?: false
        questBinding.card.visibility = if (hasQuest) View.VISIBLE else View.GONE
        if (hasQuest) {
            val payments = status?.paymentMethods
            questBinding.textView.text = CommonTasks.buildPassengerLabel(requireContext(),payments)
            status?.let {
                val color = CommonTasks.getQuestStatusColor(it)
                questBinding.card.setCardBackgroundColor(getColorCompat(requireContext(), color))
            }
        }
    }

    /**
     * Show route on map
     */
    override fun showRoute(direction: Direction) {
        // Ignores directions that arrive after detach or that report a failure. Only the first
        // route's first leg is drawn, which covers the two-point routes requested in this class.
        if (!isAdded || !direction.isOk())
            return

        val legs = direction.routeList[0].legs
        val leg = legs[0]
        val polyline = leg.getPoints()
        customMapFragment.drawPolyline(polyline)
    }

}
