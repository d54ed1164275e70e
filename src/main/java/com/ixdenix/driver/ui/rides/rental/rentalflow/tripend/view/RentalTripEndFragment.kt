/*
 * Shows the end-of-trip screen for a rental ride: the fare total, the payment status, and optional
 * disclaimers for a promo discount, a long-distance pickup fee, a cancellation fee and a waiting
 * fee. onViewCreated builds the presenter and attaches this fragment as its view, then binds the
 * ride detail passed through newInstance. Later, showRideDetail (from the presenter), or
 * refreshRideDetail and onRideRatingSubmitted (from the host), rebind the same views. The host
 * activity must implement RentalRatingCallback, which receives the ride-finished and ride-detail
 * requests. A fare breakdown tooltip runs through TooltipHandler and is limited by a counter kept
 * in the shared settings preference.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRentalTripEndLayoutBinding
import com.ixdenix.driver.domain.entity.ride.FareDetails
import com.ixdenix.driver.domain.entity.ride.LongDistancePickupFee
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.rides.rating.view.TripFareDetailsBottomSheet
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.RentalTripEndContract
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.di.DaggerRentalTripEndComponent
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.driver.ui.rides.tripdetails.model.Breakdown
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.customview.tooltip.ArrowDrawable
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.driver.utility.customview.widget.RatingWidget
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.formatCents
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import math.SafeMath
import java.util.Locale

class RentalTripEndFragment : BaseFragment(), RentalTripEndContract.RentalTripEndView,
    RatingWidget.RatingCallback {

    private lateinit var presenter: RentalTripEndContract.RentalTripEndPresenter
    /**
     * Host activity, cast in onAttach; nullable, so every call goes through a safe call.
     */
    private var ratingCallback: RentalRatingCallback? = null
    /**
     * Null until loadArguments or showRideDetail sets it; every update method reads the ride from
     * here rather than taking a parameter.
     */
    private var rideDetail: RentalRideDetail? = null
    /**
     * Stays -1 until onNoSelected sets 1 or onYesSelected sets 5; the presenter reads it back
     * through getTripId.
     */
    private var tripEndState: Int = -1
    private lateinit var tooltipHandler: TooltipHandler
    /**
     * Set in onCreateView and accessed with !!, so every binding method must run only after the
     * view exists.
     */
    private var binding: FragmentRentalTripEndLayoutBinding? = null
    /**
     * Assigned only inside showFareBreakDownTooltip; handleTooltipIfAlreadyShowing and
     * dismissFareTooltip rely on that assignment having happened.
     */
    private lateinit var rideFareBreakdownTooltip: SimpleTooltip
    /**
     * Set by onRideRatingSubmitted and reset by onFareClick; while true, a fare tap finishes the
     * ride instead of opening the breakdown sheet.
     */
    private var ratingSubmitted: Boolean = false

    interface RentalRatingCallback {
        fun onRideFinished()
        fun requestRideDetails(rideId: String)
    }

    companion object {
        /**
         * The "rental_order_detail" key must match the key loadArguments looks up.
         */
        fun newInstance(rideDetail: RentalRideDetail): RentalTripEndFragment =
            RentalTripEndFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("rental_order_detail", rideDetail)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host context does not implement RentalRatingCallback, so the fragment
        // cannot attach to any other host.
        ratingCallback = context as? RentalRatingCallback
            ?: throw RuntimeException("Please Implement RentalRatingCallback")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new handler is made for each view and cleared in onDestroyView and onDetach, so queued
        // tooltips do not outlive the view.
        tooltipHandler = TooltipHandler()
        binding = FragmentRentalTripEndLayoutBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before loadArguments, which may call presenter.submitRating;
        // listeners are set first so the arguments can overwrite the button text.
        initPresenter()
        setupListeners()
        loadArguments()
        // The tooltip is queued last, after the anchor frame's visibility has been decided by
        // bindFareDetails.
        tooltipHandler.enqueue(::showFareBreakDownTooltip)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching keeps the presenter from calling back into views whose binding is gone.
        presenter.detachView()
        tooltipHandler.clear()
    }

    override fun onDetach() {
        super.onDetach()
        tooltipHandler.clear()
    }

    private fun initPresenter() {
        presenter = DaggerRentalTripEndComponent.builder()
            .driverAppComponent(CommonTasks.appComponent)
            .build().getPresenter()
        presenter.attachView(this)
    }

    private fun setupListeners() {
        binding!!.commentText.setText(R.string.btn_complete_trip)
        // commentText starts as the complete-trip button, but bindFareDetails later replaces its
        // text with the formatted fare while keeping this click listener.
        binding!!.commentText.setOnClickListener(::onConfirmClick)
        binding!!.ratingWidget.setRatingListener(this)
        binding!!.frameContainer.setOnClickListener(::onFareClick)
    }

    private fun onConfirmClick(view: View) {
        CommonTasks.rideEventHelper.onTripEndConfirmed()
        presenter.completeTrip()
    }

    private fun onFareClick(view: View) {
        // Until a rating is submitted, a tap opens the fare sheet; after that, the tap tells the
        // host the ride is finished and clears the flag so the next tap opens the sheet again.
        if (rideDetail != null && !ratingSubmitted) {
            showFareDetailsSheet(rideDetail!!)
        } else {
            ratingCallback?.onRideFinished()
            ratingSubmitted = false
        }
    }

    private fun handleTooltipIfAlreadyShowing() {
        // Pending tasks mean the tooltip is still up. Dismissing it finishes its task, and the
        // counter is lowered to undo the increment from that showing. The re-queue is posted so it
        // runs after the rebind lays out. For example, a counter of 2 becomes 3 on show, returns
        // to 2 here, and becomes 3 again on re-show.
        if (tooltipHandler.hasTasks()) {
            rideFareBreakdownTooltip.dismiss()
            val preference = CommonTasks.settingsPreference
            preference.noOfFareBreakDownPopupShown = preference.noOfFareBreakDownPopupShown - 1
            binding!!.frameContainer.post { tooltipHandler.enqueue(::showFareBreakDownTooltip) }
        }
    }

    private fun showFareDetailsSheet(rideDetail: RentalRideDetail) {
        // The sheet opens only when both the breakdown and the receipt are present; otherwise the
        // tap does nothing.
        val breakdown = rideDetail.breakdown ?: return
        val receipt = rideDetail.rideReceipt ?: return
        // Only the commission amount is copied into the Breakdown passed to the sheet.
        val fareBreakdown = Breakdown().apply {
            this.ixdenixCommissionCent = breakdown.ixdenixCommissionAmountCent
        }
        TripFareDetailsBottomSheet.newInstance(fareBreakdown, receipt).run {
            show(this@RentalTripEndFragment.requireActivity().supportFragmentManager, tag)
        }
    }

    private fun showFareBreakDownTooltip(callback: TooltipHandler.TaskListener) {
        try {
            // Once the tooltip has been counted three times it is skipped. The task is still
            // finished so the queue can move on.
            if (CommonTasks.settingsPreference.noOfFareBreakDownPopupShown >= 3) {
                callback.onTaskFinished()
                return
            }
            val preference = CommonTasks.settingsPreference
            // The counter rises before the tooltip is built, so an exception after this point
            // still leaves the increment in place.
            preference.noOfFareBreakDownPopupShown = preference.noOfFareBreakDownPopupShown + 1

            rideFareBreakdownTooltip = SimpleTooltip.Builder(context)
                .anchorView(binding!!.frameContainer)
                .gravity(Gravity.BOTTOM)
                .backgroundColor(requireContext().getColorCompat(R.color.color_text_primary))
                .contentLayout(R.layout.layout_tooltip_fare_breakdown)
                .arrowDirection(ArrowDrawable.TOP)
                .dismissOnInnerTouch(false)
                .dismissOnOutsideTouch(false)
                .showArrow(false)
                .animated(true)
                .width(requireContext().dpToPxInt(272))
                .elevation(10f)
                .transparentOverlay(true)
                .arrowOffset(48f)
                .arrowMargin(24f)
                .modal(false)
                .alignment(Gravity.CENTER)
                .onDismissListener(object : SimpleTooltip.OnDismissListener {
                    // Fires for the OK button and for the programmatic dismiss in
                    // handleTooltipIfAlreadyShowing alike, finishing the queued task either way.
                    override fun onDismiss(tooltip: SimpleTooltip) {
                        callback.onTaskFinished()
                    }

                }).build()

            (rideFareBreakdownTooltip.findViewById(R.id.txt_tooltip_head) as TextView).setText(
                requireContext().getString(R.string.msg_fare_breakdown_head)
            )

            (rideFareBreakdownTooltip.findViewById(R.id.txt_tooltip_desc) as TextView).setText(
                requireContext().getString(R.string.msg_fare_breakdown_desc)
            )

            (rideFareBreakdownTooltip.findViewById(R.id.txt_tooltip_ok) as TextView).apply {
                setText(R.string.dismiss)
                // Inner and outside touches are set not to dismiss, so this button is the only
                // user path that closes the tooltip.
                setOnClickListener(::dismissFareTooltip)
            }

            rideFareBreakdownTooltip.show()
        } catch (ex: Exception) {
            // Any failure while building or showing is recorded and the task is finished, so the
            // handler is not left waiting on a tooltip that never appeared.
            CommonTasks.eventTracker.recordException(ex)
            callback.onTaskFinished()
        }
    }

    private fun dismissFareTooltip(view: View) {
        rideFareBreakdownTooltip.dismiss()
    }

    /**
     * Host-facing entry point. It runs the same rebinding steps, in the same order, as
     * showRideDetail.
     */
    fun refreshRideDetail(rentalRideDetail: RentalRideDetail) {
        this.rideDetail = rentalRideDetail
        bindFareDetails()
        updatePromoDisclaimer()
        updatePickupFee()
        updateCancellationFee()
        updateWaitingFee()
        handleTooltipIfAlreadyShowing()
    }

    override fun showRideDetail(rideDetail: RentalRideDetail) {
        this.rideDetail = rideDetail
        bindFareDetails()
        updatePromoDisclaimer()
        updatePickupFee()
        updateCancellationFee()
        updateWaitingFee()
        handleTooltipIfAlreadyShowing()
    }

    override fun getTripId(): Int {
        return tripEndState
    }

    override fun showOrderQuestStatus(visible: Boolean, methods: ArrayList<String>) {
        // In driverAppMode 2 the card's visibility is left as it is.
        if (CommonTasks.session.driverAppMode == 2) return
        binding!!.ratingCard.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding!!.ratingLabel.text = CommonTasks.formatPaymentMethods(context, methods)
        }
    }

    override fun onNoSelected() {
        tripEndState = 1
        // The 250 ms delay lets the newly visible button lay out before the scroll view jumps to
        // the bottom.
        binding!!.contentScroll.postDelayed({ scrollToBottom() }, 250)
        binding!!.commentText.visibility = View.VISIBLE
        CommonTasks.rideEventHelper.onTripEndOptionChosen()
    }

    private fun scrollToBottom() {
        binding!!.contentScroll.fullScroll(View.FOCUS_DOWN)
    }

    override fun finishScreen() {
        (activity as RideHomeActivity).finish()
    }

    override fun onTripCompleted() {
        // With no ride detail loaded, an empty order id is requested.
        ratingCallback?.requestRideDetails(rideDetail?.orderId ?: "")
    }

    override fun getRideId(): String {
        return rideDetail?.orderId ?: ""
    }

    override fun onYesSelected() {
        tripEndState = 5
        binding!!.commentText.visibility = View.VISIBLE
        CommonTasks.rideEventHelper.onTripEndOptionChosen()
    }

    private fun updateCancellationFee() {
        val cancellationFee = rideDetail?.cancellationFeeInfo?.cancellationFeeInCent
        // The disclaimer is hidden when the fee is missing or zero.
        if (cancellationFee != null && cancellationFee != 0L) {
            binding!!.layoutCancellationFeeDisclaimer.showView()
            binding!!.distanceText.text = String.format(
                Locale.ENGLISH,
                getString(
                    R.string.lbl_cancel_fee_taka,
                    formatCentsAmount(cancellationFee, true)
                )
            )
            binding!!.layoutCancellationFeeDisclaimer.setOnClickListener {
                // A paymentTypeInt of 1 selects the card icon; any other value, including null,
                // selects the cash icon.
                val isCardPayment = rideDetail?.paymentInfo?.paymentTypeInt == 1
                CommonDialog.showIconDialog(
                    requireContext(),
                    if (isCardPayment) R.drawable.ic_dialog_long_dist_pickup_card else R.drawable.ic_dialog_long_dist_pickup_cash,
                    getString(R.string.lbl_cancellation_fee),
                    getString(R.string.lbl_recieving_cancel_fee_des), isCardPayment
                )
            }
        } else {
            binding!!.layoutCancellationFeeDisclaimer.hideView()
        }
    }

    private fun updatePickupFee() {
        val pickupFee = rideDetail?.longDistancePickupFee
        if (pickupFee != null && pickupFee.ixdenixWillPayInCent != 0L) {
            binding!!.layoutPickupFeeDisclaimer.showView()
            showPickupFeeText(pickupFee)
        } else {
            binding!!.layoutPickupFeeDisclaimer.hideView()
        }
    }

    private fun showPickupFeeText(pickupFee: LongDistancePickupFee) {
        // A checked sum of both shares: for example, 5000 + 2500 cents gives a total of 7500,
        // formatted with the currency.
        val total = SafeMath.checkedAdd(pickupFee.ixdenixWillPayInCent, pickupFee.userWillPayInCent)
        val totalPickupText = formatCentsAmount(total, true)
        // Reached from updatePickupFee only when ixdenixWillPayInCent is non-zero. This branch
        // therefore covers only the case where the user pays nothing.
        if (pickupFee.userWillPayInCent == 0L || pickupFee.ixdenixWillPayInCent == 0L) {
            if (pickupFee.ixdenixWillPayInCent != 0L) {
                binding!!.dropoffText.text = String.format(
                    Locale.ENGLISH,
                    getString(R.string.txt_long_dist_pickup_fees_covered, totalPickupText)
                )
                binding!!.pickupText.text = getString(R.string.txt_no_pickup_fee_for_you)
            }
        } else {
            // Both shares are non-zero, so the total label is shown with a split text. For
            // example, 7500 total, 2500 from the user and 5000 covered.
            binding!!.dropoffText.text = getString(R.string.txt_total_pickup_charge)
            binding!!.pickupText.text = String.format(
                Locale.ENGLISH,
                getString(
                    R.string.txt_pickup_fee_split,
                    totalPickupText,
                    formatCentsAmount(pickupFee.userWillPayInCent, true),
                    formatCentsAmount(pickupFee.ixdenixWillPayInCent, true)
                )
            )
        }
    }

    private fun updateWaitingFee() {
        // Hides only when the amount is exactly zero; any other result, including a null
        // rideDetail, takes the show branch.
        if (rideDetail?.getWaitingFeeAmount() == 0L) {
            binding!!.layoutWaitingFeeDisclaimer.hideView()
        } else {
            binding!!.layoutWaitingFeeDisclaimer.showView()
            binding!!.timeText.text = String.format(
                Locale.ENGLISH,
                getString(
                    R.string.labellbl_waiting_fee,
                    rideDetail?.let {
                        formatCentsAmount(it.getWaitingFeeAmount(), true)
                    })
            )
            // Each rebind sets a fresh listener, and the payment type is read at click time.
            binding!!.layoutWaitingFeeDisclaimer.setOnClickListener {
                val isCardPayment = rideDetail?.paymentInfo?.paymentTypeInt == 1
                CommonDialog.showIconDialog(
                    requireContext(),
                    if (isCardPayment) R.drawable.ic_dialog_waiting_fee_card else R.drawable.ic_dialog_waiting_fee_cash,
                    getString(R.string.title_waiting_fee),
                    getString(R.string.msg_waiting_fee_des), isCardPayment
                )
            }
        }
    }

    private fun bindFareDetails() {
        rideDetail?.getFareDetails()?.let { fareDetails ->
            binding!!.addressText.text = formatCentsAmount(fareDetails.totalFareCent, false)
            // The breakdown frame is only ever hidden here, never shown again, so a later detail
            // with the breakdown enabled leaves it hidden.
            if (!fareDetails.isShowCostBreakdown) {
                binding!!.frameContainer.visibility = View.GONE
            }
            // durationText holds the currency symbol beside the unformatted total in addressText.
            binding!!.durationText.text = CurrencyUtils.getSymbol()
            binding!!.commentText.text = formatFare(fareDetails)
            updateTripPaymentStatus()
        }
    }

    private fun updateTripPaymentStatus() {
        // Card payments (type 1) show paid or pending with the neutral style; every other type
        // goes through updateStatusForRide with the success style.
        when (rideDetail?.paymentInfo?.paymentTypeInt) {
            1 -> {
                binding!!.totalText.setText(if (rideDetail?.isPaid() == true) R.string.status_paid else R.string.msg_payment_pending_info)
                applyStatusStyle(false)
            }

            else -> updateStatusForRide(rideDetail?.orderId)
        }
    }

    private fun updatePromoDisclaimer() {
        rideDetail?.getFareDetails()?.let { fareDetails ->
            val promoAmount = fareDetails.discountInCent
            // The promo disclaimer appears only for a flagged ride with a positive discount;
            // otherwise it is hidden.
            if (rideDetail?.isFlagged() == true && promoAmount > 0) {
                binding!!.flPromoDisclaimer.showView()
                binding!!.tipText.text = requireContext().getString(
                    R.string.lbl_fare_discount_from_care,
                    formatCentsAmount(promoAmount, true)
                )
                binding!!.flPromoDisclaimer.setOnClickListener {
                    val isCardPayment = rideDetail?.paymentInfo?.paymentTypeInt == 1
                    CommonDialog.showIconDialog(
                        requireContext(),
                        if (isCardPayment) R.drawable.ic_dialog_promo_card else R.drawable.ic_dialog_promo_cash,
                        getString(R.string.main_care_text),
                        getString(R.string.msg_promo_deduction_rental),
                        isCardPayment
                    )
                }
            } else {
                binding!!.flPromoDisclaimer.hideView()
            }
        }
    }

    private fun updateStatusForRide(orderId: String?) {
        // Returns without changes when the given id does not match the current ride's order id.
        if (orderId != rideDetail?.orderId) return
        binding!!.totalText.setText(
            if (rideDetail?.isPaid() == true) R.string.status_paid else R.string.status_failed
        )
        applyStatusStyle(true)
    }

    private fun applyStatusStyle(isSuccess: Boolean) {
        binding!!.headerCard.setCardBackgroundColor(
            requireContext().getColorCompat(
                if (isSuccess) R.color.selfie_bg_color else R.color.color_background_primary
            )
        )
        val bg = requireContext().getDrawableCompat(
            if (isSuccess) R.drawable.bg_complete_green_background_rounded else R.drawable.rectangle_light_grey_border
        )
        // Each disclaimer background gets its own instance of the same drawable.
        binding!!.flPromoDisclaimer.background = bg
        binding!!.layoutPickupFeeDisclaimer.background = bg?.constantState?.newDrawable()?.mutate()
        binding!!.layoutCancellationFeeDisclaimer.background = bg?.constantState?.newDrawable()?.mutate()
        binding!!.layoutWaitingFeeDisclaimer.background = bg?.constantState?.newDrawable()?.mutate()
        binding!!.paymentText.apply {
            setTextColor(
                requireContext().getColorCompat(
                    if (isSuccess) R.color.green else R.color.color_background_primary
                )
            )
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                requireContext().getDrawableCompat(
                    if (isSuccess) R.drawable.ic_complete_ride else R.drawable.ic_primary_cross
                ),
                null
            )
        }
    }

    fun onRideRatingSubmitted(rideID: String?) {
        // Acts only for the current ride while a payment refresh is pending. Clearing the flag
        // stops repeat calls from reloading. The status shows paid right away while the presenter
        // reloads, and ratingSubmitted switches the next fare tap to finishing the ride.
        if (rideID == rideDetail?.orderId && CommonTasks.session.paymentRefreshPending) {
            presenter.loadRideDetail(rideDetail?.orderId ?: "")
            CommonTasks.session.paymentRefreshPending = false
            binding!!.totalText.setText(R.string.status_paid)
            applyStatusStyle(true)
            ratingSubmitted = true
        }
    }

    private fun formatFare(fareDetails: FareDetails?): String {
        // A null fare passes a null amount into the format string.
        return resources.getString(
            R.string.lbl_fare_inclusive_tax,
            fareDetails?.totalFareCent?.formatCents(),
            CurrencyUtils.getCurrencyCode()
        )
    }

    private fun loadArguments() {
        val args = arguments ?: return
        if (args.containsKey("rental_order_detail")) {
            // Arguments written by newInstance always hold a RentalRideDetail under this key.
            rideDetail = args.getParcelableCompat("rental_order_detail", RentalRideDetail::class.java) as RentalRideDetail
            // The rating is submitted to the presenter except in driverAppMode 2.
            if (CommonTasks.session.driverAppMode != 2) {
                presenter.submitRating(rideDetail!!)
            }
            bindFareDetails()
        } else {
            // Without arguments there is no ride to complete, so the confirm button is hidden.
            binding!!.commentText.visibility = View.GONE
        }
        // The disclaimers refresh whether or not the arguments carried a ride.
        updatePromoDisclaimer()
        updatePickupFee()
        updateWaitingFee()
        updateCancellationFee()
    }
}
