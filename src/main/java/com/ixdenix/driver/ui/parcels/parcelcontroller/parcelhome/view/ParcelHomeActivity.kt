/*
 * Runs the driver's screen for one parcel order. The presenter loads the parcel, and
 * showParcelDetails then picks the screen by status: the accept fragment for ASSIGNED, the ongoing
 * fragment for ACCEPTED, PICKED or STARTED, and the rating activity for COMPLETED. Driver actions
 * come in from the fragments through the listener interfaces. Each one records the requested
 * status in currentStatus, which is exposed as parcelStatus, and then asks the presenter to
 * update, and the presenter answers through the show* callbacks. Push events refresh the parcel,
 * close the screen or feed the chat. Chat requests that arrive before the parcel loads wait in
 * pendingChatMeta.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.LocationBaseActivity
import com.ixdenix.driver.ui.parcels.parcelcontroller.acceptparcel.view.AcceptParcelFragment
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.view.ParcelCancellationBottomSheet
import com.ixdenix.driver.ui.parcels.parcelcontroller.ongoingparcel.view.OngoingParcelFragment
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.ParcelHomeContract
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.di.DaggerParcelsControllerComponent
import com.ixdenix.driver.ui.parcels.pracelrating.view.ParcelsRatingActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.SimpleChatViewListener
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.presentation.chat.view.ChatFragment
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig

class ParcelHomeActivity : LocationBaseActivity(), ParcelHomeContract.ParcelHomeView, AcceptParcelFragment.OnAcceptParcelInteractionLister, OngoingParcelFragment.OnOngoingParcelInteractionLister {

    /**
     * Built and attached in initPresenter, which onCreate calls before any other presenter use,
     * since lateinit access before that throws.
     */
    private lateinit var mPresenter: ParcelHomeContract.ParcelHomePresenter
    /**
     * True only when opened with the overlay extra and no order id; then back closes the whole
     * task instead of refreshing.
     */
    private var isOverlayFlow = false
    /**
     * Stays null until the first showParcelDetails; show methods return early while it is null.
     */
    private var parcelEntity: ParcelEntity? = null
    /**
     * Created once; later parcel updates go through setParcelEntity instead of a new fragment.
     */
    private var acceptFragment: AcceptParcelFragment? = null
    private var ongoingFragment: OngoingParcelFragment? = null
    /**
     * Set by handleBack; the next showParcelDetails shows a message and clears it.
     */
    private var isExitPending = false
    /**
     * Set by a cancel push so onParcelTimeout schedules nothing until showParcelDetails clears it.
     */
    private var isRefreshPending = false
    /**
     * Unlike isOverlayFlow, this keeps its value once an order id was found, and it marks the
     * rating activity as excluded from recents.
     */
    private var cameFromOverlay = false
    /**
     * Holds at most one delayed refresh; each timeout replaces it and onDestroy removes it.
     */
    private var pendingRefresh: Runnable? = null
    private var pendingChatMeta: ChatPushMeta? = null
    /**
     * Status the driver just asked for, such as "STARTED"; the value "CANCELLED" also makes
     * showErrorMessage use a dialog.
     */
    private var currentStatus: String = ""
    private var previousStatus: String = ""
    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * One listener shared by newly opened chats and by a ChatFragment found again in restoreChat.
     */
    private val chatListener: SimpleChatViewListener by lazy {
        object : SimpleChatViewListener() {
            override fun onLinkClicked(eventName: String) {
                CommonTasks.trackChatEvent("Parcels", eventName)
            }

            /**
             * Goes through the dispatcher callback to handleBack, which pops the chat while it is
             * the single back stack entry.
             */
            override fun onChatClosed() {
                onBackPressed()
            }
        }
    }

    private fun initPresenter() {
        mPresenter = DaggerParcelsControllerComponent
                .builder()
                .setDriverAppComponent(CommonTasks.getAppComponent())
                .build()
                .getPresenter()

        mPresenter.attachView(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.appColorPrimary)

        // A ChatFragment already present under its tag gets this activity's listener again.
        restoreChat()
    }

    private fun handleBack() {
        // Only openChat adds to the back stack, so a count of 1 means the chat is showing and back
        // just closes it.
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            if (isOverlayFlow) {
                CommonTasks.clearNotificationsAndSound()
                finishAffinity()
            } else {
                // Reload the parcel; a message is shown once it arrives
                isExitPending = true
                // showParcelDetails sees isExitPending and shows the message.
                mPresenter.refreshParcel()
            }
        }
    }

    /**
     * Acts only on the "form_chat" flag and removes it so the same intent is not handled twice.
     * Without meta it stops. Before the parcel is loaded the meta is kept for showParcelDetails.
     * It is ignored while a chat is open, and it opens a chat only for the current order.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra("form_chat", false)) {
            intent.removeExtra("form_chat")
            val meta = intent.getParcelableExtra<ChatPushMeta>("chat_push_meta")
                    ?: return

            if (parcelEntity == null) {
                pendingChatMeta = meta
                return
            }

            if (supportFragmentManager.backStackEntryCount == 1) return
            if (meta.orderId == parcelEntity?.parcel?.orderId) {
                openChat(meta.orderId)
            }
        }
    }

    /**
     * Example: the overlay extra with order_id "123" clears isOverlayFlow and accepts order 123
     * with no refresh; the overlay extra with no order id keeps isOverlayFlow true and refreshes.
     */
    private fun loadParcelFromIntent() {
        cameFromOverlay = intent.hasExtra("come_from_over_lay")
        if (cameFromOverlay) {
            isOverlayFlow = true
            val orderId = intent.getStringExtra("order_id")
            if (!orderId.isNullOrEmpty()) {
                isOverlayFlow = false
                CommonTasks.clearNotificationsAndSound()
                mPresenter.acceptParcel(orderId.toLong())

                return
            }
        }
        mPresenter.refreshParcel()
    }

    private fun dispatchChatMessage(event: NotificationEvent) {
        // Forwards only while the chat is open and found by tag; a missing type or message becomes
        // "" and a missing timestamp becomes 0.
        if (supportFragmentManager.backStackEntryCount != 1) return
        val fragment = supportFragmentManager.findFragmentByTag(ChatFragment::class.java.simpleName) as? ChatFragment
                ?: return
        val msg = ChatMessage(true, event.type ?: "", event.timestamp ?: 0L, "parcel", false)
        fragment.onMessageReceived(msg, event.message ?: "")
    }

    /**
     * Passes the parcel as the "parcelEntity" argument and replaces the container without adding
     * to the back stack, so back never returns to a previous parcel fragment.
     */
    private fun showFragment(parcel: ParcelEntity, fragment: Fragment) {
        val bundle = Bundle()
        bundle.putSerializable("parcelEntity", parcel)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
    }

    private fun showAcceptFragment() {
        val parcel = parcelEntity ?: return
        val fragment = acceptFragment
        if (fragment != null) {
            // Updates only an added fragment; a detached one keeps its old parcel.
            if (fragment.isAdded) fragment.setParcelEntity(parcel)
        } else {
            acceptFragment = AcceptParcelFragment()
            showFragment(parcel, acceptFragment!!)
        }
    }

    private fun showCancelSheet() {
        val sheet = ParcelCancellationBottomSheet.newInstance(object : ParcelCancellationBottomSheet.CancellationReasonCallback {
            override fun onReasonSelected(cancellationReason: CancellationReason?) {
                previousStatus = currentStatus
                currentStatus = "CANCELLED"
                mPresenter.cancelParcel(cancellationReason)
            }

            // Cancels with no reason and leaves currentStatus as it was, so a later error appears
            // as a toast unless the status was already "CANCELLED".
            override fun onLoadFailed() {
                mPresenter.cancelParcel(null)
            }
        })
        sheet.show(supportFragmentManager, sheet.tag)
    }

    private fun showOngoingFragment() {
        val parcel = parcelEntity ?: return
        val fragment = ongoingFragment
        if (fragment != null) {
            // Unlike showAcceptFragment, this updates the fragment without an isAdded check.
            fragment.setParcelEntity(parcel)
        } else {
            ongoingFragment = OngoingParcelFragment()
            showFragment(parcel, ongoingFragment!!)
        }
    }

    private fun dismissDialog(alertDialog: AlertDialog, view: View) = alertDialog.dismiss()

    private fun openChat(orderId: String) {
        // An empty id, for example with no parcel loaded, opens nothing.
        if (orderId.isEmpty()) return

        val config = ChatConfig(
                CommonTasks.getDeviceId(this) ?: "", orderId,
                "parcel", CommonTasks.getLocale(),
                false, null, null, null, null,
                CommonTasks.getRemoteConfigService().isPhoneStatePermissionEnabled()
        )

        val fragment = IxdenixConnect.createChatFragment(config, chatListener)
        // The chat is added over the parcel fragment under its class-name tag and put on the back
        // stack; handleBack, handleIntent and dispatchChatMessage all depend on that tag and
        // entry.
        supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, ChatFragment::class.java.simpleName)
                .addToBackStack(ChatFragment::class.java.simpleName)
                .commit()
    }

    private fun restoreChat() {
        val fragment = supportFragmentManager.findFragmentByTag(ChatFragment::class.java.simpleName) as ChatFragment?
        fragment?.setChatViewListener(chatListener)
    }

    /**
     * Run after loadParcelFromIntent has read them, so later reads of this intent do not repeat
     * the accept.
     */
    private fun clearIntentExtras() {
        intent.removeExtra("order_id")
        intent.removeExtra("come_from_over_lay")
    }

    override fun showLoadError() = finish()

    override fun onParcelStarted() {
        if (parcelEntity == null) {
            finish()
        }
        // The presenter reads this through parcelStatus when it updates.
        currentStatus = "STARTED"
        mPresenter.updateParcelStatus()
    }

    /**
     * Debounces refreshes: each timeout cancels the earlier one and schedules a new one 500 ms
     * later, so three timeouts within 500 ms give a single refresh.
     */
    override fun onParcelTimeout() {
        if (isRefreshPending) return
        pendingRefresh?.let { handler.removeCallbacks(it) }
        pendingRefresh = Runnable { mPresenter.refreshParcel() }
        handler.postDelayed(pendingRefresh!!, 500L)
    }

    override val parcelStatus: String
        get() = currentStatus

    override fun showParcelCompleted() {
        ongoingFragment?.showCompleted()
    }

    override fun showParcelStarted() {
        // Keeps the cached entity in line with the server state before the fragment redraws.
        parcelEntity?.parcel?.parcelStatus = "STARTED"
        ongoingFragment?.showStarted()
    }

    override fun onMessageClicked() {
        openChat(parcelEntity?.parcel?.orderId ?: "")
    }

    override fun showParcelAccepted() {
        parcelEntity?.parcel?.parcelStatus = "ACCEPTED"
        // Replaces the accept fragment with the ongoing one, since showFragment uses replace.
        showOngoingFragment()
        CommonTasks.clearNotificationsAndSound()
    }

    override fun handleNavigateUp() = handleBack()

    override fun onCancelClicked() = showCancelSheet()

    override fun onParcelPickedUp() {
        if (parcelEntity == null)
            finish()
        currentStatus = "PICKED"
        mPresenter.updateParcelStatus()
    }

    override fun onParcelCompleted() {
        if (parcelEntity == null)
            finish()
        currentStatus = "COMPLETED"
        mPresenter.updateParcelStatus()
    }

    override val parcelId: Long
        get() = parcelEntity?.parcel?.id ?: -1L

    override fun onLocationUpdated(location: LocationEntity) {
        val fragment = ongoingFragment
        // Location goes only to an ongoing fragment that is added; the accept screen gets none.
        if (fragment != null && fragment.isAdded)
            ongoingFragment?.updateLocation(location)
    }

    override fun showParcelCancelled() = finish()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.apply {
            // Keeps the screen on and shows this screen over the lock screen, so an incoming order
            // is visible on a locked device.
            addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parcel_home)
        // The order matters: the presenter must exist before loading, and the extras are read
        // before clearIntentExtras removes them.
        initPresenter()
        loadParcelFromIntent()
        handleIntent(intent)
        clearIntentExtras()

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    override fun onDestroy() {
        // Removes the queued refresh so it cannot reach the presenter after detachView.
        super.onDestroy()
        pendingRefresh?.let {
            handler.removeCallbacks(it)
            pendingRefresh = null
        }
        mPresenter.detachView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent is checked only for chat; its order_id and overlay extras are not read.
        handleIntent(intent)
    }

    override fun onNotificationEvent(event: NotificationEvent) {
        when {
            PushAction.matchesParcelCancel(event.title) -> {
                // Blocks timeout refreshes until this refresh delivers parcel details.
                isRefreshPending = true
                mPresenter.refreshParcel()
            }

            PushAction.matchesParcelOpen(event.title) -> {
                mPresenter.refreshParcel()
            }

            PushAction.matchesParcelPayment(event.title) -> {
                mPresenter.refreshParcel()
            }

            // A food or ride order taking over closes this screen.
            PushAction.matchesFoodOpen(event.title)
                    || PushAction.matchesRideOpen(event.title)
                    || PushAction.matchesFoodOrderAccepted(event.title) -> {
                finish()
            }

            PushAction.matchesSocketDisconnected(event.title) -> {
                DriverApplication.getInstance()?.disconnectSocket()
            }

            PushAction.matchesChatOpen(event.title) -> {
                dispatchChatMessage(event)
                // event.message is compared with the order id here, and dispatchChatMessage above
                // also passes it on as the message text.
                if (event.message == parcelEntity?.parcel?.orderId) {
                    val fragment = ongoingFragment
                    if (fragment != null && fragment.isAdded)
                        ongoingFragment?.showChatMessage(event.type ?: "", event.timestamp)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CommonTasks.getEventTracker()
                .logEvent(ParcelHomeActivity::class.java.simpleName, "onResume")
        CommonTasks.ensureLocationService(this)
        CommonTasks.refreshAppState()

        // Refreshes only when a push marked the data stale and a parcel is already loaded; the
        // flag is cleared either way.
        if (CommonTasks.getSession().isParcelDataUpdateRequiredFromPush() && parcelEntity != null) {
            mPresenter.refreshParcel()
        }
        CommonTasks.getSession().setParcelDataUpdateRequiredFromPush(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything super wrote, fragment state included, so a
        // recreated activity starts from the intent again.
        outState.clear()
    }

    /**
     * The driver declined in the accept fragment; "CANCELLED" makes any resulting error appear as
     * a dialog.
     */
    override fun onParcelRejected() {
        currentStatus = "CANCELLED"
        mPresenter.cancelParcel(null)
    }

    override fun showErrorMessage(message: String) {
        // A toast for ordinary errors; a modal dialog with a close button only when the error
        // follows a cancel or reject.
        if (currentStatus != "CANCELLED") {
            showToast(message)
            return
        }

        val builder = CustomDialogFontFamily(this)
        val dialog: AlertDialog = builder.create()
        val view = View.inflate(this, R.layout.parcel_deliveryman_reject_dialog, null)
        val tvReason = view.findViewById<TextView>(R.id.tv_reject_dialog_msg)
        val tvClose = view.findViewById<TextView>(R.id.tv_close_button)

        tvReason.text = message
        tvClose.setOnClickListener { view -> dismissDialog(dialog, view) }

        dialog.setView(view)
        // A transparent window background lets the inflated layout draw its own shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun onParcelAccepted() {
        if (parcelEntity == null) {
            finish()
        }
        currentStatus = "ACCEPTED"
        mPresenter.updateParcelStatus()
    }

    override fun showParcelPicked() {
        parcelEntity?.parcel?.parcelStatus = "PICKED"
        showOngoingFragment()
    }

    /**
     * Example: for status "PICKED" with pendingChatMeta for the same order, the ongoing fragment
     * shows, the chat opens, and the meta is cleared. For "ASSIGNED", or any status not listed,
     * the pending meta is dropped without opening a chat.
     */
    override fun showParcelDetails(parcelEntity: ParcelEntity) {
        if (isExitPending) {
            isExitPending = false
            showMessageRes(R.string.ramen_login_password_reset_info_message)
        }
        this.parcelEntity = parcelEntity
        isRefreshPending = false
        when (parcelEntity.parcel.parcelStatus) {
            "ASSIGNED" -> {
                showAcceptFragment()
                pendingChatMeta = null
            }
            "ACCEPTED",
            "PICKED",
            "STARTED",
            -> {
                showOngoingFragment()
                if (pendingChatMeta?.orderId == parcelEntity.parcel.orderId) {
                    openChat(pendingChatMeta?.orderId ?: "")
                }
                pendingChatMeta = null
            }

            "COMPLETED" -> {
                val intent = Intent(this, ParcelsRatingActivity::class.java)
                intent.putExtra("parcelEntity", parcelEntity)
                // Keeps a rating screen reached from the overlay out of the recent apps list.
                if (cameFromOverlay)
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(intent)
                finish()
                pendingChatMeta = null
            }
            else -> pendingChatMeta = null
        }
    }
}
