/*
 * Inflates the ongoing-parcel sheet layout into the given container and fills it from a
 * ParcelEntity with sender, receiver, charge and payment wording that depend on the parcel status.
 * bindParcel or updateStatus set the texts and visibility. They then attach a BottomSheetBehavior
 * to the container on the first call that has a parcel. A single onClick handles every tappable
 * view: it dials a number, opens the delivery info screen, or forwards to the interaction
 * listener. showTooltip and showMessage change the sheet state, so updateStatus must first have
 * run with a parcel.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.ongoingparcel.view

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.parcel.Parcel
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.ui.parcels.deliveryinfo.view.ParcelDeliveryInfoActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.customview.tooltip.ArrowDrawable
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.presentation.widget.MessageWidget

/**
 * Constructing this clears every child of container and puts the inflated sheet in its place.
 * Later, BottomSheetBehavior.from(container) requires the container's layout params to carry a
 * BottomSheetBehavior.
 */
class ParcelInfoBottomSheet(private var container: ViewGroup, activity: FragmentActivity) : View.OnClickListener {
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var sheetView: View
    private lateinit var arrowImage: ImageView
    private lateinit var peekHeightLayout: RelativeLayout
    private lateinit var senderBlockLayout: RelativeLayout
    private lateinit var senderText: TextView
    private lateinit var senderAddressText: TextView
    private lateinit var callSenderButton: ImageView
    private lateinit var receiverBlockLayout: RelativeLayout
    private lateinit var receiverText: TextView
    private lateinit var receiverAddressText: TextView
    private lateinit var callReceiverButton: ImageView
    private lateinit var payerInfoLayout: RelativeLayout
    private lateinit var payerText: TextView
    private lateinit var parcelChargeText: TextView
    private lateinit var paymentConfirmationLayout: LinearLayout
    private lateinit var supportLayout: RelativeLayout
    private lateinit var cancelText: TextView
    private lateinit var emptySpaceView: View
    private lateinit var messageWidget: MessageWidget
    private val fragmentActivity: FragmentActivity

    private var currentStatus = ""
    /**
     * Stays null until setParcelEntity or bindParcel supplies a parcel. The click handlers and
     * state methods check it before reading parcel fields.
     */
    private var currentParcel: ParcelEntity? = null

    private var interactionListener: OngoingParcelFragment.OnOngoingParcelInteractionLister? = null

    init {
        fragmentActivity = activity

        // Views must be bound before listeners are attached, because bindClickListeners
        // dereferences the lateinit view fields.
        inflateAndBindViews()
        bindClickListeners()
    }

    private fun inflateAndBindViews() {
        sheetView = View.inflate(container.context, R.layout.bottom_sheet_ongoing_parcel, null)
        container.removeAllViews()
        container.addView(sheetView)

        arrowImage = sheetView.findViewById(R.id.iv_arrow)

        peekHeightLayout = sheetView.findViewById(R.id.sheet_peek_height_layout)
        senderBlockLayout = sheetView.findViewById(R.id.sheet_sender_info_block_layout)
        senderText = sheetView.findViewById(R.id.tv_bottom_sheet_sender)
        senderAddressText = sheetView.findViewById(R.id.tv_bottom_sheet_sender_address)
        callSenderButton = sheetView.findViewById(R.id.iv_call_to_sender)

        receiverBlockLayout = sheetView.findViewById(R.id.sheet_receiver_info_block_layout)
        receiverText = sheetView.findViewById(R.id.tv_bottom_sheet_receiver)
        receiverAddressText = sheetView.findViewById(R.id.tv_bottom_sheet_receiver_address)
        callReceiverButton = sheetView.findViewById(R.id.iv_call_to_receiver)

        payerInfoLayout = sheetView.findViewById(R.id.sheet_payer_info_block_layout)
        payerText = sheetView.findViewById(R.id.tv_bottom_sheet_payer)
        parcelChargeText = sheetView.findViewById(R.id.tv_bottom_sheet_price)

        supportLayout = sheetView.findViewById(R.id.sheet_support_info_block_layout)
        cancelText = sheetView.findViewById(R.id.tv_bottom_sheet_cancel_button)

        emptySpaceView = sheetView.findViewById(R.id.empty_view)

        paymentConfirmationLayout = sheetView.findViewById(R.id.ll_parcel_not_to_be_paid)

        messageWidget = sheetView.findViewById(R.id.message_widget)
        // Chat visibility is read from the session only once, at construction. A later change in
        // chat state does not show or hide the widget.
        if (CommonTasks.session.isChatActive) {
            messageWidget.visibility = View.VISIBLE
        } else {
            messageWidget.visibility = View.GONE
        }
    }

    /**
     * Every view registers this object, so all taps arrive in onClick and are told apart by view
     * id.
     */
    private fun bindClickListeners() {
        callSenderButton.setOnClickListener(this)
        callReceiverButton.setOnClickListener(this)

        payerInfoLayout.setOnClickListener(this)
        supportLayout.setOnClickListener(this)
        cancelText.setOnClickListener(this)
        messageWidget.setOnClickListener(this)
    }

