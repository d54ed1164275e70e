/*
 * Runs the food-delivery screen for a driver as an activity that acts as the view for a presenter
 * built through Dagger, swapping accept, ongoing, rating, order-place and chat fragments inside
 * one content container by tag. Presenter callbacks such as showRetry, hideRetry,
 * showOrderCompleted, showDuePayment and showUnavailableItems decide which fragment is shown,
 * while FragmentEventListener turns fragment taps into confirmation dialogs and presenter calls.
 * Shared state (activeOrder, foodOrders, isBatchMode and the back stack) ties these paths
 * together, and navigateBack works through the popup, the back stack, the "orderList" fragment and
 * then either finishes the task or reloads. With more than one active order, a draggable FAB shows
 * a badge and, when lifted, opens a popup list over a dim overlay from which another order can be
 * picked. onCreate must run initPresenter before processIntent, because the overlay flag read
 * there drives the launch decision.
 */
package com.ixdenix.driver.ui.foods.foodhome.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.model.DuePaymentData
import com.ixdenix.driver.databinding.ActivityFoodHomeBinding
import com.ixdenix.driver.domain.entity.DriverLiveChatConfig
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.LocationBaseActivity
import com.ixdenix.driver.ui.foods.foodhome.FoodControllerContract
import com.ixdenix.driver.ui.foods.foodhome.FoodOrderFragmentCallback
import com.ixdenix.driver.ui.foods.foodhome.di.DaggerFoodHomeComponent
import com.ixdenix.driver.ui.foods.foodhome.di.FoodHomeModule
import com.ixdenix.driver.ui.foods.orderplace.view.FoodOrderPlaceFragment
import com.ixdenix.driver.ui.foods.rating.view.FoodRatingFragment
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.GoogleNavigationUtil
import com.ixdenix.driver.utility.SimpleChatViewListener
import com.ixdenix.driver.utility.contactsheet.SelectContactOptionBottomSheet
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.presentation.chat.view.ChatFragment
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig

import java.util.TimerTask

class FoodHomeActivity : LocationBaseActivity(), FoodControllerContract.FoodHomeView {

    /**
     * Inflated lazily on first access; onCreate touches it in setContentView, so every later use
     * sees the same view tree.
     */
    private val binding: ActivityFoodHomeBinding by lazy {
        ActivityFoodHomeBinding.inflate(layoutInflater)
    }
    /**
     * Defaults to 1 and changes only through updateProgress (also called from selectOrder); read
     * back through getSelectedIndex.
     */
    private var selectedIndex: Int = 1
    private var density = 0f
    /**
     * The order every screen binds to. It stays null until the presenter delivers one through
     * showActiveOrder, and selectOrder or the order-place callbacks can replace it. Most readers
     * use safe calls, so a null order turns tracking ids into null and chat ids into "".
     */
    private var activeOrder: ActiveFoodOrder? = null
    /**
     * Becomes true only for an overlay launch without an order_id; navigateBack then finishes the
     * whole task instead of reloading.
     */
    private var isRootLaunch = false
    /**
     * Taken from the message of a "check_food" notification and handed to the presenter through
     * getOrderId.
     */
    private var orderId: String? = null
    /**
     * Filled from a chat push intent and exposed through getChatPushMeta; showMessage resets it to
     * null, so each meta is consumed by at most one chat opening.
     */
    private var chatPushMeta: ChatPushMeta? = null
    /**
     * handler and runnable hold the last delayed reload posted by onTimeOut so that onDestroy can
     * cancel it; each new timeout overwrites both.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Set when back triggers a reload, so that showActiveOrder shows the "loaded" message once and
     * then clears it.
     */
    private var waitingForOrder = false
    /**
     * True when the launching intent carries the overlay extra at all, whatever its value; it is
     * also passed on to the rating fragment.
     */
    private var comeFromOverlay = false
    /**
     * Orders listed in the batch popup; it is replaced only when the presenter reports more than
     * one order.
     */
    private var foodOrders = arrayListOf<ActiveFoodOrder>()
    /**
     * Only ever set to true, by startChatFragment when more than one order exists; navigateBack
     * then makes the FAB visible again after chat is left.
     */
    private var isBatchMode = false
    private var overlayView: ImageView? = null
    private var popupWindow: PopupWindow? = null
    private lateinit var presenter: FoodControllerContract.FoodHomePresenter
    /**
     * Set by showRetry while the popup is open; the next multi-order showUnavailableItems consumes
     * it to animate the FAB out.
     */
    private var pendingBatchRefresh = false
    /**
     * Guards setupFabListener so the FAB widget is attached only once per activity.
     */
    private var fabInitialized = false

    /**
     * One lazily built listener shared by every chat fragment; closing the chat is routed through
     * navigateBack, so it behaves exactly like pressing back.
     */
    private val chatListener by lazy {
        object : SimpleChatViewListener() {
            override fun onLinkClicked(eventName: String) {
                CommonTasks.trackChatEvent("Food", eventName)
            }

            override fun onChatClosed() {
                navigateBack()
            }
        }
    }

