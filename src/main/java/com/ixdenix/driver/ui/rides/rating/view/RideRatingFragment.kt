/*
 * Shows the post-ride rating and fare summary screen for one RideEndInfo. That ride comes from the
 * fragment arguments and can later be replaced through updateRideEndInfo or the presenter's
 * showRideDetails callback. When the view is created, the fragment builds its presenter and wires
 * the skip, rating and breakdown clicks. It then passes the ride to presenter.submitRating unless
 * the session service type is 2, binds the fare, status and fee sections, and queues a
 * fare-breakdown tooltip that is shown a limited number of times. Each refresh path reruns the
 * same bind-and-show steps over the shared rideEndInfo and then re-queues the tooltip if one is
 * pending. The host activity must implement RideRatingListener to receive rated ride ids and
 * breakdown requests.
 */
package com.ixdenix.driver.ui.rides.rating.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRideRatingBinding
import com.ixdenix.driver.domain.entity.ride.FareDetails
import com.ixdenix.driver.domain.entity.ride.LongDistancePickupFee
import com.ixdenix.driver.domain.entity.ride.RideEndInfo
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.rides.rating.RideRatingContract
import com.ixdenix.driver.ui.rides.rating.di.DaggerRideFeedBackComponent
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.driver.ui.rides.tripdetails.model.RideDetailsEntity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.customview.tooltip.ArrowDrawable
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.driver.utility.customview.widget.RatingWidget
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.toAmountText
import math.SafeMath
import java.util.Locale

