/*
 * Shows an order offered to the driver: restaurant and customer details, earnings, a countdown
 * ring and a map framing the driver and the restaurant. newInstance stores the order in the
 * arguments and keeps the callback in a field. onCreateView inflates the root binding and its two
 * nested bindings. onViewCreated then styles the views, reads the order back, binds it (which
 * starts the countdown) and hooks the child map fragment. The map's ready and then loaded
 * callbacks fit the camera, while the buttons and the timer's end report through
 * FoodOrderFragmentCallback. updateQuestStatus may be called from outside while the view exists,
 * and onDestroyView cancels the timer and drops all bindings.
 */
package com.ixdenix.driver.ui.foods.foodhome.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.databinding.FoodFlowContentBinding
import com.ixdenix.driver.databinding.FragmentFoodAcceptBinding
import com.ixdenix.driver.databinding.QuestOnOrderLayoutBinding
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.ui.foods.foodhome.FoodOrderFragmentCallback
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.formatRate
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack

/**
 * Fragment for accepting food orders
 */
class FoodAcceptFragment : Fragment(), MapCallBack.MapReadyCallBack {
    
    /**
     * The root binding and the two nested bindings taken from it are set only between onCreateView
     * and onDestroyView. The require helpers use !!, so calling them outside that window throws.
     */
    private var binding: FragmentFoodAcceptBinding? = null
    private var foodFlowBinding: FoodFlowContentBinding? = null
    private var questOnOrderBinding: QuestOnOrderLayoutBinding? = null

    private fun requireBinding(): FragmentFoodAcceptBinding {
        return binding!!
    }

    private fun requireFoodFlowBinding(): FoodFlowContentBinding {
        return foodFlowBinding!!
    }

    private fun requireQuestOnOrderBinding(): QuestOnOrderLayoutBinding {
        return questOnOrderBinding!!
    }
    
    /**
     * Read from the arguments in onViewCreated; stays null if the arguments carry no order, and
     * then nothing is bound.
     */
    private var activeOrder: ActiveFoodOrder? = null
    private lateinit var customMapFragment: CustomMapFragment
    private var progressTimer: CountDownTimer? = null
    /**
     * Assigned only through newInstance. An instance created any other way never sets it, so every
     * use first checks isInitialized.
     */
    private lateinit var mListener: FoodOrderFragmentCallback

    companion object {
        /**
         * Creates a new instance of FoodAcceptFragment with the given parameters
         * @param order The active food order information to display
         * @param callback Callback listener for order actions
         * @return FoodAcceptFragment instance
         */
        fun newInstance(order: ActiveFoodOrder?, callback: FoodOrderFragmentCallback): FoodAcceptFragment {
            val fragment = FoodAcceptFragment()
            val args = Bundle()
            // The order travels in the arguments under this key, which loadOrderFromArguments
            // reads back; the callback is only held in a field.
            args.putParcelable("food_order_info", order)
            fragment.setArguments(args)
            fragment.setListener(callback)
            return fragment
        }
    }

    private fun setListener(listener: FoodOrderFragmentCallback) {
        this.mListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFoodAcceptBinding.inflate(getLayoutInflater(), container, false)
        foodFlowBinding = binding?.contentBinding
        questOnOrderBinding = foodFlowBinding?.questOnOrder
        return binding?.getRoot()
    }