    /**
     * Builds the Dagger component on top of the app component and attaches this view before any
     * presenter call is made. Every later presenter use depends on this having run first in
     * onCreate.
     */
    private fun initPresenter() {
        presenter = DaggerFoodHomeComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .foodHomeModule(FoodHomeModule())
            .build()
            .presenter

        presenter.attachView(this)

        comeFromOverlay = intent.hasExtra("come_from_over_lay")
    }

    /**
     * Creates the full-screen dimming layer only once; later calls do nothing until removeOverlay
     * clears the field. Its elevation lifts it above sibling content. A tap restores the FAB, and
     * the widget's onRestore then hides the layer and dismisses the popup. The layer is added
     * hidden and only shown once the popup appears.
     */
    private fun addOverlay() {
        if (overlayView == null) {
            overlayView = ImageView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(context.getColorCompat(R.color.black_85))
                ViewCompat.setElevation(this, resources.getDimensionPixelSize(R.dimen.normal).toFloat())

                setOnClickListener {
                    binding.fabWidget.restorePosition()
                }

                hideView(this)
                binding.contentContainer.addView(this)
            }
        }
    }

    /**
     * An empty id does nothing, which is what happens when onChatClick finds no tracking id. Only
     * this method adds back-stack entries, so a single existing entry is an earlier chat; it is
     * popped so the new chat replaces it instead of stacking on top.
     */
    private fun startChatFragment(orderId: String) {
        if (orderId.isEmpty()) return
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStack()
        }

        // More than one order switches on batch mode. The FAB is hidden while chat covers the
        // screen, and navigateBack shows it again.
        if (foodOrders.size > 1) isBatchMode = true
        hideView(binding.fabWidget)

        // A null device id becomes an empty string. The note and its timestamp come from the
        // active order, so both carry nulls through when there is no order.
        val chatConfig = ChatConfig(
            deviceId = CommonTasks.getDeviceId(this) ?: "",
            orderId = orderId,
            serviceType = "food",
            language = CommonTasks.getLocale(),
            isUserApp = false,
            additionalNote = activeOrder?.additionalInfo,
            additionalNoteTime = CommonTasks.parseUtcMillis(activeOrder?.createdAt),
            isPhoneStatePermissionEnabled = CommonTasks.getRemoteConfigService().isPhoneStatePermissionEnabled()
        )

        // The fragment is added on top of the current content, not swapped in, and it is tagged
        // and pushed with the ChatFragment simple name. That lets getChatFragment find it and lets
        // back pop it.
        val fragment = IxdenixConnect.createChatFragment(config = chatConfig, listener = getChatListener())
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.content_container,
                fragment,
                ChatFragment::class.java.simpleName
            )
            .addToBackStack(ChatFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Re-binds the shared listener to a chat fragment already held by the manager; if there is
     * none, nothing happens.
     */
    private fun refreshChatFragment() {
        (getChatFragment() as? ChatFragment)?.setChatViewListener(getChatListener())
    }

    /**
     * Logs the call preference first, then decides. If calls are disabled and the order is not yet
     * "PICKED_UP", only a notice with the customer's name is shown. Otherwise the customer's
     * number is dialled. For example, canPhoneCall=false with status "PICKED_UP" still dials.
     */
    private fun processOrderStatus(order: ActiveFoodOrder) {
        CommonTasks.getFoodEventHelper().trackPreferenceChanged(
            order.features.canPhoneCall,
            order.status,
            order.orderId
        )

        if (!order.features.canPhoneCall && order.status != "PICKED_UP") {
            CommonDialog.showSnackLikeDialog(
                this,
                order.foodUser.name,
                resources.getString(R.string.group_call_message)
            )
        } else {
            CommonTasks.dialPhone(this, order.foodUser.getPhoneNumber())
        }
    }

    /**
     * Runs after onCreate has consumed the launch extras, so later reads of this same intent no
     * longer see the order id or the overlay flag.
     */
    private fun clearIntentExtras() {
        intent?.apply {
            removeExtra("order_id")
            removeExtra("come_from_over_lay")
        }
    }

    private fun getChatFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag(ChatFragment::class.java.simpleName)
    }

    private fun getAcceptFragment(): FoodAcceptNewFragment? {
        return supportFragmentManager.findFragmentByTag("accept") as? FoodAcceptNewFragment
    }

    /**
     * Returns null while there is no active order, so the popup list gets no adapter. Picking a
     * row first restores the FAB, which closes the popup, and then switches orders. A contact
     * request with an empty phone number is ignored; otherwise a bottom sheet offers chat by
     * trackingId (first option) or the call path through processOrderStatus (second option).
     */
    private fun getFoodAdapter(): FoodBatchAdapter? {
        val order = getActiveOrder() ?: return null

        return FoodBatchAdapter(
            foodOrders,
            order,
            object : FoodBatchAdapter.BatchOrderSelectionCallback {
                override fun onOrderSelected(order: ActiveFoodOrder, index: Int) {
                    binding.fabWidget.restorePosition()
                    selectOrder(order, index)
                }

                override fun onContactRequested(
                    order: ActiveFoodOrder,
                    phone: String,
                    isProfile: Boolean?
                ) {
                    if (!phone.isNullOrEmpty()) {
                        SelectContactOptionBottomSheet.newInstance()
                            .apply {
                                // show is called before the callback is set, but both act on the
                                // same sheet instance, so the callback is in place before the user
                                // can pick an option.
                                show(supportFragmentManager, tag)
                                setContactOptionCallBack(object :
                                    SelectContactOptionBottomSheet.ContactOptionCallBack {
                                    override fun onFirstOption() {
                                        binding.fabWidget.restorePosition()
                                        startChatFragment(order.trackingId)
                                    }

                                    override fun onSecondOption() {
                                        binding.fabWidget.restorePosition()
                                        processOrderStatus(order)
                                    }
                                })
                            }
                    }
                }
            })
    }

    private fun getOngoingFragment(): OngoingFoodOrderFragment? {
        return supportFragmentManager.findFragmentByTag("ongoing") as? OngoingFoodOrderFragment
    }

    /**
     * Creates a new instance on every call, holding the current activeOrder, the presenter's quest
     * status and a fresh FragmentEventListener.
     */
    private fun createOngoingFragment(): OngoingFoodOrderFragment {
        return OngoingFoodOrderFragment.newInstance(
            order = activeOrder,
            questStatus = presenter.getOrderQuestStatus(),
            callback = FragmentEventListener()
        )
    }

    private fun getChatListener(): SimpleChatViewListener {
        return chatListener
    }

    /**
     * Works through a fixed order of steps and stops at the first one that applies: an open popup,
     * then the back stack, then the "orderList" fragment, then either leaving or reloading.
     */
    private fun navigateBack() {
        if (popupWindow?.isShowing == true) {
            binding.fabWidget.restorePosition()
            return
        }
        if (supportFragmentManager.backStackEntryCount > 0) {
            // popBackStack is asynchronous, so the count read right after it is still the old one.
            // A value of 1 here therefore means the chat just popped was the only entry, and batch
            // mode brings the FAB back.
            supportFragmentManager.popBackStack()
            if (supportFragmentManager.backStackEntryCount == 1 && isBatchMode) {
                binding.fabWidget.visibility = View.VISIBLE
            }
            return
        }

        // This is reached only with an empty back stack; batch mode shows the FAB again before the
        // remaining steps run.
        if (supportFragmentManager.backStackEntryCount == 0 && isBatchMode) {
            binding.fabWidget.visibility = View.VISIBLE
        }

        // The order-place fragment is added without a back-stack entry, so back has to remove it
        // by tag.
        val orderListFragment = supportFragmentManager.findFragmentByTag("orderList")
        if (orderListFragment != null && orderListFragment.isVisible) {
            supportFragmentManager
                .beginTransaction()
                .remove(orderListFragment)
                .commit()
            return
        }

        // A root overlay launch clears notifications and closes every activity in the task.
        // Otherwise the order is reloaded, and waitingForOrder makes showActiveOrder report the
        // result.
        if (isRootLaunch) {
            CommonTasks.clearNotificationsAndSound()
            finishAffinity()
        } else {
            waitingForOrder = true
            presenter.loadOrderDetails()
        }
    }

    /**
     * Acts only when the "form_chat" flag is true, and removes the flag so handling the same
     * intent again does nothing. The meta is kept for the presenter through getChatPushMeta.
     */
    private fun handleChatIntent(intent: Intent) {
        if (intent.getBooleanExtra("form_chat", false)) {
            intent.removeExtra("form_chat")
            chatPushMeta = intent.getParcelableExtra("chat_push_meta")

            // Only remove current chat fragment if a new chat is opening
            if (activeOrder?.trackingId != chatPushMeta?.orderId && supportFragmentManager.backStackEntryCount == 1) {
                // The immediate pop removes the old chat before onCreate or onNewIntent continue,
                // so a later startChatFragment sees an empty back stack.
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * An overlay launch first assumes a root launch. If it carries an order id, it is no longer
     * root: notifications are cleared, the presenter's cancelOrder receives the id, an event is
     * tracked, and the usual order load is skipped. Every other launch simply loads order details.
     */
    private fun processIntent() {
        if (comeFromOverlay) {
            val paramOrderId = intent.getStringExtra("order_id")
            isRootLaunch = true
            if (!paramOrderId.isNullOrEmpty()) {
                isRootLaunch = false
                CommonTasks.clearNotificationsAndSound()
                presenter.cancelOrder(paramOrderId)
                CommonTasks.getFoodEventHelper()
                    .trackShareSent(activeOrder?.orderId, activeOrder?.paymentMode)
                return
            }
        }
        presenter.loadOrderDetails()
    }

    /**
     * With no cart message, the view is hidden whatever the status. Otherwise it is hidden first,
     * given the text, and shown only for the two known statuses: orange warning styling for
     * "CART_UPDATE_INIT" and green success styling for "CART_UPDATED". For example, a message with
     * status "PICKED_UP" stays hidden.
     */
    private fun updateCartInfoView(textView: TextView, status: String?) {
        if (activeOrder?.updateCartMessage.isNullOrEmpty()) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.GONE
        textView.text = activeOrder?.updateCartMessage
        when (status) {
            "CART_UPDATE_INIT" -> {
                textView.visibility = View.VISIBLE

                CommonTasks.tintCompoundDrawables(
                    textView,
                    ContextCompat.getColor(this, R.color.warning_orange)
                )
                textView.background = ContextCompat.getDrawable(this, R.drawable.bg_left_border_warning)
                textView.setTextColor(ContextCompat.getColor(this, R.color.text_warning))
            }

            "CART_UPDATED" -> {
                textView.visibility = View.VISIBLE
                CommonTasks.tintCompoundDrawables(
                    textView,
                    ContextCompat.getColor(this, R.color.success_green)
                )
                textView.background = ContextCompat.getDrawable(this, R.drawable.bg_left_border_success)
                textView.setTextColor(ContextCompat.getColor(this, R.color.rich_green))
            }

            else -> {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Fills density from the display metrics and then re-attaches the chat listener to any chat
     * fragment already present.
     */
    private fun setupMetrics() {
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The base context is the locale-wrapped configuration context, which has no display
            // of its own (getDisplay throws); only the density is read, which the resources hold.
            metrics.setTo(resources.displayMetrics)
        } else {
            // Before API R, the metrics come from the window manager's default display.
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
        }
        density = metrics.density
        refreshChatFragment()
    }

    /**
     * Attaches the widget once, passing the toolbar height. Lifting opens the popup unless it is
     * already open. Restoring hides the overlay and closes the popup, and starting a drag also
     * closes it.
     */
    private fun setupFabListener() {
        if (!fabInitialized) {
            binding.fabWidget.attach(binding.toolbar.height, object : DraggableFabWidget.WidgetTouchListener {
                override fun onTap() {}

                override fun onLift(delay: Long) {
                    if (popupWindow?.isShowing == true) return
                    showOrderPopup(delay)
                }

                override fun onRestore() {
                    overlayView?.let { hideView(it) }
                    popupWindow?.dismiss()
                }

                override fun onDragEnd() {}

                override fun onDragStart() {
                    popupWindow?.dismiss()
                }
            })
            fabInitialized = true
        }
    }

    /**
     * Each call inflates a new popup view and window and overwrites the field. The title is
     * formatted with the order count, so 3 orders put 3 into the title string.
     */
    private fun showOrderPopup(delay: Long) {
        addOverlay()
        val popupView = LayoutInflater.from(this).inflate(R.layout.food_order_popup, null).apply {
            val tvTitle = this.findViewById<TextView>(R.id.title_popup)
            val rvOrders = this.findViewById<RecyclerView>(R.id.rv_orders)
            rvOrders.adapter = getFoodAdapter()
            tvTitle.text = getString(R.string.food_order_popup_title, foodOrders.size)
        }

        // The popup spans the full width and takes its content's height.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Uses the platform's default animation for the popup.
        popupWindow?.animationStyle = android.R.style.Animation
        // Showing is delayed by the widget's delay on the main looper. The popup anchors below the
        // FAB and is neither focusable nor outside-touchable, so taps outside it pass through to
        // the overlay, which restores the FAB.
        Handler(Looper.getMainLooper()).postDelayed({
            popupWindow?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = false
                isFocusable = false
                isTouchable = true
                elevation = 4f
                showAsDropDown(binding.fabWidget)
            }
            overlayView?.let { showView(it) }
        }, delay)
    }

    /**
     * Only works when a chat fragment is attached. The event's type becomes the body, a missing
     * timestamp becomes 0, and the event message (or "") is passed alongside as the second
     * argument.
     */
    private fun addChatMessage(event: NotificationEvent) {
        val chatFragment = getChatFragment()
        if (chatFragment is ChatFragment && chatFragment.isAdded) {
            val chatMessage = ChatMessage(
                sentByMe = true,
                body = event.type ?: "",
                timestamp = event.timestamp ?: 0L,
                type = "food"
            )
            chatFragment.onMessageReceived(chatMessage, event.message ?: "")
        }
    }

    /**
     * Detaches the layer and clears the field, so the next addOverlay builds a new one.
     */
    private fun removeOverlay() {
        overlayView?.let { binding.contentContainer.removeView(it) }
        overlayView = null
    }

    /**
     * A null fragment is ignored. replace removes every fragment in the container, including an
     * added chat or order-place fragment, and records no back-stack entry, so back cannot undo it.
     */
    private fun replaceFragment(fragment: Fragment?, tag: String) {
        fragment ?: return
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_container, fragment, tag)
            .commit()
    }

    /**
     * Builds the reason dialog, shuffling the four reason strings so their order changes on each
     * opening, and adds one radio button per reason.
     */
    private fun showCancelReasonDialog() {
        val dialogView = View.inflate(this, R.layout.dialog_cancel_reason, null)
        val dialog = CustomDialogFontFamily(this).create()

        val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
        val btnSubmit = dialogView.findViewById<TextView>(R.id.btn_submit)
        val rgReason = dialogView.findViewById<RadioGroup>(R.id.rg_cancel_reason)

        val options = arrayListOf(
            resources.getString(R.string.cancel_options_can_not_reach_string),
            resources.getString(R.string.cancel_options_did_not_find_vendor),
            resources.getString(R.string.cancel_options_call_user),
            resources.getString(R.string.cancel_options_could_not_reach_user)
        )

        options.shuffle()

        repeat(options.size) {
            rgReason.addView(AppCompatRadioButton(this).apply {
                text = options[it]
                setTextColor(context.getColorCompat(R.color.black_95))
            })
        }

        btnCancel.setThrottledClickListener {
            dialog.dismiss()
        }

        // Submit looks for the checked button, dismisses the dialog, passes its label to the
        // presenter's dialPhone and tracks it. If nothing is checked, the dialog stays open and a
        // hint message is shown.
        btnSubmit.setThrottledClickListener {
            repeat(rgReason.childCount) { index ->
                val radio = rgReason.getChildAt(index) as RadioButton
                if (radio.isChecked) {
                    dialog.dismiss()
                    val reason = radio.text.toString()
                    presenter.dialPhone(reason)
                    CommonTasks.getFoodEventHelper().trackItemAdded(activeOrder?.orderId, reason)
                    return@setThrottledClickListener
                }
            }
            showMessageRes(R.string.cancel_reason_none)
        }
        dialog.setView(dialogView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Makes the tapped batch order the active one, records its index, and closes an open
     * order-place fragment before calling the presenter's completeOrder.
     */
    fun selectOrder(order: ActiveFoodOrder, index: Int) {
        activeOrder = order
        updateProgress(index)
        val orderListFragment = supportFragmentManager.findFragmentByTag("orderList")
        if (orderListFragment is FoodOrderPlaceFragment) {
            supportFragmentManager.beginTransaction().remove(orderListFragment).commit()
        }
        presenter.completeOrder()
    }

    /**
     * Each fragment receives its own instance, but every instance reads and writes the same
     * activity state and presenter.
     */
    private inner class FragmentEventListener : FoodOrderFragmentCallback {

        override fun onTimeOut() {
            // TimerTask is used only as a Runnable on a main-looper handler, so the reload runs on
            // the UI thread one second later. Storing both handler and task lets onDestroy cancel
            // the latest one.
            handler = Handler(Looper.getMainLooper())
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    presenter.loadOrderDetails()
                }
            }
            runnable = timerTask
            handler?.postDelayed(timerTask, 1000)
        }

        /**
         * Asks for confirmation first. The primary button calls refreshOrder and tracks the event;
         * the secondary button calls showLoading, which resets the ongoing fragment's status
         * button.
         */
        override fun onClickToStartOrder() {
            CommonDialog.showInfoDialog(
                this@FoodHomeActivity,
                R.string.order_cancel_title,
                R.string.order_confirm_message,
                R.string.negative_button,
                R.drawable.cancel_icon,
                object : CommonDialog.DialogActionButtonCallBack {
                    override fun onPrimaryAction() {
                        presenter.refreshOrder()
                        CommonTasks.getFoodEventHelper().trackOrderCancelled(activeOrder?.orderId)
                    }

                    override fun onSecondaryAction() {
                        showLoading()
                    }
                })
        }

        override fun onChatClick() {
            // A null tracking id becomes "", which startChatFragment treats as nothing to open.
            startChatFragment(activeOrder?.trackingId.orEmpty())
        }

        override fun onCancelClick() {
            CommonDialog.showInfoDialog(
                this@FoodHomeActivity,
                R.string.order_cancel_status,
                R.string.order_cancel_description,
                R.string.negative_button,
                R.drawable.cancel_icon,
                object : CommonDialog.DialogActionButtonCallBack {
                    override fun onPrimaryAction() {
                        // The presenter call and the tracking run only when an active order
                        // exists.
                        activeOrder?.let {
                            presenter.deliverOrder()
                            CommonTasks.getFoodEventHelper().trackProfileOpened()
                        }
                    }

                    override fun onSecondaryAction() {
                        showLoading()
                    }
                })
        }

        override fun onCancelReasonRequested() {
            showCancelReasonDialog()
        }

        override fun openOrderItems(order: ActiveFoodOrder) {
            // The fragment is added on top under the "orderList" tag with no back-stack entry;
            // navigateBack and selectOrder later find it by that tag.
            val orderPlaceFragment = FoodOrderPlaceFragment.newInstance(order)
            orderPlaceFragment.setCallback(object : FoodOrderPlaceFragment.FoodOrderPlaceCallback {
                // Cart callbacks keep activeOrder, the presenter and the ongoing fragment in step.
                // A refresh also removes the order-place fragment itself.
                override fun onCartInfoUpdated(textView: TextView, order: ActiveFoodOrder) {
                    activeOrder = order
                    presenter.handleActiveOrder(order)
                    updateCartInfoView(textView, order.status)
                    getOngoingFragment()?.bindOrder(order)
                }

                override fun onOrderRefreshed(order: ActiveFoodOrder) {
                    activeOrder = order
                    presenter.handleActiveOrder(order)
                    supportFragmentManager.beginTransaction().remove(orderPlaceFragment).commit()
                    getOngoingFragment()?.bindOrder(order)
                }

                override fun onStatusChanged(textView: TextView, status: String) {
                    updateCartInfoView(textView, status)
                }
            })
            // Resets the ongoing fragment's status button before the new fragment is added.
            showLoading()
            supportFragmentManager
                .beginTransaction()
                .add(R.id.content_container, orderPlaceFragment, "orderList")
                .commit()
        }

        override fun onNavigateToLocation(latLng: LatLng) {
            GoogleNavigationUtil.openNavigation(
                this@FoodHomeActivity,
                latLng
            )
        }

        override fun onClickToFinishOrder() {
            CommonDialog.showInfoDialog(
                this@FoodHomeActivity,
                R.string.order_finish_title,
                R.string.order_confirm_message,
                R.string.negative_button,
                R.drawable.cancel_icon,
                object : CommonDialog.DialogActionButtonCallBack {
                    // The primary button calls acceptOrder and tracks the order id; the secondary
                    // button only resets the status button.
                    override fun onPrimaryAction() {
                        presenter.acceptOrder()
                        CommonTasks.getFoodEventHelper().trackScreen(activeOrder?.orderId)
                    }

                    override fun onSecondaryAction() {
                        showLoading()
                    }
                })
        }

        override fun onCartUpdated(textView: TextView, status: String) {
            updateCartInfoView(textView, status)
        }

        override fun onRefresh() {
            // The presenter's due-payment check.
            presenter.checkDuePayment()
        }

        override fun onOrderCompleted() {
            // Calls markPickedUp and tracks the order id, payment mode and whether the presenter's
            // quest status reports a quest.
            presenter.markPickedUp()
            CommonTasks.getFoodEventHelper().trackOptionToggle(
                activeOrder?.orderId,
                activeOrder?.paymentMode,
                presenter.getOrderQuestStatus()?.hasQuest
            )
        }

        override fun onOrderStatusClick() {
            activeOrder?.let { order ->
                processOrderStatus(order)
            }
        }
    }

    /**
     * Stores the order delivered by the presenter; the "loaded" message appears only after a
     * reload started from navigateBack.
     */
    override fun showActiveOrder(order: ActiveFoodOrder) {
        activeOrder = order
        if (waitingForOrder) {
            showMessageRes(R.string.active_order_loaded)
            waitingForOrder = false
        }
    }

    /**
     * Uses the given string as the chat order id, drops the stored push meta so it is not reused,
     * and clears the chat preview in the ongoing fragment.
     */
    override fun showMessage(message: String) {
        chatPushMeta = null
        startChatFragment(message)

        (supportFragmentManager.findFragmentByTag("ongoing") as? OngoingFoodOrderFragment)
            ?.clearChatMessages()
    }

    /**
     * Needs an active order. newInstance may return null, in which case nothing changes. The
     * "ratingFragment" tag is what a payment notification looks up.
     */
    override fun showDuePayment(events: DuePaymentData) {
        activeOrder?.let { order ->
            FoodRatingFragment.newInstance(order, events, comeFromOverlay)?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_container, it, "ratingFragment").commit()
            }
        }
    }

    override fun showLoading() {
        (getOngoingFragment())?.resetStatusButton()
    }

    /**
     * Clears notifications, shows a fresh ongoing fragment, and asks DakPeonSdk for the "food" /
     * "accepted_state" popup.
     */
    override fun showOrderCompleted() {
        CommonTasks.clearNotificationsAndSound()
        replaceFragment(createOngoingFragment(), "ongoing")
        DakPeonSdk.getInstance().showPopup(this@FoodHomeActivity, "food", "accepted_state")
    }

    override fun getChatPushMeta() = chatPushMeta

    override fun getActiveOrder() = activeOrder

    /**
     * While the active order is "ASSIGNED", the accept screen only gets the order count and the
     * FAB stays hidden. Later on, more than one order shows the FAB with a badge, for example 3
     * for three orders. One or zero orders restores the widget, removes the overlay and hides the
     * FAB.
     */
    override fun showUnavailableItems(allOrders: ArrayList<ActiveFoodOrder>) {
        if (activeOrder?.status == "ASSIGNED") {
            getAcceptFragment()?.updateQuestCount(allOrders.size)
            hideView(binding.fabWidget)
        } else {
            if (allOrders.size > 1) {
                setupFabListener()
                foodOrders = allOrders
                showView(binding.fabWidget)
                binding.fabWidget.setBadgeCount(allOrders.size)
                // A refresh that arrived while the popup was open makes the FAB animate out 100 ms
                // later, and the flag is consumed.
                if (pendingBatchRefresh) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.fabWidget.animateOut()
                    }, 100)
                    pendingBatchRefresh = false
                }
            } else {
                binding.fabWidget.restorePosition()
                removeOverlay()
                hideView(binding.fabWidget)
            }
        }
    }

    fun getSelectedIndex() = selectedIndex

    override fun handleNavigateUp() {
        navigateBack()
    }

    /**
     * Pushes the presenter's quest status into whichever of the three fragment types fills the
     * container; any exception is recorded instead of being thrown.
     */
    override fun showEmptyState() {
        val currentFrag = supportFragmentManager.findFragmentById(R.id.content_container)
        try {
            when (currentFrag) {
                is OngoingFoodOrderFragment -> currentFrag.bindQuestStatus(presenter.getOrderQuestStatus())
                is FoodAcceptFragment -> currentFrag.updateQuestStatus(presenter.getOrderQuestStatus())
                is FoodAcceptNewFragment -> currentFrag.updateQuestStatus(presenter.getOrderQuestStatus())
            }
        } catch (ex: Exception) {
            CommonTasks.getEventTracker().recordException(ex)
        }
    }

    /**
     * Builds and shows a cancelable "connection lost" dialog with retry and cancel labels; no
     * button actions are set in this builder chain.
     */
    override fun hideLoading() {
        AppDialog.IxdenixDialogBuilder(this@FoodHomeActivity)
            .setIcon(R.drawable.ic_no_network, AppDialog.ICON_CENTER_TOP)
            .setTitle(R.string.connection_lost)
            .setPositiveText(R.string.retry)
            .setNegativeText(R.string.cancel)
            .setCancelable(true)
            .build()
            .show()
    }

    /**
     * Clears notifications and calls the base finish directly.
     */
    override fun dismissDialog() {
        CommonTasks.clearNotificationsAndSound()
        super.finish()
    }

    /**
     * Passes the id to the presenter's reportIssue.
     */
    fun loadOrder(orderId: String) {
        presenter.reportIssue(orderId)
    }

    /**
     * Location fixes reach only the ongoing fragment, which moves the driver marker on its map.
     */
    override fun onLocationUpdated(entity: LocationEntity) {
        val fragment = supportFragmentManager.findFragmentByTag("ongoing")
        if (fragment is OngoingFoodOrderFragment && entity != null) {
            fragment.updateDriverMarker(entity)
        }
    }

    /**
     * Both counts come from the presenter's getUnavailableItems list, so two or more items mean
     * multiple orders.
     */
    fun hasMultipleOrders(): Boolean {
        return presenter.getUnavailableItems().size > 1
    }

    fun activeOrderCount(): Int = presenter.getUnavailableItems().size

    /**
     * Opens the configured URL in any app that handles ACTION_VIEW.
     */
    override fun openLiveChat(driverLiveChatConfig: DriverLiveChatConfig) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(driverLiveChatConfig.url))
        startActivity(intent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets the screen appear over the lock screen, turns the display on and keeps it on while
        // the activity is shown; clearing the dim flag keeps the window from darkening what is
        // behind it.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * The views exist before the presenter attaches. The chat intent is read before processIntent
     * so the push meta is ready when orders load. Extras are removed only after both have read
     * them. The back callback is always enabled and routes to navigateBack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initPresenter()
        setupMetrics()
        handleChatIntent(intent)
        processIntent()
        clearIntentExtras()

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })
    }

    /**
     * Dismisses the popup so its window does not outlive the activity, cancels any pending timeout
     * reload, and detaches the view from the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        popupWindow?.dismiss()
        if (runnable != null && handler != null) {
            handler!!.removeCallbacks(runnable!!)
        }
        presenter.detachView()
    }

    /**
     * Only chat data is taken from a new intent; getIntent is not replaced here, so launch extras
     * are not processed again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleChatIntent(intent)
    }

    /**
     * Branches are checked from top to bottom and the first match wins. A "check_food" title,
     * matched as a case-insensitive prefix (for example "CHECK_FOOD_NEW"), stores the message as
     * orderId and reloads when online; otherwise it shows the settings dialog.
     */
    override fun onNotificationEvent(event: NotificationEvent) {
        when {
            event.title?.startsWith("check_food", true) == true -> {
                orderId = event.message
                if (CommonTasks.isNetworkConnected(this)) {
                    presenter.loadOrderDetails()
                } else {
                    CommonDialog.showSettingsRedirectDialog(this)
                }
            }

            PushAction.Companion.matchesFoodCancel(
                event.title
            ) -> {
                presenter.loadOrderDetails()
            }

            PushAction.Companion.matchesFoodOpen(event.title) ||
                    PushAction.Companion.matchesFoodOrderAccepted(event.title) -> {
                presenter.loadOrderDetails()
            }

            PushAction.Companion.matchesParcelOpen(
                event.title
            ) ||
                    PushAction.Companion.matchesRideOpen(
                        event.title
                    ) -> {
                // A parcel or ride opening closes this food screen.
                finish()
            }

            PushAction.Companion.matchesSocketDisconnected(
                event.title
            ) -> {
                DriverApplication.getInstance()!!
                    .disconnectSocket()
            }

            PushAction.Companion.matchesFoodPayment(
                event.title
            ) -> {
                (supportFragmentManager.findFragmentByTag("ratingFragment") as? FoodRatingFragment)?.let {
                    event.message?.let { orderId ->
                        it.showDuePaymentDialog(orderId)
                    }
                }
            }

            PushAction.Companion.matchesChatOpen(event.title) -> {
                // The message is added to an open chat. If it belongs to the active order's
                // tracking id, the ongoing fragment also shows a preview.
                addChatMessage(event)
                if (event.message == activeOrder?.trackingId) {
                    (supportFragmentManager.findFragmentByTag("ongoing") as? OngoingFoodOrderFragment)
                        ?.showChatMessage(event.type.orEmpty(), event.timestamp)
                }
            }

            PushAction.Companion.matchesFoodCartUpdate(
                event.title
            ) -> {
                presenter.loadOrderDetails()
            }

            else -> super.onNotificationEvent(event)
        }
    }

    /**
     * Logs the event and makes sure the location service is running. When offline, it shows the
     * settings dialog and stops there. An open chat is left untouched. Otherwise every back-stack
     * entry is popped, and the order reloads unless it is still "ASSIGNED" or absent.
     */
    override fun onResume() {
        super.onResume()
        CommonTasks.getEventTracker().logEvent(FoodHomeActivity::class.java.simpleName, "onResume")
        CommonTasks.ensureLocationService(this)
        val isNetworkOff = !CommonTasks.isNetworkConnected(this)
        if (isNetworkOff) {
            CommonDialog.showSettingsRedirectDialog(this)
            return
        }

        if ((getChatFragment() as? ChatFragment)?.isAdded == true) {
            return
        }

        repeat(supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }

        activeOrder?.takeIf { it.status != "ASSIGNED" }
            ?.let { presenter.loadOrderDetails() }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Clears everything the base class just wrote, so a recreated activity gets no saved
        // fragment or view state back and rebuilds its screen from the presenter.
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.clear()
    }

    override fun getOrderId() = orderId

    /**
     * An open popup marks a pending refresh for showUnavailableItems. The remote flag, checked per
     * driver id, chooses the newer accept screen: an existing "accept" fragment is updated in
     * place, and a new one is created otherwise. The older screen is always replaced with a fresh
     * instance.
     */
    override fun showRetry() {
        if (popupWindow?.isShowing == true) pendingBatchRefresh = true
        binding.fabWidget.restorePosition()
        if (CommonTasks.getRemoteConfigService()
                .isNewAcceptScreenEnabled(CommonTasks.getSession().driverId)
        ) {
            getAcceptFragment()?.setOrder(activeOrder) ?: run {
                replaceFragment(
                    FoodAcceptNewFragment.newInstance(activeOrder, callback = FragmentEventListener()),
                    "accept"
                )
            }
        } else {
            replaceFragment(
                FoodAcceptFragment.newInstance(activeOrder, FragmentEventListener()),
                "accept"
            )
        }
    }

    /**
     * Both this and showNoNetwork put a new ongoing fragment into the container.
     */
    override fun hideRetry() {
        replaceFragment(createOngoingFragment(), "ongoing")
    }

    override fun showNoNetwork() {
        replaceFragment(createOngoingFragment(), "ongoing")
    }

    /**
     * Only records the index returned by getSelectedIndex.
     */
    override fun updateProgress(index: Int) {
        selectedIndex = index
    }

    companion object
}