class RideRatingFragment : BaseFragment(), RideRatingContract.RideFeedBackView,
    RatingWidget.RatingCallback {

    /**
     * Host activity callback, assigned in onAttach; the fragment refuses to attach to any context
     * that does not implement RideRatingListener.
     */
    private var listener: RideRatingListener? = null
    private lateinit var presenter: RideRatingContract.RideFeedBackPresenter
    /**
     * Current ride shown on screen. It is set from the arguments in loadRideEndInfo and
     * overwritten by showRideDetails or updateRideEndInfo; every show* method reads it, so it must
     * be set before any of them runs.
     */
    private lateinit var rideEndInfo: RideEndInfo
    /**
     * Full trip details pushed in through setRideDetails; until then it stays null and breakdown
     * clicks are forwarded to the listener instead of opening the sheet.
     */
    private var rideDetails: RideDetailsEntity? = null
    private lateinit var tooltipHandler: TooltipHandler
    private lateinit var rideFareBreakdownTooltip: SimpleTooltip
    private var binding: FragmentRideRatingBinding? = null

    /**
     * Set after a payment confirmation so that the next breakdown click goes to the listener
     * rather than the local sheet, then cleared by that click.
     */
    private var skipNextTooltip = false
    /**
     * Stays -1 until the driver answers, then becomes 5 or 1; it is exposed to the presenter
     * through rideId.
     */
    private var ratingState = -1

    interface RideRatingListener {
        fun onRideRated(rideId: String)
        fun onFareBreakdownRequested()
    }

    /**
     * Returns the rating choice, not a ride number: -1 before any answer, otherwise 5 or 1.
     */
    override val rideId: Int
        get() = ratingState

    override val rideUuid: String
        get() = rideEndInfo.rideId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RideRatingListener) {
            listener = context
        } else {
            throw RuntimeException("Please Implement AcceptFragmentInteractionListener")
        }
    }

    /**
     * The tooltip handler is created here, before onViewCreated enqueues into it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        tooltipHandler = TooltipHandler()
        binding = FragmentRideRatingBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * The order matters: the presenter must exist before loadRideEndInfo submits the rating and
     * before showExtraInfoIfEligible reads presenter.session. The tooltip is enqueued last, once
     * its anchor view has been bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupListeners()
        loadRideEndInfo()
        showExtraInfoIfEligible()
        tooltipHandler.enqueue(::showFareBreakDownTooltip)
    }

    private fun initPresenter() {
        presenter = DaggerRideFeedBackComponent.builder()
            .appComponent(CommonTasks.appComponent)
            .build().presenter
        presenter.attachView(this)
    }

    private fun setupListeners() {
        binding!!.feedbackText.setText(R.string.skip)
        binding!!.feedbackText.setOnClickListener { onSkipClicked(it) }
        binding!!.ratingWidget.setRatingListener(this)
        binding!!.frameContainer.setOnClickListener { onBreakdownClicked(it) }
    }

    /**
     * With details present and no pending skip, the local fare sheet opens. Otherwise the listener
     * handles the request and the skip flag resets. The click is tracked on every path.
     */
    private fun onBreakdownClicked(view: View) {
        rideDetails?.let {
            if (!skipNextTooltip) {
                showTripFareDetails(it)
            } else {
                listener?.onFareBreakdownRequested()
                skipNextTooltip = false
            }
        } ?: run {
            listener?.onFareBreakdownRequested()
            skipNextTooltip = false
        }
        CommonTasks.getRideEventHelper().trackFareBreakdownClick(rideEndInfo.rideType)
    }

    private fun onSkipClicked(view: View) {
        // The skip button finishes the ride through the presenter without any rating choice having
        // been made.
        presenter.completeRide()
        CommonTasks.getRideEventHelper().trackRideCompleteClick(rideEndInfo.rideType)
    }

    private fun loadRideEndInfo() {
        // With no arguments at all, the method returns before any fee section is shown or hidden.
        val args = arguments ?: return
        if (args.containsKey("ride_end_info")) {
            rideEndInfo = args.getParcelableCompat("ride_end_info", RideEndInfo::class.java) as RideEndInfo
            // The rating is submitted right away with the ride data, except when the session
            // service type is 2.
            if (CommonTasks.session.serviceType != 2) {
                presenter.submitRating(rideEndInfo)
            }
            bindRideFareDetails()
        } else {
            binding!!.feedbackText.visibility = View.GONE
        }
        // These four sections read rideEndInfo regardless of which branch ran above.
        showPromoDisclaimer()
        showPickupFee()
        showWaitingFee()
        showCancellationFee()
    }

    private fun bindRideFareDetails() {
        // Without fare details the method returns at once, so the total, status and offer text
        // keep whatever they showed before.
        val details = rideEndInfo.fareDetails ?: return

        // The total appears twice: here through formatCentsAmount, and in feedbackText as a
        // localized string with the currency code appended.
        binding!!.labelTwo.text = formatCentsAmount(details.totalFareCent, false)

        if (!details.isShowCostBreakdown) {
            binding!!.frameContainer.visibility = View.GONE
        }
        binding!!.durationText.text = CurrencyUtils.getSymbol()
        binding!!.feedbackText.text = formatFareTotal(details)

        updateStatusText()

        if (rideEndInfo.dpOfferText != null) {
            // Only the "bn" and "en" locales show the offer text; for any other locale the offer
            // stays hidden.
            when (CommonTasks.getLocale()) {
                "bn" -> showOfferText(rideEndInfo.dpOfferText?.banglaText)
                "en" -> showOfferText(rideEndInfo.dpOfferText?.englishText)
            }
        }
    }

    private fun formatFareTotal(details: FareDetails): String {
        return resources.getString(
            R.string.fare_details_currency_format,
            details.totalFareCent.toAmountText(),
            CurrencyUtils.getCurrencyCode()
        )
    }

    private fun updateStatusText() {
        // For payment type 1 the card uses the non-highlighted style. Every other payment type
        // goes through updateStatusIfMatches and is highlighted.
        if (rideEndInfo.paymentType == 1) {
            val statusRes = if (rideEndInfo.hasBeenPaid()) R.string.accepted_order_paid else R.string.feedback_paid_by_cash
            binding!!.titleText.setText(statusRes)
            applyHighlightStyle(false)
        } else {
            // This passes the current ride's own id, so the comparison inside always holds on this
            // path.
            updateStatusIfMatches(rideEndInfo.rideId)
        }
    }

    private fun updateStatusIfMatches(rideId: String?) {
        if (rideId == rideEndInfo.rideId) {
            val statusRes = if (rideEndInfo.hasBeenPaid()) R.string.accepted_order_paid else R.string.feedback_not_paid_by_cash
            binding!!.titleText.setText(statusRes)
            applyHighlightStyle(true)
        }
    }

    /**
     * Acts only for the ride on screen and only while the session still marks a confirmation as
     * pending. Clearing the flag makes repeat confirmations no-ops. loadRide later refreshes the
     * screen through showRideDetails.
     */
    fun onPaymentConfirmed(rideId: String?) {
        if (rideId == rideEndInfo.rideId && CommonTasks.session.hasPendingPaymentConfirmation) {
            presenter.loadRide(rideEndInfo.rideId)
            CommonTasks.session.hasPendingPaymentConfirmation = false
            binding!!.titleText.setText(R.string.accepted_order_paid)
            applyHighlightStyle(true)
            // After the refresh, the next breakdown tap is forwarded to the listener instead of
            // opening the sheet.
            skipNextTooltip = true
        }
    }

    private fun applyHighlightStyle(highlight: Boolean) {
        val cardColor = if (highlight) R.color.card_background_blue else R.color.card_paid
        binding!!.cardContainer.setCardBackgroundColor(getColorCompat(requireContext(), cardColor))

        val headerBg = if (highlight) R.drawable.shape_bg_current_order_rating else R.drawable.gradient_background_feedback
        val bg = getDrawableCompat(requireContext(), headerBg)
        // Each layout gets its own instance of the same drawable.
        binding!!.headerLayout.background = bg
        binding!!.bottomLayout.background = bg?.constantState?.newDrawable()?.mutate()
        binding!!.footerLayout.background = bg?.constantState?.newDrawable()?.mutate()
        binding!!.sideLayout.background = bg?.constantState?.newDrawable()?.mutate()

        // The name text colour is the same in both styles; only the trailing icon depends on
        // highlight.
        with(binding!!.nameText) {
            setTextColor(getColorCompat(requireContext(), R.color.card_text_blue))
            setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                getDrawableCompat(requireContext(), if (highlight) R.drawable.ic_rating_paid_green_24dp else R.drawable.ic_public_black_24dp),
                null
            )
        }
    }

    // As on the rental trip end and in the widget itself, yes rates the rider 5 and no rates 1.
    override fun onYesSelected() {
        // A yes answer shows the skip/submit text but, unlike no, does not scroll.
        showRatingLayout()
    }

    override fun onNoSelected() {
        scrollToRating()
    }

    /**
     * The delayed post lets the newly visible feedback text lay out before scrolling to the
     * bottom.
     */
    private fun scrollToRating() {
        ratingState = 1
        binding!!.scrollView.postDelayed({ scrollToBottom() }, 250)
        binding!!.feedbackText.visibility = View.VISIBLE
    }

    private fun scrollToBottom() {
        binding!!.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun showRatingLayout() {
        ratingState = 5
        binding!!.feedbackText.visibility = View.VISIBLE
    }

    override fun onRatingSubmitted() {
        listener?.onRideRated(rideEndInfo.rideId)
    }

    override fun showRideNotFound() {
        (activity as RideHomeActivity).finish()
    }

    private fun showPromoDisclaimer() {
        val details = rideEndInfo.fareDetails
        // The promo banner needs fare details, the seen-with-promo flag and a positive discount;
        // if any is missing, the header is hidden.
        if (details != null && rideEndInfo.seenWithPromoApplied && details.discountInCent > 0) {
            showView(binding!!.headerLayout)
            binding!!.tipText.text = requireContext().getString(
                R.string.promotion_applied_promotion_discount,
                formatCentsAmount(details.discountInCent, true)
            )
            binding!!.headerLayout.setOnClickListener { onPromoClicked(it) }
        } else {
            hideView(binding!!.headerLayout)
        }
    }

    private fun onPromoClicked(view: View) {
        // Payment type 1 picks the cash variant of the icon, and the same flag is passed to the
        // dialog; the fee dialogs below follow the same rule.
        val isCash = rideEndInfo.paymentType == 1
        CommonDialog.showIconDialog(
            requireContext(),
            if (isCash) R.drawable.ic_promotion_cash else R.drawable.ic_promotion_discount,
            getString(R.string.promotion_applied),
            getString(R.string.promotion_applied_dialog_message),
            isCash
        )
    }

    private fun showPickupFee() {
        // The section appears only when the platform's share is non-zero. If the fee is null or
        // that share is zero, the bottom layout is hidden.
        rideEndInfo.longDistancePickupFee?.takeIf { it.ixdenixWillPayInCent != 0L }?.let { fee ->
            showView(binding!!.bottomLayout)
            showPickupFeeText(fee)
        } ?: hideView(binding!!.bottomLayout)
    }

    private fun showPickupFeeText(fee: LongDistancePickupFee) {
        // The total is both shares added, e.g. 3000 platform plus 2000 user gives 5000 cents,
        // which is formatted once and reused in both texts.
        val totalFee = SafeMath.checkedAdd(fee.ixdenixWillPayInCent, fee.userWillPayInCent)
        val formattedTotal = formatCentsAmount(totalFee, true)

        // Both shares non-zero gives the split description. The caller already guarantees a
        // non-zero platform share, so when the user share is zero the else-if branch always runs.
        if (fee.userWillPayInCent != 0L && fee.ixdenixWillPayInCent != 0L) {
            binding!!.labelOne.text = getString(R.string.ldpf_included_in_ride_fare_title)
            binding!!.dateText.text =
                String.format(
                    Locale.ENGLISH,
                    getString(
                        R.string.ldpf_included_in_ride_fare_description,
                        formattedTotal,
                        formatCentsAmount(fee.userWillPayInCent, true),
                        formatCentsAmount(fee.ixdenixWillPayInCent, true)
                    )
                )
        } else if (fee.ixdenixWillPayInCent != 0L) {
            binding!!.labelOne.text =
                String.format(
                    Locale.ENGLISH,
                    getString(R.string.ldpf_included_in_ride_fare_title_platform_covering_it, formattedTotal)
                )
            binding!!.dateText.text = getString(R.string.ldpf_covered_by_platform)
        }
    }

    private fun showWaitingFee() {
        // The waiting fee amount is computed twice, once for the test and once for the text; zero
        // hides the side layout.
        if (rideEndInfo.getWaitingFeeAmount() != 0L) {
            showView(binding!!.sideLayout)
            binding!!.labelFour.text =
                String.format(
                    Locale.ENGLISH,
                    getString(
                        R.string.waiting_fee_included_in_ride_fare_title,
                        formatCentsAmount(rideEndInfo.getWaitingFeeAmount(), true)
                    )
                )
            binding!!.sideLayout.setOnClickListener { onWaitingFeeClicked(it) }
        } else {
            hideView(binding!!.sideLayout)
        }
    }

    private fun onWaitingFeeClicked(view: View) {
        val isCash = rideEndInfo.paymentType == 1
        CommonDialog.showIconDialog(
            requireContext(),
            if (isCash) R.drawable.ic_wait_cash else R.drawable.ic_wait,
            getString(R.string.waiting_fee_dialog_description_title),
            getString(R.string.waiting_fee_dialog_description),
            isCash
        )
    }

    private fun showCancellationFee() {
        // The early return keeps the footer visible. A null fee info or a zero amount falls
        // through to hiding it.
        rideEndInfo.cancellationFeeInfo?.let { fee ->
            val amount = fee.cancellationFeeInCent
            if (amount != 0L) {
                showView(binding!!.footerLayout)
                binding!!.distanceText.text =
                    String.format(
                        Locale.ENGLISH,
                        getString(
                            R.string.post_ride_cancellation_fee_included_in_ride_fare_title,
                            formatCentsAmount(amount, true)
                        )
                    )
                binding!!.footerLayout.setOnClickListener { onCancellationFeeClicked(it) }
                return
            }
        }
        hideView(binding!!.footerLayout)
    }

    private fun onCancellationFeeClicked(view: View) {
        val isCash = rideEndInfo.paymentType == 1
        CommonDialog.showIconDialog(
            requireContext(),
            if (isCash) R.drawable.ic_cancellation_fee_cash else R.drawable.ic_cancellation_fee,
            getString(R.string.cancellation_fee_rating_screen_dialog_title),
            getString(R.string.cancellation_fee_rating_screen_dialog_description),
            isCash
        )
    }

    /**
     * Each call stores the details and immediately opens the fare sheet, provided they carry both
     * a breakdown and a fare receipt.
     */
    fun setRideDetails(rideDetailsEntity: RideDetailsEntity) {
        rideDetails = rideDetailsEntity
        showTripFareDetails(rideDetailsEntity)
    }

    /**
     * Runs as a TooltipHandler task. Each exit calls onTaskFinished, either directly or through
     * the tooltip's dismiss listener, so the queue can move on.
     */
    private fun showFareBreakDownTooltip(listener: TooltipHandler.TaskListener) {
        try {
            val settings = CommonTasks.settingsPreference
            // The fare breakdown tooltip is shown at most three times
            if (settings.noOfFareBreakDownPopupShown >= 3) {
                listener.onTaskFinished()
                return
            }
            // The counter rises before the tooltip is built, so a failure afterwards still uses up
            // one showing. For example, with a count of 2 the tooltip shows and the count becomes
            // 3, and later calls return early.
            settings.noOfFareBreakDownPopupShown++

            rideFareBreakdownTooltip = SimpleTooltip.Builder(context)
                .anchorView(binding!!.frameContainer)
                .gravity(Gravity.BOTTOM)
                .backgroundColor(getColorCompat(requireContext(), R.color.primary))
                .contentLayout(R.layout.layout_fare_breakdown_popup)
                .arrowDirection(ArrowDrawable.TOP)
                .dismissOnInnerTouch(false)
                .dismissOnOutsideTouch(false)
                .showArrow(false)
                .animated(true)
                .width(dpToPxInt(requireContext(), 272))
                .elevation(10f)
                .transparentOverlay(true)
                .arrowOffset(48f)
                .arrowMargin(24f)
                .modal(false)
                .alignment(Gravity.CENTER)
                .onDismissListener { listener.onTaskFinished() }
                .build()

            (rideFareBreakdownTooltip.findViewById(R.id.tvTooltipTitle) as TextView).text =
                requireContext().getString(R.string.fare_breakdown_popup_content_title_text)

            (rideFareBreakdownTooltip.findViewById(R.id.tvTooltipContent) as TextView).text =
                requireContext().getString(R.string.fare_breakdown_popup_sub_title_text)

            (rideFareBreakdownTooltip.findViewById(R.id.tvGotIt) as TextView).apply {
                setText(R.string.got_it_caps_btn_text)
                setOnClickListener { dismissFareBreakdownTooltip(it) }
            }

            rideFareBreakdownTooltip.show()
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
            listener.onTaskFinished()
        }
    }

    private fun dismissFareBreakdownTooltip(view: View) {
        rideFareBreakdownTooltip.dismiss()
    }

    private fun showTripFareDetails(details: RideDetailsEntity) {
        // If either part is missing, no sheet opens and the method returns silently.
        val breakdown = details.breakdown ?: return
        val fareReceipt = details.fareReceipt ?: return

        TripFareDetailsBottomSheet.newInstance(breakdown, fareReceipt).apply {
            // Inside apply, tag resolves to the new sheet's own tag, not this fragment's; the
            // activity is this fragment's, as the new sheet has none yet.
            show(this@RideRatingFragment.requireActivity().supportFragmentManager, tag)
        }
    }

    override fun showQuestStatus(show: Boolean, paymentMethods: ArrayList<String>) {
        // Quest status is ignored entirely for service type 2, matching the skipped rating
        // submission in loadRideEndInfo.
        if (CommonTasks.session.serviceType == 2) return
        binding!!.summaryCard.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding!!.commentText.text =
                CommonTasks.formatPaymentMethods(context, paymentMethods)
        }
    }

    private fun showExtraInfoIfEligible() {
        // The widget is only ever made visible here, when the remote flag is on and the
        // presenter's session has service type 1.
        if (CommonTasks.remoteConfigService.isAvoidCashWidgetEnabled() && presenter.session.serviceType == 1) {
            binding!!.avoidCashWidget.visibility = View.VISIBLE
        }
    }

    private fun showOfferText(offerText: String?) {
        // Null or empty text leaves the content layout in its current state.
        if (!offerText.isNullOrEmpty()) {
            binding!!.contentLayout.visibility = View.VISIBLE
            binding!!.subtitleText.text = offerText
        }
    }

    // Closes a tooltip that is already on screen and queues it again for the refreshed views
    private fun dismissTooltipIfShowing() {
        if (tooltipHandler.hasTasks()) {
            // Dismissing also fires the dismiss listener, which finishes the current task before
            // the re-queue.
            rideFareBreakdownTooltip.dismiss()
            // Undoes the increment made when this tooltip was shown, so re-showing it does not use
            // up another of the allowed showings.
            CommonTasks.settingsPreference.noOfFareBreakDownPopupShown--
            binding!!.frameContainer.post { reshowTooltip() }
        }
    }

    /**
     * The presenter stops receiving callbacks and queued tooltip tasks are dropped together with
     * the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        tooltipHandler.clear()
    }

    override fun onDetach() {
        super.onDetach()
        tooltipHandler.clear()
    }

    private fun reshowTooltip() {
        tooltipHandler.enqueue(::showFareBreakDownTooltip)
    }

    override fun showRideDetails(rideInfo: RideInfo) {
        // No finished ride is passed, so every field comes from the freshly loaded RideInfo.
        rideEndInfo = toRideEndInfo(rideInfo)
        bindRideFareDetails()
        showPromoDisclaimer()
        showPickupFee()
        showCancellationFee()
        showWaitingFee()
        dismissTooltipIfShowing()
    }

    /**
     * Replaces the ride and reruns the same rebinding sequence that showRideDetails uses.
     */
    fun updateRideEndInfo(rideEndInfo: RideEndInfo) {
        this.rideEndInfo = rideEndInfo
        bindRideFareDetails()
        showPromoDisclaimer()
        showPickupFee()
        showCancellationFee()
        showWaitingFee()
        dismissTooltipIfShowing()
    }

    companion object {

        /**
         * The bundle key must match the one loadRideEndInfo checks.
         */
        fun newInstance(rideEndInfo: RideEndInfo) = RideRatingFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ride_end_info", rideEndInfo)
            }
        }

        /**
         * Non-null fields of finishedRide win over those of activeRideInfo. The offer text, city,
         * ride type and pickup coordinates always come from the active ride. If both payment types
         * are null, paymentType falls back to 1; e.g. 3 from the finished ride beats 2 from the
         * active ride.
         */
        fun toRideEndInfo(
            activeRideInfo: RideInfo,
            finishedRide: RideEndInfo? = null
        ): RideEndInfo {
            return RideEndInfo(
                rideId = finishedRide?.rideId ?: activeRideInfo.rideId,
                hashedId = finishedRide?.hashedId ?: activeRideInfo.hashedId,
                isPaid = finishedRide?.isPaid ?: activeRideInfo.isPaid,
                paymentType = finishedRide?.paymentType ?: activeRideInfo.paymentType ?: 1,
                waitingFeeInfo = finishedRide?.waitingFeeInfo ?: activeRideInfo.waitingFeeInfo,
                seenWithPromoApplied = finishedRide?.seenWithPromoApplied ?: activeRideInfo.seenWithPromoApplied,
                fareDetails = finishedRide?.fareDetails ?: activeRideInfo.fareDetails,
                longDistancePickupFee = finishedRide?.longDistancePickupFee ?: activeRideInfo.longDistancePickupFee,
                cancellationFeeInfo = finishedRide?.cancellationFeeInfo ?: activeRideInfo.cancellationFeeInfo,
                dpOfferText = activeRideInfo.dpOfferText,
                cityId = activeRideInfo.cityId,
                rideType = activeRideInfo.rideType,
                pickupLatitude = activeRideInfo.estimatedPickupLatitude,
                pickupLongitude = activeRideInfo.estimatedPickupLongitude
            )
        }
    }
}