    /**
     * Cancelling first stops further onTick/onFinish calls after the view is gone. Nulling the
     * bindings lets updateQuestStatus and the timer guards detect a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (progressTimer != null) {
            progressTimer!!.cancel()
        }
        questOnOrderBinding = null
        foodFlowBinding = null
        binding = null
    }

    /**
     * setupViews must run before bindOrderDetails: it sets the ring to 10 of 10, and starting the
     * timer then replaces those values with the order's millisecond range.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup UI
        setupViews()

        // Load order information from arguments
        loadOrderFromArguments()

        // Bind data
        if (activeOrder != null) {
            bindOrderDetails(activeOrder!!)
        }

        // Setup map
        setupMapFragment()
    }

    private fun setupViews() {
        // Hide the sixth icon and show the sixth row
        requireFoodFlowBinding().sixthIcon.setVisibility(View.GONE)
        requireFoodFlowBinding().sixthRow.setVisibility(View.VISIBLE)

        // Setup card styling
        val CARD_ELEVATION: Float = resources.getDimension(R.dimen.common_3dot0_space)
        binding!!.bottomCard.setCardElevation(CARD_ELEVATION)
        binding!!.bottomCard.setMaxCardElevation(CARD_ELEVATION)
        binding!!.topCard.setCardElevation(CARD_ELEVATION)
        binding!!.topCard.setMaxCardElevation(CARD_ELEVATION)

        // Setup progress ring
        binding!!.progressRing.setMaxProgress(10.0f)
        // These are placeholder values; a bound order replaces them. Without an order the ring
        // stays full.
        binding!!.progressRing.setProgress(10.0f)

        // Setup click actions
        setThrottledClickListener(binding!!.cancelOrder) { if (::mListener.isInitialized) mListener.onCancelClick() }
        setThrottledClickListener(binding!!.rlStatusUpdate) { if (::mListener.isInitialized) mListener.onOrderCompleted() }
    }

    private fun loadOrderFromArguments() {
        activeOrder = getArguments()?.getParcelableCompat("food_order_info", ActiveFoodOrder::class.java)
    }

    /**
     * Any exception is logged and ends binding at that point, so later steps, such as starting the
     * timer, are skipped for that order.
     */
    private fun bindOrderDetails(order: ActiveFoodOrder) {
        try {
            // Setup profile image
            bindUserImage(order)

            // Use a different status button background for non-cash payments
            if (!"CASH_ON_DELIVERY".equals(order.paymentMode, ignoreCase = true)) {
                binding!!.rlStatusUpdate.setBackgroundResource(R.drawable.bg_hero_food)
            }

            // Bind text information
            requireFoodFlowBinding().fifteenthLabel.setText(order.restaurant.name.trim { it <= ' ' })
            requireFoodFlowBinding().nameText.setText(order.foodUser.name.trim { it <= ' ' })
            requireFoodFlowBinding().fourteenthLabel.setText(order.restaurant.address)
            requireFoodFlowBinding().secondLabel.setText(order.foodUser.getPhoneNumber())
            requireFoodFlowBinding()
                .thirteenthLabel
                .setText(formatCommonAmount(order.driverPays))
            requireFoodFlowBinding().ninthLabel.setText(formatRate(order.driverCut))

            // Start timer
            val assignmentInfo = order.assignmentInfo
            // serverTime - assignedAt and waitingTime are scaled by 1000, so they are treated as
            // seconds. For example, a gap of 4 s and waitingTime 30 give elapsed 4000, total 30000
            // and remaining 26000 ms.
            val TIMER_DURATION: Long = (assignmentInfo.serverTime - assignmentInfo.assignedAt) * 1000L
            val MAX_TIME: Long = assignmentInfo.waitingTime
            startProgressTimer(
                1000 * MAX_TIME - TIMER_DURATION,
                1000 * MAX_TIME,
                TIMER_DURATION
            )

            // This is a substring match, so any status text containing ASSIGNED hides the divider.
            val IS_ASSIGNED: Boolean = order.status.contains("ASSIGNED")
            // Hide the second divider for assigned orders
            requireFoodFlowBinding().secondDivider.setVisibility(if (IS_ASSIGNED) View.GONE else View.VISIBLE)

            // Show distance from driver to restaurant if available
            val distance = order.driverRestaurantDistanceFormatted
            // A null or empty distance leaves the view as the layout defines it, because this code
            // never shows it in that case.
            if (!distance.isNullOrEmpty()) {
                requireFoodFlowBinding().restaurantDistanceTv.setText(
                    (getString(
                        R.string.distance_to_restaurant,
                        distance
                    ))
                )
                showView(requireFoodFlowBinding().restaurantDistanceTv)
            }

            // Show request number
            if (order.requestNumber > 1) {
                showView(requireFoodFlowBinding().tvOrderNumberAssigned)
                requireFoodFlowBinding().tvOrderNumberAssigned.setText(
                    (getString(
                        R.string.request_number,
                        order.requestNumber
                    ))
                )
            }
        } catch (e: Exception) {
            CommonTasks.getEventTracker().logException(e)
        }
    }

    private fun bindUserImage(order: ActiveFoodOrder) {
        // A null URL from getInAppUrl falls back to the default profile drawable. A non-null URL
        // uses the same drawable as loadImage's placeholder.
        val IMAGE_URL: String? = CommonTasks.getInAppUrl(order.foodUser.profilePicture)
        if (IMAGE_URL != null) {
            loadImage(requireFoodFlowBinding().userImageIv, IMAGE_URL, R.drawable.ic_profile_picture_default)
        } else {
            requireFoodFlowBinding()
                .userImageIv
                .setImageDrawable(
                    (getDrawableCompat(
                        requireContext(),
                        R.drawable.ic_profile_picture_default
                    ))
                )
        }
    }

    /**
     * Any running timer is cancelled first, so repeated calls never leave two timers driving the
     * ring.
     */
    private fun startProgressTimer(remainingMillis: Long, totalMillis: Long, elapsedMillis: Long) {
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }

        // Configure progress ring for countdown
        binding!!.progressRing.setClockwise(false)
        binding!!.progressRing.setMaxProgress(totalMillis.toFloat())
        // The ring starts at the time already spent, so it shows the share of waitingTime already
        // used rather than restarting from zero.
        binding!!.progressRing.setMProgress(elapsedMillis.toFloat())
        
        // Countdown timer that animates the progress ring every 500 ms
        progressTimer = object : CountDownTimer(remainingMillis, 500L) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isAdded() || isRemoving() || binding == null) return
                
                // Progress is elapsed plus the time used since the start. With the example values,
                // a tick at 25500 ms left gives 4000 + 500 = 4500 of 30000.
                requireBinding().progressRing.setProgressWithAnimation(
                    elapsedMillis.toFloat() + (remainingMillis - millisUntilFinished)
                )
            }
            
            // The ring is pinned at totalMillis before onTimeOut, because the last tick can fire
            // short of the end.
            override fun onFinish() {
                if (!isAdded() || isRemoving() || binding == null) return
                
                requireBinding().progressRing.setProgressWithAnimation(totalMillis.toFloat())
                if (::mListener.isInitialized) mListener.onTimeOut()
            }
        }.start()
    }

    /**
     * The camera move waits for the map's loaded callback instead of running as soon as the map is
     * ready.
     */
    override fun onMapReady() {
        // Set callback to fit bounds after map is fully loaded
        customMapFragment.setOnMapLoadedCallback { fitMapToOrderBounds(this) }
    }

    private fun setupMapFragment() {
        // The cast throws if the child fragment with this id is missing or is of another type.
        // setMapReadyCallBack then leads to onMapReady.
        customMapFragment =
            (getChildFragmentManager().findFragmentById(2131363170)) as CustomMapFragment
        customMapFragment.setMapReadyCallBack(this)
    }

    /**
     * The bottom padding keeps the fitted bounds clear of the lowest common_23_space pixels of the
     * map.
     */
    private fun fitMapToOrderBounds(fragment: FoodAcceptFragment) {
        if (fragment.isAdded()) {
            fragment.customMapFragment.setPadding(
                0,
                0,
                0,
                fragment.getResources().getDimensionPixelOffset(R.dimen.common_23_space)
            )

            // Get driver current location from session
            val DRIVER_LOCATION: LocationInfo = CommonTasks.getSession().locationInfo

            // Create temporary LocationEntity for bounds calculation
            val driverLocationEntity: LocationEntity = LocationEntity()
            // The driver's position is copied into a LocationEntity, and only its latitude and
            // longitude reach the bounds.
            driverLocationEntity.accuracy = DRIVER_LOCATION.bearing ?: 0.0
            driverLocationEntity.latitude = DRIVER_LOCATION.latitude
            driverLocationEntity.longitude = DRIVER_LOCATION.longitude

            // Create bounds that include both driver location and restaurant
            val BUILDER: LatLngBounds.Builder = LatLngBounds.Builder()
            BUILDER.include(LatLng(driverLocationEntity.latitude, driverLocationEntity.longitude))
            // With no order or restaurant, the point (0.0, 0.0) is included, so the bounds stretch
            // from the driver to that point.
            BUILDER.include(
                LatLng(
                    fragment.activeOrder?.restaurant?.latitude ?: 0.0,
                    fragment.activeOrder?.restaurant?.longitude ?: 0.0
                )
            )

            val BOUNDS: LatLngBounds = BUILDER.build()

            // Animate camera to show both markers
            fragment.customMapFragment.animateCameraToBounds(BOUNDS)
        }
    }

    /**
     * Returns at once when no view exists, before onCreateView or after onDestroyView, so the
     * require helper is never reached then.
     */
    fun updateQuestStatus(status: OrderQuestStatus?) {
        if (getView() == null) return

        // A null status counts as having no quest, which hides the card.
        val HAS_QUEST: Boolean = status?.hasQuest ?: false
        requireQuestOnOrderBinding().card.setVisibility(if (HAS_QUEST) View.VISIBLE else View.GONE)

        if (HAS_QUEST && status != null) {
            // Get payment methods list from status
            val paymentMethods = status.paymentMethods ?: ArrayList()

            val TEXT: String = CommonTasks.buildPassengerLabel(requireContext(), paymentMethods)
            requireQuestOnOrderBinding().textView.setText(TEXT)

            // getQuestStatusColor returns a color resource id, which ContextCompat resolves to a
            // color value for the card.
            val COLOR: Int = CommonTasks.getQuestStatusColor(status)
            requireQuestOnOrderBinding().card.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), COLOR)
            )
        }
    }
}
