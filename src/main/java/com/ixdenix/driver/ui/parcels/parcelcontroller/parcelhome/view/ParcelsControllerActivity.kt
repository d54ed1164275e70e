/*
 * This Android screen runs a driver's parcel delivery, moving between an assigned view and a
 * detail view according to the order status the presenter reports through onParcelUpdated.
 * Fragment callbacks set currentStatus (and previousStatus on cancel) and then call
 * presenter.updateStatus(), and the presenter can read these values through the ParcelView
 * properties. Push events arrive as NotificationEvent objects and mostly lead to a reload. A
 * parcel chat is stacked on top as the only back-stack entry, and a chat push that arrives before
 * the parcel has loaded is held until the next onParcelUpdated. init() must run before
 * readOrderFromIntent(), because it creates the presenter that the later steps use.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ixdenix.chat.data.model.ChatFragmentArgs
import com.ixdenix.chat.ui.chat.view.ParcelChatFragment
import com.ixdenix.chat.ui.events.AnalyticsEvent
import com.ixdenix.chat.ui.events.BackIconEvent
import com.ixdenix.chat.ui.utils.ChatUtils
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.common.data.prefs.OverlayPreferences
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.presentation.parcels.controller.assigned.view.AssignedParcelFragment
import com.ixdenix.driver.presentation.parcels.controller.detail.view.ParcelDetailFragment
import com.ixdenix.driver.presentation.parcels.controller.home.ParcelPresenter
import com.ixdenix.driver.presentation.parcels.controller.home.ParcelView
import com.ixdenix.driver.presentation.parcels.controller.home.di.ParcelPresenterBuilder
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.LocationBaseActivity
import com.ixdenix.driver.ui.parcels.pracelrating.view.ParcelsRatingActivity
import com.ixdenix.driver.utility.DriverUtils
import com.ixdenix.driver.utility.DriverUtils.AppUtils
import com.ixdenix.driver.utility.customview.AlertDialogBuilder
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ParcelsControllerActivity : LocationBaseActivity(), ParcelView, AssignedParcelFragment.Listener,
    ParcelDetailFragment.Listener {

    /**
     * Assigned only in init(), so any presenter call made before onCreate reaches init() would
     * throw.
     */
    private lateinit var presenter: ParcelPresenter
    /**
     * When true, back press clears app state and closes the whole task instead of reloading the
     * parcel.
     */
    private var isAcceptingOrder: Boolean = false
    private var parcelEntity: ParcelEntity? = null
    private var assignedFragment: AssignedParcelFragment? = null
    private var detailFragment: ParcelDetailFragment? = null
    /**
     * Set by a back press and consumed once by the next onParcelUpdated, which shows the
     * active-parcel message.
     */
    private var showActiveParcelWarning: Boolean = false
    /**
     * Once set by a "show_canceled" push, scheduleDelayedRefresh stops posting reloads; no code in
     * this class resets it.
     */
    private var cancelledByNotification: Boolean = false
    private var fromOverlay: Boolean = false
    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * activity, normally the main thread.
     */
    private val handler = Handler()
    private var pendingRunnable: Runnable? = null
    private var pendingChatPush: ChatPushMeta? = null

    /**
     * Written only inside this class; the value "CANCELLED" switches showErrorMessage to a dialog.
     */
    override var currentStatus: String = ""
        private set
    override var previousStatus: String = ""
        private set
    override val driverId: String
        get() = DriverUtils.AppUtils.getDriverId(this)
    /**
     * Evaluates to -1 while no parcel or order is loaded.
     */
    override val parcelId: Long
        get() = parcelEntity?.order?.id ?: -1L

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets the screen appear over the lock screen, wake the device and stay on while the
        // activity is attached.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parcel_controller)
        init()
        readOrderFromIntent()
        handleChatIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        handleChatIntent(intent)
    }

    private fun handleChatIntent(intent: Intent) {
        // Only intents that carry the "form_chat" flag set to true are treated as chat launches.
        if (!intent.getBooleanExtra("form_chat", false)) return

        // Removing the flag makes any later call with this same Intent object return early at the
        // check above.
        intent.removeExtra("form_chat")

        val chatMeta = intent.getParcelableExtra<ChatPushMeta>("chat_push_meta")
        if (chatMeta != null) {
            if (parcelEntity == null) {
                // parcel not loaded yet — save it and open after onParcelUpdated runs
                pendingChatPush = chatMeta
            } else {
                // Only openChatScreen adds to the back stack, so a count of 1 means the chat is
                // already showing.
                if (supportFragmentManager.backStackEntryCount == 1) return // already on chat

                if (chatMeta.orderId == parcelEntity?.order?.orderId) {
                    openChatScreen(chatMeta.orderId)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnalyticsEventFired(event: AnalyticsEvent) {
        // The run block only wraps the call and adds no behaviour of its own.
        run {
            AppUtils.logEvent(
                "Parcels",
                event.eventName
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackIconPressed(event: BackIconEvent) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // With the chat on top, back closes only the chat and leaves the parcel screen open.
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStack()
            return
        }
        // During acceptance the driver leaves the app entirely; otherwise the parcel is reloaded
        // and the reply shows the active-parcel warning.
        if (isAcceptingOrder) {
            DriverUtils.clearAppState()
            finishAffinity()
        } else {
            showActiveParcelWarning = true
            presenter.loadParcel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a queued delayed reload so presenter.loadParcel() cannot run after the view is
        // detached below.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = null
        this.presenter.detachView()
    }

    override fun onResume() {
        super.onResume()

        AppUtils.setCurrentActivity(this)
        DriverUtils.AppUtils.refreshAppState()
        // The data manager keeps the accepted parcel id as a string, and an empty string means
        // nothing is pending.
        val accept_parcel_event = this.presenter.getDataManager().getAcceptedParcelId()

        // The explicit null check is there for Kotlin smart casting; parseLong throws if the
        // stored text is not a whole number.
        if (parcelEntity != null && !TextUtils.isEmpty(accept_parcel_event) && accept_parcel_event != null) {
            onParcelAcceptedSuccess(java.lang.Long.parseLong(accept_parcel_event))
        }
        // The overlay's refresh request is cleared before it is acted on, so it triggers at most
        // one reload.
        if (OverlayPreferences.getInstance(this@ParcelsControllerActivity).isRefreshRequired()) {
            OverlayPreferences.getInstance(this@ParcelsControllerActivity).setRefreshRequired(false)
            if (parcelEntity != null) {
                presenter.loadParcel()
            }
        }
    }

    override fun onFinishRequested() {
        finish()
    }

    override fun onParcelUpdated(parcelEntity: ParcelEntity) {
        if (showActiveParcelWarning) {
            showActiveParcelWarning = false
            showMessageRes(R.string.you_have_an_active_parcel_delivery)
        }

        this.parcelEntity = parcelEntity

        // A null order or any status not listed here changes nothing on screen, although the
        // entity is still stored.
        when (parcelEntity.order?.status) {
            "ASSIGNED" -> showAssignedFragment()
            "ACCEPTED", "PICKED", "STARTED" -> {
                showDetailFragment()

                // open the chat that was requested before the parcel was loaded
                pendingChatPush?.let { meta ->
                    if (meta.orderId == parcelEntity.order?.orderId) {
                        openChatScreen(meta.orderId)
                    }
                }
            }
            "COMPLETED" -> {
                // A completed order hands the entity to the rating screen, and this activity then
                // finishes.
                val intent = Intent(this, ParcelsRatingActivity::class.java)
                intent.putExtra("parcelEntity", parcelEntity)
                if (fromOverlay) {
                    // Screens opened from the overlay are kept out of the recents list.
                    intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                }
                startActivity(intent)
                finish()
            }
            else -> {}
        }

        // This runs after every status, so a chat push saved while the order is ASSIGNED is
        // dropped rather than kept.
        pendingChatPush = null // always clear after consuming
    }

    override fun showErrorMessage(message: String) {
        // Errors show a plain message unless the failed request was a cancellation, which gets its
        // own dialog.
        if ("CANCELLED" != currentStatus) {
            showMessage(message)
        } else {
            val dialogBuilder = AlertDialogBuilder(this@ParcelsControllerActivity).create()
            val view = View.inflate(this@ParcelsControllerActivity, R.layout.dialog_parcel_cancel_failed, null)
            val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
            val dismissView = view.findViewById<TextView>(R.id.tvOkay)
            tvMessage.text = message
            dismissView.setOnClickListener(DismissDialogClickListener(dialogBuilder))
            dialogBuilder.setView(view)
            val window = dialogBuilder.window
            // The transparent window background lets the inflated layout define the dialog's
            // visible shape.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogBuilder.show()
        }
    }

    override fun getParcelEntity(): ParcelEntity? {
        return parcelEntity
    }

    override fun onLocationUpdated(mLocationEntity: LocationEntity?) {
        // Location is forwarded only while the detail fragment is attached.
        if (detailFragment != null && detailFragment!!.isAdded) {
            detailFragment!!.onLocationChanged(mLocationEntity)
        }
    }

    override fun onOrderAccepted() {
        // The status is changed on the local entity only, so the detail fragment can show at once
        // without waiting for a reload.
        parcelEntity?.order?.status = "ACCEPTED"
        showDetailFragment()
    }

    override fun onPickupConfirmed() {
        // finish() only requests closing, so execution continues and the status below is still set
        // and sent.
        if (parcelEntity == null) {
            finish()
        }
        currentStatus = "PICKED"
        this.presenter.updateStatus()
    }

    override fun onParcelPickedUp() {
        parcelEntity?.order?.status = "PICKED"
        showDetailFragment()
    }

    override fun onDeliveryStarted() {
        parcelEntity?.order?.status = "STARTED"
        detailFragment?.showDeliveryStarted()
    }

    override fun onParcelCancelled() {
        // Keeps the status held before cancellation, which the presenter can read through
        // previousStatus.
        previousStatus = currentStatus
        currentStatus = "CANCELLED"
        this.presenter.updateStatus()
    }

    override fun onStatusAccepted() {
        if (parcelEntity == null) {
            finish()
        }
        currentStatus = "ACCEPTED"
        this.presenter.updateStatus()
    }

    override fun onParcelStarted() {
        if (parcelEntity == null) {
            finish()
        }
        currentStatus = "STARTED"
        this.presenter.updateStatus()
    }

    override fun onParcelCompleted() {
        if (parcelEntity == null) {
            finish()
        }
        currentStatus = "COMPLETED"
        this.presenter.updateStatus()
    }

    override fun closeScreen() {
        finish()
    }

    override val isFromOverlay: Boolean
        get() = fromOverlay

    override fun onNotificationEvent(notificationEvent: NotificationEvent) {
        // The first types are matched ignoring case; from "socket_disconnected" onward the match
        // is exact.
        if (notificationEvent.type.equals("show_canceled", ignoreCase = true)) {
            cancelledByNotification = true
            presenter.loadParcel()
        } else if (notificationEvent.type.equals("open_parcels", ignoreCase = true)) {
            presenter.loadParcel()
        } else if (notificationEvent.type.equals("parcel_payment", ignoreCase = true)) {
            presenter.loadParcel()
        } else if (notificationEvent.type.equals("open_food", ignoreCase = true) ||
                notificationEvent.type.equals("open_rides", ignoreCase = true)
        ) {
            finish()
        } else if (notificationEvent.type == "socket_disconnected") {
            val application = DriverApplication.getInstance()
            application?.reconnectSocket()
        } else if (notificationEvent.type == "accept_parcel_success_event") {
            // referenceId must hold a numeric id, because parseLong throws on any other text.
            val parcelId = notificationEvent.referenceId
            if (parcelId != null) {
                onParcelAcceptedSuccess(java.lang.Long.parseLong(parcelId))
            }
        } else if (notificationEvent.type == "accept_parcel_failed_event") {
            hideLoading()
            presenter.loadParcel()
        } else if (notificationEvent.type == "open_chat") {
            // An open chat is refreshed first; the message then goes to the detail fragment only
            // when referenceId equals the loaded orderId.
            handleChatNotification(notificationEvent)
            val pushParcelId = notificationEvent.referenceId
            val currentParcelId = parcelEntity?.order?.orderId
            if (pushParcelId != currentParcelId) return

            val targetFragment = detailFragment
            if (targetFragment != null && targetFragment.isAdded) {
                targetFragment.onChatMessage(
                    notificationEvent.message ?: "",
                    notificationEvent.timestamp
                )
            }
        }
    }

    private fun handleChatNotification(notificationEvent: NotificationEvent) {
        // Updates the chat only when it is the single back-stack entry and can be found by its
        // class-name tag.
        if (supportFragmentManager.backStackEntryCount == 1) {
            val fragment = supportFragmentManager.findFragmentByTag(ParcelChatFragment::class.java.simpleName)
            if (fragment is ParcelChatFragment) {
                // The event's message, timestamp and referenceId fill the chat arguments in this
                // mapping, with empty-string and 0 defaults when they are null.
                val pushParcelId = notificationEvent.message
                val pushPassengerNumber = notificationEvent.timestamp
                val pushParcelName = notificationEvent.referenceId

                val updatedArgs = ChatFragmentArgs(
                    true,
                    pushParcelId ?: "",
                    pushPassengerNumber ?: 0L,
                    ChatUtils.getClientType()
                )
                fragment.updateArgs(updatedArgs, pushParcelName ?: "")
            }
        }
    }

    private fun init() {
        // Builds the presenter from the app component and attaches this activity as its view
        // before any loading starts.
        val builder = ParcelPresenterBuilder.builder()
        builder.appComponent(AppUtils.getAppComponent())
        val `class` = builder.build()
        presenter = `class`.getPresenter()
        this.presenter.attachView(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        }
        AppUtils.initAppState()
        // Only the presence of the extra matters here, not its value, and a launch from the
        // overlay hides it.
        fromOverlay =
            intent.hasExtra("come_from_over_lay")
        if (fromOverlay) {
            DriverUtils.AppUtils.getOverlayManager().hide()
        }
    }

    private fun readOrderFromIntent() {
        if (intent.hasExtra("order_info")) {
            val parcelEntity = intent.getSerializableExtra("order_info") as ParcelEntity
            // With "order_info" and no "IS_ACCEPTING_ORDER", the flag stays true; if
            // "IS_ACCEPTING_ORDER" is true, loading is shown and the flag becomes false until an
            // accept result arrives.
            this.isAcceptingOrder = true
            if (intent.hasExtra("IS_ACCEPTING_ORDER")) {
                if (intent.getBooleanExtra("IS_ACCEPTING_ORDER", false)) {
                    showLoading()
                    isAcceptingOrder = false
                }
            }
            this.presenter.setParcel(parcelEntity)
        } else {
            this.presenter.loadParcel()
        }
    }

    private fun onParcelAcceptedSuccess(parcelId: Long) {
        // The stored id is cleared first so that onResume does not handle the same acceptance
        // again.
        presenter.getDataManager().setAcceptedParcelId("")
        hideLoading()
        // For example, parcelId 42 with a loaded order.id of 42 reloads the accepted parcel; any
        // other case, or no order loaded, triggers a full load.
        if (parcelEntity != null && parcelEntity!!.order != null &&
            parcelId == parcelEntity!!.order?.id
        ) {
            presenter.reloadAcceptedParcel()
        } else {
            presenter.loadParcel()
        }
    }

    private fun showAssignedFragment() {
        if (parcelEntity == null) return

        // The assigned fragment is created once; later updates reach it only while it is added.
        if (assignedFragment == null) {
            attachFragment(
                parcelEntity!!,
                AssignedParcelFragment().also { assignedFragment = it })
        } else if (assignedFragment!!.isAdded) {
            assignedFragment!!.updateParcel(parcelEntity!!)
        }
    }

    private fun showDetailFragment() {
        if (parcelEntity == null) return

        // Unlike the assigned fragment, an existing detail fragment is rebound without checking
        // isAdded.
        if (detailFragment == null) {
            attachFragment(
                parcelEntity!!,
                ParcelDetailFragment().also { detailFragment = it })
        } else {
            detailFragment!!.bindParcel(parcelEntity!!)
        }
    }

    private fun attachFragment(
        parcelEntity: ParcelEntity,
        fragment: Fragment,
    ) {
        val bundle = Bundle()
        bundle.putSerializable("parcelEntity", parcelEntity)
        fragment.arguments = bundle
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace is not added to the back stack, so back-stack counts elsewhere reflect only the
        // chat.
        fragmentTransaction.replace(R.id.root_layout, fragment)
        fragmentTransaction.commit()
    }

    override fun scheduleDelayedRefresh() {
        // After a cancellation push no more delayed reloads are scheduled.
        if (cancelledByNotification) return

        // Calls close together collapse into one reload: two calls 200 ms apart run loadParcel
        // once, 500 ms after the second call.
        pendingRunnable?.let { handler.removeCallbacks(it) }
        pendingRunnable = Runnable { presenter.loadParcel() }
        handler.postDelayed(pendingRunnable!!, 500)
    }

    override fun resetChatState() {
        AppUtils.getAppComponent().getChatNotifier().reset()
        detailFragment?.resetChat()
    }

    private fun openChatScreen(parcelId: String?) {
        // A null or empty order id opens no chat.
        if (parcelId.isNullOrEmpty()) return

        val config = ChatConfig(
            AppUtils.getDriverId(this),
            parcelId,
            ChatUtils.getClientType(),
            AppUtils.getAuthToken(),
            false,
            presenter.getDataManager().getChatToken()
        )

        val transaction = supportFragmentManager.beginTransaction()
        // add keeps the parcel fragment beneath the chat, and addToBackStack makes back pop the
        // chat and sets the count to 1 that other methods check.
        transaction.add(
            R.id.root_layout,
            ParcelChatFragment.newInstance(config),
            ParcelChatFragment::class.java.simpleName
        )
        transaction.addToBackStack(ParcelChatFragment::class.java.simpleName)
        transaction.commit()
    }

    override fun openChatForParcel() {
        val parcelId = parcelEntity?.order?.orderId
        openChatScreen(parcelId)
    }

    companion object {
        /**
         * Closes the given dialog when its okay view is clicked.
         */
        private class DismissDialogClickListener(private val dialog: AlertDialog) :
            View.OnClickListener {

            override fun onClick(v: View) {
                dialog.dismiss()
            }
        }
    }
}