    private fun setupBottomSheet() {
        // Posted before the early return so the peek height is recomputed on every status update,
        // after visibility changes have been laid out. The runnable runs after this method
        // returns, so bottomSheetBehavior is assigned by then.
        peekHeightLayout.post(Runnable { updatePeekHeight() })
        // Keeps a single behavior and a single slide callback. Without it, every status update
        // would add another callback.
        if (::bottomSheetBehavior.isInitialized) return
        bottomSheetBehavior = BottomSheetBehavior.from(container)

        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {

                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Maps the slide offset to the arrow angle. Collapsed (0) gives 0°,
                        // expanded (1) gives 180°, and halfway (0.5) gives 90°.
                        arrowImage.rotation = slideOffset * 180
                    }
                }
        )
    }

    fun setInteractionListener(interactionListener: OngoingParcelFragment.OnOngoingParcelInteractionLister?) {
        this.interactionListener = interactionListener
    }

    fun setParcelEntity(parcelEntity: ParcelEntity) {
        currentParcel = parcelEntity
    }

    private fun updatePeekHeight() {
        // The collapsed sheet shows exactly the peek block plus the spacer. For example, 120 px
        // plus 16 px gives a peek height of 136 px.
        bottomSheetBehavior.peekHeight = peekHeightLayout.height + emptySpaceView.height
    }

    private fun dialNumber(number: String?) {
        if (number == null) return
        // Removes inner spaces and trims the ends, so "017 12 34" becomes "tel:0171234".
        // ACTION_DIAL only opens the dialer with the number filled in, and places no call itself.
        val number = "tel:" + number.replace(" ", "").trim { it <= ' ' }
        container.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(number)))
    }

    override fun onClick(view: View) {
        when (view.id) {
            callSenderButton.getId() -> if (currentParcel != null) {
                dialNumber(currentParcel!!.parcel.sender.number)
            }
            callReceiverButton.getId() -> {
                if (currentParcel == null) return
                val parcel = currentParcel!!.parcel

                // The receiver can only be called while the parcel is STARTED. In every other
                // status the driver gets a toast instead.
                if (parcel.parcelStatus != "STARTED") {
                    CommonTasks.showToast(container.context, R.string.call_disabled_alert_message)
                    return
                }

                dialNumber(parcel.receiverPhoneNumber)
            }
            supportLayout.getId() -> if (currentParcel != null) {
                dialNumber(currentParcel!!.parcel.supportNumber)
            }
            payerInfoLayout.getId() -> {
                openDeliveryInfo()
            }
            cancelText.getId() -> {

                // The cancel event is logged even when no listener is set.
                if (interactionListener != null) interactionListener!!.onCancelClicked()

                val eventService = CommonTasks.parcelEventService
                eventService.logCancel()
            }
            messageWidget.id -> {
                if (interactionListener != null) interactionListener!!.onMessageClicked()
                messageWidget.showMessageView()
            }
        }
    }

    /**
     * Re-applies the ongoing layout only. The texts and the sheet behavior are left as the last
     * updateStatus set them.
     */
    fun showDefaultState() {

        if (currentParcel != null && currentParcel!!.parcel != null) {
            showOngoingState(currentParcel!!.parcel)
        }
    }

    /**
     * The status argument picks the layout branch. updatePaymentConfirmation reads
     * parcel.parcelStatus instead, so a mismatched argument can produce a layout and wording from
     * different statuses. Any status other than the three listed changes no visibility, but still
     * refreshes the texts and the sheet.
     */
    fun updateStatus(status: String) {
        currentStatus = status

        if (currentParcel == null || currentParcel!!.parcel == null) return

        val parcel = currentParcel!!.parcel
        when (status) {
            "PICKED" -> {
                showOngoingState(parcel)
            }
            "ACCEPTED" -> {
                showAcceptedState(parcel)
            }
            "STARTED" -> {
                showOngoingState(parcel)
            }
        }

        senderText.text = parcel.sender!!.name
        // The sender address text is set even in the ongoing states, where showOngoingState has
        // already hidden it.
        senderAddressText.text = parcel.pickupAddressText

        receiverText.text = parcel.receiverName
        parcelChargeText.text = CurrencyUtils.formatWholeAmount(parcel.charge)

        // A non-empty detailed address is appended in parentheses, so "Road 5" with "Flat 3B"
        // reads "Road 5 (Flat 3B)". A null or empty detailed address leaves the plain receiver
        // address.
        if (parcel.detailedAddress != null && parcel.detailedAddress!!.isNotEmpty()) {
            receiverAddressText.text = parcel.receiverAddressText + " (" + parcel.detailedAddress + ")"
        } else {
            receiverAddressText.text = parcel.receiverAddressText
        }
        setupBottomSheet()
    }

    /**
     * Only the receiver block is touched here. The sender address and cancel text keep whatever
     * visibility they already had, so once an ongoing state has hidden them, they stay hidden.
     */
    private fun showAcceptedState(parcel: Parcel) {
        receiverBlockLayout.visibility = View.GONE
        updatePaymentConfirmation(parcel)
    }

    private fun showOngoingState(parcel: Parcel) {
        receiverBlockLayout.visibility = View.VISIBLE
        senderAddressText.visibility = View.GONE
        cancelText.visibility = View.GONE
        updatePaymentConfirmation(parcel)
    }

    /**
     * The checks are ordered: sender pays first, then cash, then digital paid, then digital
     * unpaid. Whichever matches first sets the wording, colour and confirmation visibility.
     */
    private fun updatePaymentConfirmation(parcel: Parcel) {
        val status = parcel.parcelStatus

        // Nothing after this point applies when the sender pays.
        if (parcel.isWillPaySender()) {
            setPaymentInfo(R.string.sender_will_pay, R.color.color_primary_dark, View.GONE)
            return
        }

        // For cash, ACCEPTED always reads receiver-will-pay, and PICKED depends on isPaid. Any
        // other status, such as STARTED, reads payment done.
        if (parcel.isCashPayment()) {
            if (status == "ACCEPTED") { // cash payment
                setPaymentInfo(R.string.receiver_will_pay, R.color.color_primary_dark, View.GONE)
            } else if (status == "PICKED") {
                setPaymentInfo(if (!parcel.isPaid()) R.string.receiver_will_pay else R.string.payment_done,
                        R.color.color_primary_dark, View.GONE)
            } else {setPaymentInfo(R.string.payment_done, R.color.color_primary_dark, View.GONE)
            }
            return
        }

        if (parcel.isPaid()) { // digital payment paid
            setPaymentInfo(R.string.payment_done, R.color.green, View.GONE)
            return
        }

        // digital payment not paid
        // no confirmation is shown while the status of the parcel is accepted
        setPaymentInfo(R.string.receiver_will_pay, R.color.green,
                if (status != "ACCEPTED") View.VISIBLE else View.GONE)
    }

    /**
     * Applies the three payment-related view properties together, so every branch of
     * updatePaymentConfirmation sets all of them and none is left from an earlier status.
     */
    private fun setPaymentInfo(@StringRes payerTextRes: Int, @ColorRes chargeTextColor: Int,
                               paymentConfirmationLayoutVisibility: Int) {
        payerText.text = container.context.getString(payerTextRes)
        parcelChargeText.setTextColor(ContextCompat.getColor(container.context, chargeTextColor))
        paymentConfirmationLayout.visibility = paymentConfirmationLayoutVisibility
    }

    private fun openDeliveryInfo() {
        val intent = Intent(container.context, ParcelDeliveryInfoActivity::class.java)
        // Passes the whole entity, possibly null, under the key "parcelEntity". The opened screen
        // must read it back under the same key.
        intent.putExtra("parcelEntity", currentParcel)
        container.context.startActivity(intent)
    }

    fun showTooltip() {
        // The persisted flag limits the tooltip to one showing. It is set right after show(), not
        // when the tooltip is dismissed.
        if (CommonTasks.getSettingsPreference().isChatTooltipShown) {
            return
        }

        // Expands the sheet first so that the message widget the tooltip anchors to is on screen.
        // The arrow is set to match, because onSlide may not fire for a programmatic state change.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        arrowImage.rotation = 180f
        val tooltip = SimpleTooltip.Builder(fragmentActivity)
                .anchorView(messageWidget)
                .position(ArrowDrawable.TOP)
                .padding(48)
                .gravity(Gravity.START)
                .backgroundColor(ContextCompat.getColor(fragmentActivity, R.color.black))
                .contentView(R.layout.layout_tooltip)
                .outsideTouchable(false)
                .showArrow(false)
                .showOverlay(false)
                .outsideTouchable(false)
                .autoDismiss(false)
                .animated(true)
                .arrowWidth(48f)
                .arrowHeight(24f)
                .cornerRadius(R.dimen.padding_small)
                .build()

        val dismissButton = tooltip.findViewById<TextView>(R.id.dismiss_button)
        // With auto-dismiss and outside touches disabled, this button is the only way the user can
        // close the tooltip. The isShowing check avoids dismissing it twice.
        dismissButton.setOnClickListener {
            if (tooltip.isShowing) {
                tooltip.dismiss()
            }
        }

        tooltip.show()
        CommonTasks.getSettingsPreference().setChatTooltipShown(true)
    }

    /**
     * A null entity, or one with no status, passes "". With a null entity, updateStatus returns
     * early, so the texts and sheet behavior keep their previous values.
     */
    fun bindParcel(parcel: ParcelEntity?) {
        currentParcel = parcel
        updateStatus(parcel?.parcel?.parcelStatus ?: "")
    }

    fun showMessage(message: String, timestamp: Long?) {
        // An empty message or a missing timestamp is ignored. Otherwise the message is pushed into
        // the widget and the sheet expands so the driver sees it.
        if (message.isEmpty() || timestamp == null) return
        messageWidget.setMessage(ChatMessage(true, message, timestamp, "parcel"))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
