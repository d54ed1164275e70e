/*
 * Hosts a single rental order on screen, switching between an offer view and a ride view, with an
 * optional chat overlay, inside one fragment container. Intent extras set the order and offer ids
 * and the starting mode. The presenter fetches data and calls back into the view methods here,
 * which store the result and swap or refresh the matching fragment. Push events arrive through
 * onNotificationEvent and are routed to a refetch, a fragment update, the chat or closing the
 * screen. Many end states go through showStoppageDialog, which returns the order id as RESULT_OK
 * and finishes.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.databinding.ActivityOngoingRentalFlowBinding
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.rental.RentalOfferDetail
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.LocationBaseActivity
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view.SubscriptionPackagesActivity
import com.ixdenix.driver.ui.rides.rental.offer_details.view.RentalOfferDetailsFragment
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.OngoingRentalFlowContract
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.di.DaggerOngoingRentalHomeComponent
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.view.RentalTripEndFragment
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.SimpleChatViewListener
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.getParcelableExtraCompat
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.presentation.chat.view.ChatFragment
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig

/**
 * Acts as the presenter's view and as the callback target for the ride, trip-end and offer
 * fragments, so fragment actions reach the presenter only through this activity.
 */
class OngoingRentalFlowActivity : LocationBaseActivity(), OngoingRentalFlowContract.OngoingRentalFlowView,
                                  OngoingRentalFlowFragment.OngoingRentalFlowFragmentCallback,
                                  RentalTripEndFragment.RentalRatingCallback,
                                  RentalOfferDetailsFragment.RentalOfferDetailsFragmentCallback {

    private lateinit var binding: ActivityOngoingRentalFlowBinding
    /**
     * Latest ride data pushed by the presenter through showRideDetail; null until the first ride
     * fetch succeeds, and every ride fragment path finishes the screen while it is null.
     */
    private var rentalRideDetail: RentalRideDetail? = null
    /**
     * Latest offer data stored by showOfferDetails; the offer fragment paths finish the screen
     * while it is null.
     */
    private var rentalOfferDetail: RentalOfferDetail? = null
    private lateinit var presenter: OngoingRentalFlowContract.OngoingRentalFlowPresenter
    /**
     * Set from intent extras, chat push meta, fresh offer data or a new counter offer, and read by
     * fetches and by the result intent.
     */
    private lateinit var orderId: String
    private lateinit var offerId: String

    private var chatPushMeta: ChatPushMeta? = null
    /**
     * Guards presenter.onNavigateClicked so repeated ride check or cancel pushes trigger it once,
     * until hideProgress clears it.
     */
    private var isTracingActive = false

    private var orderStatus: String? = null

    /**
     * Chooses the fetch path: true fetches by offerId, false fetches by orderId.
     * onStartTripConfirmed switches it to ride mode.
     */
    private var isOfferDetails = false
    private var screenDensity: Float = 0f

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the result API requires. It is used only for the subscription screen opened from
     * showRetryButton.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onActivityResultReceived(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOngoingRentalFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent: Intent = intent
        // Runs before initPresenter, so a missing id finishes the screen before any fetch. The
        // presenter still gets created, which onDestroy needs because it calls detachView.
        extractIntentData(intent)
        initPresenter()
        initComponents()
        // Must come after initPresenter, because a chat push hands its meta to the presenter.
        handleDeepLink(intent)
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window: Window = this.window
        // Lets the screen appear over the lock screen, wake the display and stay on while this
        // order is shown.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Lazy so one instance serves both new chat fragments and a chat fragment restored after
     * recreation (see attachChatListener). Closing the chat runs the same back handling as the
     * back button.
     */
    private val simpleChatViewListener: SimpleChatViewListener by lazy {
        object: SimpleChatViewListener() {
            override fun onLinkClicked(eventName: String) {
                CommonTasks.trackChatEvent("Rides", eventName)
            }

            override fun onChatClosed() {
                handleBack()
            }
        }
    }

    /**
     * setIntent is not called, so extras on the new intent are read only here and in
     * handleDeepLink, and the stored ids are kept unless the chat push replaces orderId.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val shouldDisplayChat = intent.getBooleanExtra("form_chat", false)
        if (shouldDisplayChat) {
            handleDeepLink(intent)
        } else {
            fetchOrderDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning from another screen always reloads the current
        // offer or ride state.
        fetchOrderDetails()
        CommonTasks.eventTracker.logEvent(OngoingRentalFlowActivity::class.java.simpleName, "onResume")
        CommonTasks.ensureLocationService(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * A status passed as "" by newIntent, or null, counts as not active.
     */
    private fun isActiveOrder(): Boolean {
        return orderStatus == "PENDING" || orderStatus == "ONGOING"
    }

    /**
     * In the shown code only the chat fragment goes on the back stack. A count of 1 therefore
     * means chat is open, and back closes it. Any other count ends the screen with a result.
     */
    private fun handleBack() {
        if (CommonTasks.session.isFinishOnBackRequired() || CommonTasks.session.isExitOnBackRequired()) finish()
        if (supportFragmentManager.backStackEntryCount != 1) {
            showStoppageDialog()
            return
        }
        supportFragmentManager.popBackStack()
    }

    private fun fetchOrderDetails() {
        if (isOfferDetails) {
            presenter.onPhoneCall(offerId)
            return
        }
        presenter.handleStatusUpdate(orderId)
    }

    /**
     * An empty id, as when the ride or offer data is not loaded yet, opens nothing.
     */
    private fun startChat(orderId: String) {
        if (orderId.isEmpty()) return
        // Pops an open chat first, so opening chat again replaces it instead of stacking a second
        // one.
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStackImmediate()
        }
        // A missing device id becomes "". The chat is opened as a rental chat with the app locale
        // and the remote chat settings.
        val config: ChatConfig = ChatConfig(CommonTasks.getDeviceId(this) ?: "", orderId, "rental", CommonTasks.locale, false,
                                            null, null, null, null,
                                            CommonTasks.remoteConfigService.getChatSettings())
        val chatFragment: ChatFragment = IxdenixConnect.createChatFragment(config, simpleChatViewListener)
        // add with addToBackStack keeps the ride or offer fragment underneath, so popping the chat
        // shows it again.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, chatFragment, TAG_CHAT_FRAGMENT)
                .addToBackStack(TAG_CHAT_FRAGMENT).commit()
    }

    private fun getChatFragment(): ChatFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_CHAT_FRAGMENT) as ChatFragment?
    }

    /**
     * The event's message field carries the order id and its type field carries the text. The
     * unread hint is shown only when the push belongs to the ride shown here.
     */
    private fun handleChatEvent(event: NotificationEvent) {
        val fragment: OngoingRentalFlowFragment? = getOngoingFlowFragment()
        // Forwarding runs first and does not depend on the order id matching.
        forwardChatEvent(event)
        if (event.message == rentalRideDetail?.orderId && fragment != null && fragment.isAdded) {
            fragment.showChatMessage(event.type ?: "", event.timestamp)
        }
    }

    private fun forwardChatEvent(event: NotificationEvent) {
        // Uses the back-stack count to tell that chat is open, as handleBack does.
        if (supportFragmentManager.backStackEntryCount != 1) return
        val chatFragment: ChatFragment? = getChatFragment()
        if (chatFragment == null) return
        val message: ChatMessage = buildChatMessage(event)
        chatFragment.onMessageReceived(message, event.message ?: "")
    }

    private fun buildChatMessage(event: NotificationEvent): ChatMessage {
        return ChatMessage(true, event.type ?: "", event.timestamp ?: 0L, "ride")
    }

    /**
     * Reattaches the listener to a chat fragment the FragmentManager restored by tag, since a
     * restored fragment does not keep the earlier listener object.
     */
    private fun attachChatListener() {
        val chatFragment: ChatFragment? = getChatFragment()
        if (chatFragment != null) chatFragment.setChatViewListener(simpleChatViewListener)
    }

    private fun extractIntentData(intent: Intent) {
        // A chat deep link carries no ids here; handleDeepLink fills orderId from the push meta
        // instead.
        if (intent.getBooleanExtra("form_chat", false)) return

        val offerId: String? = intent.getStringExtra("extra_offer_id")
        val orderId: String? = intent.getStringExtra("rideId")
        val orderStatus: String? = intent.getStringExtra("extra_order_status")
        val isOfferDetails: Boolean = intent.getBooleanExtra("extra_is_offer_detail", false)

        // Both ids are required. For example, a valid offer id with an empty rideId finishes the
        // screen.
        if (!offerId.isNullOrEmpty() && !orderId.isNullOrEmpty()) {
            this.offerId = offerId
            this.orderId = orderId
            this.orderStatus = orderStatus
            this.isOfferDetails = isOfferDetails
            return
        }
        onStatusBlocked()
    }

    private fun handleDeepLink(intent: Intent) {
        val shouldDisplayChat = intent.getBooleanExtra("form_chat", false)
        if (!shouldDisplayChat) return
        // Removed so the same intent does not open the chat a second time.
        intent.removeExtra("form_chat")
        // Without push meta a screen with no order id closes; otherwise nothing else changes, but
        // the chat extra has already been removed.
        val meta: ChatPushMeta = getParcelableExtraCompat(intent, "chat_push_meta", ChatPushMeta::class.java) ?: run {
            if (!::orderId.isInitialized) onStatusBlocked()
            return
        }
        chatPushMeta = meta
        orderId = meta.orderId
        // Skips the presenter when chat for this same ride is already open.
        if (meta.orderId == rentalRideDetail?.orderId && supportFragmentManager.backStackEntryCount == 1) return

        presenter.handleChatPush(meta)
    }

    private fun initComponents() {
        val metrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenDensity = metrics.density
        // Must run after setContentView, because only then can a restored chat fragment be found
        // by its tag.
        attachChatListener()
    }

    private fun initPresenter() {
        presenter = DaggerOngoingRentalHomeComponent.builder().driverAppComponent(CommonTasks.appComponent).build().getPresenter()

        presenter.attachView(this)
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Refetches only when the result reports a completed rental payment. Cancel or a false
        // flag leaves the screen as it is.
        val paymentDone: Boolean = result.data?.getBooleanExtra("rental_payment", false) == true
        if (paymentDone) fetchOrderDetails()
    }

    private fun getOfferDetailsFragment(): RentalOfferDetailsFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_OFFER_DETAILS_FRAGMENT) as RentalOfferDetailsFragment?
    }

    private fun getTripEndFragment(): RentalTripEndFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_TRIP_END_FRAGMENT) as RentalTripEndFragment?
    }

    /**
     * The push message is passed on to the trip-end fragment only if that fragment is present.
     */
    private fun showTripEndDialog(event: NotificationEvent) {
        CommonDialog.showTitleDialog(this, null, true, getString(R.string.ride_complete))
        getTripEndFragment()?.onRideRatingSubmitted(event.message)
    }

    private fun getOngoingFlowFragment(): OngoingRentalFlowFragment? {
        return supportFragmentManager.findFragmentByTag(TAG_ONGOING_RENTAL_FLOW_FRAGMENT) as OngoingRentalFlowFragment?
    }

    /**
     * Updates the existing ride fragment in place to keep its map and timers, and creates it only
     * when it is absent.
     */
    private fun refreshRideFragment() {
        if (rentalRideDetail == null) {
            showStoppageDialog()
            return
        }
        val ongoingFlowFragment: OngoingRentalFlowFragment? = getOngoingFlowFragment()
        if (ongoingFlowFragment != null) {
            ongoingFlowFragment.updateRideDetail(rentalRideDetail!!)
            return
        }
        showRideFragment()
    }

    private fun refreshOfferFragment() {
        if (rentalOfferDetail == null) {
            showStoppageDialog()
            return
        }
        val offerDetailsFragment: RentalOfferDetailsFragment? = getOfferDetailsFragment()
        if (offerDetailsFragment != null) {
            offerDetailsFragment.updateOffer(rentalOfferDetail!!)
            return
        }
        showOfferFragment()
    }

    private fun showRideFragment() {
        if (getOngoingFlowFragment() != null) {
            return
        }
        if (rentalRideDetail == null) {
            showStoppageDialog()
            return
        }
        // replace clears the container, including any offer or trip-end fragment. commitNow makes
        // getOngoingFlowFragment find the new fragment right after this call, which
        // handleWaitingFeeEvent relies on.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
                                                          OngoingRentalFlowFragment.newInstance(rentalRideDetail!!,
                                                                                                presenter.getOrderQuestStatus()),
                                                          TAG_ONGOING_RENTAL_FLOW_FRAGMENT).commitNow()
    }

    /**
     * Returns the existing or new fragment, or null after finishing, so showCancelled can use the
     * fragment at once.
     */
    private fun showOfferFragment(): RentalOfferDetailsFragment? {
        if (rentalOfferDetail == null) {
            showStoppageDialog()
            return null
        }
        val offerDetailsFragment: RentalOfferDetailsFragment? = getOfferDetailsFragment()
        if (offerDetailsFragment != null) return offerDetailsFragment
        val offerDetailsFragment2: RentalOfferDetailsFragment = RentalOfferDetailsFragment.newInstance(rentalOfferDetail!!)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, offerDetailsFragment2,
                                                          TAG_OFFER_DETAILS_FRAGMENT).commitNow()
        return offerDetailsFragment2
    }


    /**
     * The push title carries the action name. Events with no action are ignored.
     */
    override fun onNotificationEvent(notificationEvent: NotificationEvent) {
        val action: String? = notificationEvent.title
        if (action.isNullOrEmpty()) return
        // With location off, every push is dropped after the settings prompt, including those that
        // would close the screen.
        if (!isLocationEnabled()) {
            CommonDialog.showSettingsRedirectDialog(this)
            return
        }

        // Rental order and offer changes reload data through fetchOrderDetails, so the fragment
        // shown follows the fresh server state.
        if (PushAction.matchesRentalOpen(action) || PushAction.matchesRentalCheck(action) ||
            PushAction.matchesRentalCancelOrder(action) || PushAction.matchesRentalCancelOffer(action)) {
            fetchOrderDetails()
        } else if (PushAction.matchesRideCheck(action) || PushAction.matchesRideCancel(action)) {
            if (!isTracingActive) {
                isTracingActive = true
                presenter.onNavigateClicked()
            }
        } else if (PushAction.matchesRideOpen(action) || PushAction.matchesRideEditDestination(action)) {
            // A ride, parcel or food push opens a different flow, so this screen closes.
            finish()
        } else if (PushAction.matchesRideWaitingTime(action)) {
            handleWaitingFeeEvent(notificationEvent)
            // Runs after handleWaitingFeeEvent. If that call just created the ride fragment with
            // commitNow, the timer id reaches the new instance.
            getOngoingFlowFragment()?.setWaitingTimerId(notificationEvent.waitingFeeInfo?.serverTimeInSec)
        } else if (PushAction.matchesParcelOpen(action) || PushAction.matchesFoodOpen(action) ||
                   PushAction.matchesFoodOrderAccepted(action)) {
            finish()
        } else if (PushAction.matchesSocketDisconnected(action)) {
            DriverApplication.getInstance()?.disconnectSocket()
        } else if (PushAction.matchesRidePayment(action)) {
            showTripEndDialog(notificationEvent)
        } else if (PushAction.matchesChatOpen(action)) {
            // Chat pushes go to whichever fragment the current mode shows.
            if (isOfferDetails) {
                handleOfferChatEvent(notificationEvent)
            } else {
                handleChatEvent(notificationEvent)
            }
        } else {
            super.onNotificationEvent(notificationEvent)
        }
    }

    private fun handleOfferChatEvent(event: NotificationEvent) {
        val fragment: RentalOfferDetailsFragment? = getOfferDetailsFragment()
        forwardChatEvent(event)
        if (event.message == rentalOfferDetail?.orderId && fragment != null && fragment.isAdded) {
            fragment.showChatMessage(event.type ?: "", event.timestamp)
        }
    }

    /**
     * With ride data present but no ride fragment, the fragment is created instead of updated. It
     * then reads its state from newInstance.
     */
    private fun handleWaitingFeeEvent(event: NotificationEvent) {
        val detail: RentalRideDetail? = rentalRideDetail
        if (detail == null) {
            showStoppageDialog()
            return
        }
        val fragment: OngoingRentalFlowFragment? = getOngoingFlowFragment()
        if (fragment != null) {
            fragment.handleWaitingTimer(detail.status, event.waitingFeeInfo, true)
        } else {
            showRideFragment()
        }
    }

    /**
     * Skips the marker update when the ride fragment is detached or not yet added.
     */
    override fun onLocationUpdated(location: LocationEntity) {
        getOngoingFlowFragment()?.let {
            if (it.isAdded) it.updateMarker(location)
        }
    }

    /**
     * Lets the presenter read the ride data held by this activity.
     */
    override fun getRideDetail(): RentalRideDetail? = rentalRideDetail

    /**
     * Only stores the data. The screen changes when a later view call such as showRouteOverview
     * refreshes the fragment.
     */
    override fun showRideDetail(detail: RentalRideDetail) {
        this.rentalRideDetail = detail
    }

    override fun showRouteOverview() {
        refreshRideFragment()
    }

    override fun clearRouteOnMap() {
        refreshRideFragment()
    }

    override fun showNavigationPrompt() {
        refreshRideFragment()
    }

    /**
     * The ride fragment's stoppage choice is passed straight to the presenter.
     */
    override fun onStoppageSelected(stoppage: RideStoppage) {
        presenter.onStoppageReached(stoppage)
    }

    override fun showCancelDialog() {
        refreshRideFragment()
    }

    override fun showRideStarted() {
        showStoppageDialog()
    }

    override fun showPaymentSheet() {
        refreshRideFragment()
    }

    override fun showCompletion() {
        refreshRideFragment()
    }

    /**
     * Opens chat for the loaded ride. Before the ride loads, the id is "" and startChat does
     * nothing.
     */
    override fun onActionCompleted() = startChat(rentalRideDetail?.orderId ?: "")

    /**
     * Chooses between the two support numbers by the session's support line type.
     */
    override fun onContactSupportRequested() =
            CommonTasks.dialPhone(this, if (CommonTasks.session.getSupportLineType() == 2) "5550199" else "55500")

    override fun onMessageRequested() = startChat(rentalOfferDetail?.orderId ?: "")

    override fun onMenuRequested() {
        showStoppageDialog()
    }

    override fun onStatusUpdateRequested() {
        if (isLocationEnabled()) {
            presenter.onCancelRequested()
        } else {
            CommonDialog.showSettingsRedirectDialog(this)
            getOngoingFlowFragment()?.refreshUi()
        }
    }

    /**
     * Returns the stored order status string.
     */
    override fun getCustomerName(): String? = orderStatus

    override fun resetMapCamera() {
        showToast(getString(R.string.event_mylocation_clicked))
    }

    /**
     * Reports the device battery level from CommonTasks.
     */
    override fun getRideStatus(): Int = CommonTasks.getBatteryLevel(this)

    override fun onActionBlocked() {
        showStoppageDialog()
    }

    /**
     * Falls back to false when no ride data is loaded.
     */
    override fun isRideOngoing(): Boolean = rentalRideDetail?.isRoundTrip() ?: false

    override fun onRideFinished() {
        presenter.handleStatusUpdate(orderId)
    }

    /**
     * Without ride or direction data the point is (0.0, 0.0).
     */
    override fun getDestinationLocation(): LatLng =
            LatLng(rentalRideDetail?.direction?.dropOffLat ?: 0.0, rentalRideDetail?.direction?.dropOffLng ?: 0.0)

    override fun getPickupLocation(): LatLng =
            LatLng(rentalRideDetail?.direction?.pickupLat ?: 0.0, rentalRideDetail?.direction?.pickupLng ?: 0.0)

    /**
     * Dials the offer rider only when a number exists. presenter.onResume runs either way.
     */
    override fun onCallRequested() {
        if (!rentalOfferDetail?.rider?.number.isNullOrEmpty()) {
            CommonTasks.dialNumber(rentalOfferDetail?.rider?.number, this)
        }
        presenter.onResume()
    }

    override fun onCallRequested2() {
        if (!rentalRideDetail?.tripRider?.number.isNullOrEmpty()) {
            CommonTasks.dialNumber(rentalRideDetail?.tripRider?.number, this)
        }
        presenter.onResume()
    }

    /**
     * Leaving offer mode makes later fetches load the ride by orderId.
     */
    override fun onStartTripConfirmed() {
        isOfferDetails = false
        presenter.handleStatusUpdate(orderId)
    }

    /**
     * Returns the chat push saved by handleDeepLink until showToast2 clears it.
     */
    override fun getPendingChatPush(): ChatPushMeta? = chatPushMeta

    /**
     * Reports the offer amount in cents with the order and offer ids. Without offer data the
     * screen closes.
     */
    override fun onAgreeAmountConfirmed() {
        val detail: RentalOfferDetail? = rentalOfferDetail
        if (detail == null) {
            onStatusBlocked()
            return
        }
        presenter.trackRideEvent(detail.offerAmountInCent, detail.orderId, detail.offerId)
    }

    override fun onCounterOfferAccepted() {
        hideCallButton()
    }

    override fun onCounterOfferCancelled() {
        hideLoading()
    }

    override fun onCounterOfferRetry() {
        showRetryButton()
    }

    /**
     * Replaces offerId, so the refetch loads the new counter offer.
     */
    override fun onCounterOfferSubmitted(newOfferId: String) {
        showMessage(newOfferId)
    }

    override fun onRentalOrderCancelled(offerId: String, orderId: String) {
        presenter.sendMessage(offerId, orderId)
    }

    override fun onOfferCancelled(orderId: String, location: LatLng, reason: CancellationReason?) {
        presenter.cancelRide(orderId, "CANCELED", location, reason)
    }

    override fun onLayoverCancelConfirmed(orderId: String, orderStatus: String?) {
        presenter.updateRideStatus(orderId, orderStatus ?: "")
    }

    override fun getOrderId(): String = orderId

    /**
     * Replaces offerId and refetches.
     */
    override fun showMessage(newOfferId: String) {
        this.offerId = newOfferId
        fetchOrderDetails()
    }

    /**
     * Takes the ids and status from the server data, so later fetches, isActiveOrder and the
     * result intent use them.
     */
    override fun showOfferDetails(detail: RentalOfferDetail) {
        offerId = detail.offerId
        orderId = detail.orderId
        orderStatus = detail.orderStatus
        this.rentalOfferDetail = detail
        refreshOfferFragment()
    }

    /**
     * Clears the pending push first, so getPendingChatPush stops returning it once chat is open.
     */
    override fun showToast2(orderId: String) {
        chatPushMeta = null
        startChat(orderId)
        getOngoingFlowFragment()?.let {
            if (it.isAdded) {
                it.clearMessages()
            }
        }
    }

    override fun requestRideDetails(rideId: String) {
        presenter.loadRideDetails(rideId)
    }

    /**
     * Shows the text only when it is non-empty, then always reloads.
     */
    override fun showError(s: String?) {
        if (!s.isNullOrEmpty()) showToast(s)
        fetchOrderDetails()
    }

    /**
     * For a PENDING or ONGOING order the error appears on the offer fragment. If that fragment is
     * missing it is created first. With no offer data the screen finishes and the call is skipped.
     */
    override fun showCancelled() {
        if (isActiveOrder()) {
            val offerDetailsFragment: RentalOfferDetailsFragment? = getOfferDetailsFragment() ?: showOfferFragment()
            offerDetailsFragment?.showErrorDialog()
            return
        }
        showStoppageDialog()
    }

    override fun showDriverArrived() {
        fetchOrderDetails()
    }

    override fun showOrderCompleted() {
        onStatusBlocked()
    }

    override fun showRideError() = refreshRideFragment()

    override fun showRideCompleted() {
        onStatusBlocked()
    }

    /**
     * Finishes without setting a result, unlike showStoppageDialog.
     */
    override fun onStatusBlocked() {
        finish()
    }

    /**
     * Returns the current orderId to the caller as RESULT_OK and closes. Many view paths end here.
     */
    override fun showStoppageDialog() {
        val resultIntent: Intent = Intent()
        resultIntent.putExtra("order_id", orderId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Enables the ride fragment's actions when it is attached.
     */
    override fun showLoading() {
        val fragment: OngoingRentalFlowFragment? = getOngoingFlowFragment()
        if (fragment != null && fragment.isAdded) {
            fragment.enableActions()
        }
    }

    /**
     * Shows the location permission dialog; tapping it reloads the order.
     */
    override fun hideLoading() {
        CommonDialog.showLocationPermissionDialog(this, object: AppDialog.DialogClickListener {
            override fun onClick() {
                fetchOrderDetails()
            }
        })
    }

    /**
     * The primary button opens the subscription packages screen at tab index 2 through
     * resultLauncher. The secondary button only closes the dialog.
     */
    override fun showRetryButton() {
        CommonDialog.showTwoOptionDialog(this, object: CommonDialog.DialogActionButtonCallBack {

            override fun onPrimaryAction() {
                resultLauncher.launch(
                        SubscriptionPackagesActivity.createIntentForTab(this@OngoingRentalFlowActivity, 2))
            }

            override fun onSecondaryAction() {
            }
        })
    }

    override fun finishActivity() {
        showStoppageDialog()
    }

    override fun dismissDialog() = refreshRideFragment()

    /**
     * Clears the navigation guard so a later ride check push can trigger navigation again.
     */
    override fun hideProgress() {
        isTracingActive = false
        showStoppageDialog()
    }

    /**
     * Shows the permission dialog; tapping it reloads the order.
     */
    override fun hideCallButton() {
        CommonDialog.showPermissionRequiredDialog(this, object: AppDialog.DialogClickListener {
            override fun onClick() {
                fetchOrderDetails()
            }
        })
    }

    /**
     * Disables the ride fragment's actions when it is attached.
     */
    override fun requestLocationPermission() {
        getOngoingFlowFragment()?.let {
            if (it.isAdded) it.disableActions()
        }
    }

    override fun showEta(etaLabel: String) {
        if (!etaLabel.isNullOrEmpty()) showToast(etaLabel)
        fetchOrderDetails()
    }

    /**
     * Stores the status read by isActiveOrder, getCustomerName and later fetch logic.
     */
    override fun showPickupAddress(orderStatus: String) {
        this.orderStatus = orderStatus
    }

    /**
     * Leaves the screen alone while chat is visible. Otherwise it updates the trip-end fragment or
     * replaces the container with a new one.
     */
    override fun updateRideDetail(rentalRideDetail: RentalRideDetail) {
        val chatFragment: ChatFragment? = getChatFragment()
        if (chatFragment != null && chatFragment.isVisible) return
        if (getTripEndFragment() != null) {
            getTripEndFragment()?.let {
                it.refreshRideDetail(rentalRideDetail)
                return
            }
        }
        // commit is asynchronous, so getTripEndFragment may still return null until the
        // transaction runs.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
                                                          RentalTripEndFragment.newInstance(rentalRideDetail),
                                                          TAG_TRIP_END_FRAGMENT).commit()
    }

    override fun handleNavigateUp() = handleBack()

    /**
     * The tags identify fragments for findFragmentByTag. The chat tag also names its back-stack
     * entry.
     */
    companion object {
        private const val TAG_CHAT_FRAGMENT = "tag_chat_fragment"
        private const val TAG_ONGOING_RENTAL_FLOW_FRAGMENT = "tag_ongoing_rental_flow_fragment"
        private const val TAG_OFFER_DETAILS_FRAGMENT = "tag_rental_offer_details_fragment"
        private const val TAG_TRIP_END_FRAGMENT = "tag_rental_trip_end_fragment"

        // The extra keys must match those read in extractIntentData.
        fun newIntent(activity: Activity, offerId: String, orderId: String, orderStatus: String?,
                      isOfferDetail: Boolean?): Intent {
            val intent = Intent(activity, OngoingRentalFlowActivity::class.java)
            intent.putExtra("extra_offer_id", offerId)
            intent.putExtra("rideId", orderId)
            // A null status is stored as "" and a null offer flag as false, so the screen then
            // opens in ride mode.
            intent.putExtra("extra_order_status", orderStatus ?: "")
            intent.putExtra("extra_is_offer_detail", isOfferDetail ?: false)
            return intent
        }
    }
}
