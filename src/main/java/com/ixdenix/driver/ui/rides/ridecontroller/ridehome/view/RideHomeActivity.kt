package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.databinding.ActivityRideHomeBinding
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.ride.RideEndInfo
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.LocationBaseActivity
import com.ixdenix.driver.ui.rides.rating.view.RideRatingFragment
import com.ixdenix.driver.ui.rides.ridecontroller.assigned.view.AssignedRideFragment
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.view.CancellationReasonBottomSheet
import com.ixdenix.driver.ui.rides.ridecontroller.ongoingride.view.OngoingRideFragment
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.RideHomeContract
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.di.DaggerRideHomeComponent
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideSuspend
import com.ixdenix.driver.ui.rides.tripdetails.model.RideDetailsEntity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.SimpleChatViewListener
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.presentation.chat.view.ChatFragment
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig

/**
 * Ride controller. The presenter loads the driver's rides and reports the shown ride's state; this
 * screen swaps the assigned, ongoing and rating fragments to match it, and opens the ride chat.
 */
class RideHomeActivity : LocationBaseActivity(), RideHomeContract.RideHomeView,
    AssignedRideFragment.AcceptFragmentInteractionListener,
    OngoingRideFragment.OngoingRideFragmentListener,
    RideRatingFragment.RideRatingListener {

    private lateinit var binding: ActivityRideHomeBinding
    private lateinit var presenter: RideHomeContract.RideHomePresenter
    private var rideInfo: RideInfo? = null
    private var rideCount = 0
    private var chatPushMeta: ChatPushMeta? = null

    private val chatListener: SimpleChatViewListener by lazy {
        object : SimpleChatViewListener() {
            override fun onLinkClicked(eventName: String) {
                CommonTasks.trackChatEvent("Rides", eventName)
            }

            override fun onChatClosed() {
                handleBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = DaggerRideHomeComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
        (supportFragmentManager.findFragmentByTag(TAG_CHAT) as ChatFragment?)?.setChatViewListener(chatListener)
        readChatMeta(intent)
        routeLaunch(intent)
        intent.removeExtra("order_id")
        intent.removeExtra("come_from_over_lay")
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets a ride be handled from a locked phone.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readChatMeta(intent)
        routeLaunch(intent)
    }

    /** An overlay launch with an order id accepts that ride; any other launch loads the rides. */
    private fun routeLaunch(intent: Intent) {
        val orderId = intent.getStringExtra("order_id")
        if (intent.hasExtra("come_from_over_lay") && !orderId.isNullOrEmpty()) {
            CommonTasks.clearNotificationsAndSound()
            presenter.sendMessage(orderId)
        } else {
            presenter.startRide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun handleNavigateUp() = handleBack()

    /**
     * Back closes an open chat first; otherwise it leaves the screen.
     */
    private fun handleBack() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * A chat push is kept until the rides load; the presenter then asks for the chat of the ride
     * it matches.
     */
    private fun readChatMeta(intent: Intent) {
        if (!intent.getBooleanExtra("form_chat", false)) return
        intent.removeExtra("form_chat")
        val meta = intent.getParcelableExtra<ChatPushMeta>("chat_push_meta") ?: return
        chatPushMeta = meta
        if (rideInfo != null) presenter.onChatPushReceived(meta)
    }

    private fun openChat(rideId: String) {
        if (rideId.isEmpty() || supportFragmentManager.backStackEntryCount == 1) return
        val config = ChatConfig(CommonTasks.getDeviceId(this) ?: "", rideId, "ride", CommonTasks.locale, false)
        val fragment = IxdenixConnect.createChatFragment(config, chatListener)
        supportFragmentManager.beginTransaction()
            .add(R.id.frameContainer, fragment, TAG_CHAT)
            .addToBackStack(TAG_CHAT)
            .commit()
    }

    private fun <T : Fragment> findFragment(tag: String): T? {
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag(tag) as T?
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        binding.progressBar.visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, fragment, tag)
            .commitAllowingStateLoss()
    }

    private fun showAssignedRide() {
        val ride = rideInfo ?: return
        if (findFragment<AssignedRideFragment>(TAG_ASSIGNED) == null) {
            showFragment(AssignedRideFragment.newInstance(ride), TAG_ASSIGNED)
        }
    }

    /**
     * An ongoing fragment already shown gets the new ride state; otherwise one is created.
     */
    private fun showOngoingRide() {
        val ride = rideInfo ?: return
        val fragment = findFragment<OngoingRideFragment>(TAG_ONGOING)
        if (fragment != null && fragment.isAdded) {
            fragment.updateRideInfo(ride)
        } else {
            showFragment(OngoingRideFragment.newInstance(ride, presenter.getOrderQuestStatus()), TAG_ONGOING)
        }
    }

    private fun showSuspension(suspend: RideSuspend) {
        val isBangla = CommonTasks.locale == "bn"
        val title = (if (isBangla) suspend.cancelationHeaderBn else suspend.cancelationHeader) ?: suspend.message ?: ""
        val body = if (isBangla) suspend.cancelationBodyBn else suspend.cancelationBody
        CommonDialog.showTitleDialog(this, object : CommonDialog.DialogOkButtonListener {
            override fun onOkClicked() {
                finish()
            }
        }, true, title, body)
    }

    private fun bindFare(
        fareLayout: LinearLayout,
        bonusLayout: RelativeLayout,
        bonusText: TextView,
        fareText: TextView,
        distanceText: TextView,
        rideInfo: RideInfo,
    ) {
        if (!rideInfo.getShouldShowPrice()) {
            fareLayout.hideView()
            return
        }
        fareLayout.showView()
        fareText.text = rideInfo.estimatedFareCent.formatCentsAmount()
        distanceText.text = rideInfo.estimatedRideDistance ?: ""
        if (rideInfo.bonusCent > 0) {
            bonusLayout.showView()
            bonusText.text = rideInfo.bonusCent.formatCentsAmount()
        } else {
            bonusLayout.hideView()
        }
    }

    // ==================== RideHomeView ====================

    /**
     * Called once the order quest status arrives; the assigned ride shows it.
     */
    override fun clearMap() {
        findFragment<AssignedRideFragment>(TAG_ASSIGNED)?.takeIf { it.isAdded }
            ?.updateOrderQuestStatus(presenter.getOrderQuestStatus())
    }

    /** The accepted state: the driver heads to the pickup. */
    override fun showNoRide() = showOngoingRide()

    override fun showRideInfo(data: RideInfo) {
        rideInfo = data
    }

    override fun getRideInfo(): RideInfo? = rideInfo

    /** The started state. */
    override fun showWaiting() = showOngoingRide()

    override fun showStep(step: Int) {
        rideCount = step
    }

    /**
     * The presenter sends this value as the battery level of the status update.
     */
    override fun getCurrentStep(): Int {
        val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        return batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
    }

    override fun getChatMeta(): ChatPushMeta? = chatPushMeta

    override fun getPickupLocation(): LatLng? =
        rideInfo?.let { LatLng(it.estimatedPickupLatitude, it.estimatedPickupLongitude) }

    override fun getDropLocation(): LatLng? =
        rideInfo?.let { LatLng(it.estimatedDropOffLatitude, it.estimatedDropOffLongitude) }

    override fun showRideDetails(rideDetails: RideDetailsEntity) {
        findFragment<RideRatingFragment>(TAG_RATING)?.takeIf { it.isAdded }?.setRideDetails(rideDetails)
    }

    /** No ride is left to drive. */
    override fun showCompletion() = finish()

    override fun showRideEnd(rideEnd: RideEndInfo?) {
        val ride = rideInfo ?: return
        showFragment(RideRatingFragment.newInstance(RideRatingFragment.toRideEndInfo(ride, rideEnd)), TAG_RATING)
    }

    override fun showSuspendDialog(suspend: RideSuspend) = showSuspension(suspend)

    override fun showSuspendInfo(suspend: RideSuspend) = showSuspension(suspend)

    /** A status request has finished: the ride actions take input again. */
    override fun showCancelled() {
        findFragment<OngoingRideFragment>(TAG_ONGOING)?.takeIf { it.isAdded }?.enableRideActions()
    }

    /** A status request is running: the ride actions are held. */
    override fun showLoading() {
        findFragment<OngoingRideFragment>(TAG_ONGOING)?.takeIf { it.isAdded }?.disableRideActions()
    }

    /** The assigned state. */
    override fun hideProgress() = showAssignedRide()

    /** The waiting state: the driver has arrived at the pickup. */
    override fun dismissDialog() = showOngoingRide()

    /** The rides could not be loaded. */
    override fun hideMap() {
        binding.progressBar.visibility = View.GONE
    }

    /** Opens the chat of the given ride. */
    override fun showToast3(message: String) = openChat(message)

    // ==================== Fragment listeners ====================

    override fun showFareInfo(
        fareLayout: LinearLayout,
        bonusLayout: RelativeLayout,
        bonusText: TextView,
        fareText: TextView,
        distanceText: TextView,
        mapIcon: ImageView,
        secondDivider: View,
        rideInfo: RideInfo
    ) = bindFare(fareLayout, bonusLayout, bonusText, fareText, distanceText, rideInfo)

    override fun handleRidesFareInfoSection(
        fareInfoLayout: LinearLayout,
        bonusLayout: RelativeLayout,
        bonusText: TextView,
        fareText: TextView,
        distanceText: TextView,
        tipImage: ImageView?,
        divider: View,
        rideInfo: RideInfo,
    ) = bindFare(fareInfoLayout, bonusLayout, bonusText, fareText, distanceText, rideInfo)

    override fun showPickupBonus(view: TextView, rideInfo: RideInfo) {
        if (rideInfo.pickupBonus > 0) {
            view.text = rideInfo.pickupBonus.formatCentsAmount()
            view.showView()
        } else {
            view.hideView()
        }
    }

    override fun onAcceptClicked() = presenter.onCallClicked()

    override fun onStatusButtonClicked() = presenter.onCallClicked()

    /** The assigned ride's time ran out: the rides are loaded again. */
    override fun onTimerFinished() = presenter.startRide()

    /** The ride's cancel control: the driver picks a reason, and the ride is cancelled with it. */
    override fun onCollapsedSheetPressed() {
        val ride = rideInfo ?: return
        val cancel = { reason: CancellationReason? -> presenter.cancelRide(ride.rideId, "CANCELED", false, reason) }
        CancellationReasonBottomSheet.newInstance(ride.rideType, "RIDE", object : CancellationReasonBottomSheet.CancellationReasonCallback {
            override fun onReasonSelected(cancellationReason: CancellationReason) = cancel(cancellationReason)

            override fun onError() = cancel(null)
        }, BottomSheetBehavior.STATE_EXPANDED).show(supportFragmentManager, TAG_CANCEL)
    }

    override fun onStoppageReached(stoppage: RideStoppage) = presenter.onStoppageSelected(stoppage)

    /** The driver confirmed the next step of the ride (arrived, start, end). */
    override fun onCancelRideConfirmed() = presenter.onCallClicked()

    /** Tells the back end that the driver contacted the rider. */
    override fun onCallClicked() = presenter.refreshRide()

    override fun onChatOpened() = openChat(rideInfo?.rideId ?: "")

    override fun onRideRated(rideId: String) = presenter.onMessageReceived(rideId)

    override fun onFareBreakdownRequested() = presenter.dialNumber(rideInfo?.rideId)

    override fun onLocationUpdated(entity: LocationEntity) {
        findFragment<OngoingRideFragment>(TAG_ONGOING)?.takeIf { it.isAdded }?.updateDriverMarker(entity)
    }

    override fun onNotificationEvent(notificationEvent: NotificationEvent) {
        val action = notificationEvent.title
        when {
            PushAction.matchesChatOpen(action) -> {
                // For chat pushes the message field carries the ride id.
                if (notificationEvent.message == rideInfo?.rideId) {
                    findFragment<OngoingRideFragment>(TAG_ONGOING)?.takeIf { it.isAdded }
                        ?.showChatMessage(notificationEvent.type ?: "", notificationEvent.timestamp)
                }
            }
            PushAction.matchesRideCancel(action) || PushAction.matchesRideCancelledByUser(action) ->
                presenter.onMessageReceived(rideInfo?.rideId ?: "")
            PushAction.matchesRideOpen(action) || PushAction.matchesRideCheck(action) -> presenter.startRide()
            PushAction.matchesRidePayment(action) ->
                findFragment<RideRatingFragment>(TAG_RATING)?.takeIf { it.isAdded }
                    ?.onPaymentConfirmed(notificationEvent.message)
            PushAction.matchesRideWaitingTime(action) ->
                findFragment<OngoingRideFragment>(TAG_ONGOING)?.takeIf { it.isAdded }?.apply {
                    setWaitingFeeId(notificationEvent.waitingFeeInfo?.serverTimeInSec)
                    handleWaitingTimer(rideInfo?.status, notificationEvent.waitingFeeInfo, true)
                }
            PushAction.matchesParcelOpen(action) || PushAction.matchesFoodOpen(action)
                    || PushAction.matchesFoodOrderAccepted(action) -> finish()
            PushAction.matchesSocketDisconnected(action) -> DriverApplication.getInstance()?.disconnectSocket()
            else -> super.onNotificationEvent(notificationEvent)
        }
    }

    companion object {
        private const val TAG_ASSIGNED = "assigned_ride"
        private const val TAG_ONGOING = "ongoing_ride"
        private const val TAG_RATING = "ride_rating"
        private const val TAG_CHAT = "ride_chat"
        private const val TAG_CANCEL = "ride_cancel_reasons"
    }
}
