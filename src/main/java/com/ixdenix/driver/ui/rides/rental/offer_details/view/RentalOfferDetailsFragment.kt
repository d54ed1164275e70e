/*
 * Shows a driver one rental offer: a map with the route, a draggable bottom sheet with rider,
 * addresses, a timeline and a countdown, and a bottom action bar whose buttons depend on the offer
 * and order status. The detail comes from the arguments or from updateOffer into offerDetail.
 * bindOffer then passes it to the view binders, the countdown timer, the ripple animations, the
 * map and the sheet sizing. Most user choices are not acted on here but handed to the host
 * activity through RentalOfferDetailsFragmentCallback, which onAttach requires. Bindings live from
 * onCreateView to onDestroyView, and each binder returns early when they are null.
 */
package com.ixdenix.driver.ui.rides.rental.offer_details.view

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentRentalOfferDetailsBinding
import com.ixdenix.driver.databinding.RentalDetailsInfoLayoutBinding
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.rental.RentalDirection
import com.ixdenix.driver.domain.entity.rental.RentalOfferDetail
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.rides.rental.counter_offer.view.RentalCounterOfferDialogFragment
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.view.CancellationReasonBottomSheet
import com.ixdenix.driver.utility.BallScaleIndicator
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.InAppUrls
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.formatDistanceKm
import com.ixdenix.driver.utility.formatDurationHrMin
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getParcelableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.setGradientBackgroundColor
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements MapReadyCallBack so that onMapReady can draw the route once the child map exists,
 * whether or not bindOffer already tried.
 */
class RentalOfferDetailsFragment : BaseFragment(), MapCallBack.MapReadyCallBack {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binder reads it through a null check
     * and does nothing while it is null.
     */
    private var binding: FragmentRentalOfferDetailsBinding? = null
    /**
     * The nested binding of the info sheet, taken from binding in onCreateView and cleared with
     * it, so both share one lifetime.
     */
    private var detailsBinding: RentalDetailsInfoLayoutBinding? = null
    /**
     * The host activity, taken in onAttach; each call goes through ?. so a missing host is skipped
     * rather than crashing.
     */
    private var callback: RentalOfferDetailsFragmentCallback? = null

    /**
     * The offer currently shown; updateOffer replaces it whole and each rebind reads it again.
     */
    private var offerDetail: RentalOfferDetail? = null
    /**
     * At most one timer runs at a time, because startCountDownTimer cancels the previous one
     * before it creates another.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created once in attachMapFragment; drawRoute and updateMapZoom read it, so initViews must
     * run before bindOffer, which onViewCreated ensures.
     */
    private lateinit var customMapFragment: CustomMapFragment
    /**
     * Created in setupBottomSheet; until then the peek-height writes are skipped through ?.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Ripple drawables for the full and collapsed timelines. resetRippleViews creates them lazily,
     * they are reused across rebinds, and onDestroyView stops them.
     */
    private var timelineIndicator: BallScaleIndicator? = null
    private var collapsedIndicator: BallScaleIndicator? = null
    /**
     * Built on the first showErrorDialog and reused afterwards, so repeated errors show one
     * dialog.
     */
    private var appDialog: AppDialog? = null
    private var counterOfferDialog: RentalCounterOfferDialogFragment? = null
    /**
     * Stays true until the sheet first slides. While true, applyOverlayMetrics sizes the peek from
     * the collapsed layout and bindTripDetails keeps the collapsed timeline transparent.
     */
    private var firstLayoutPending: Boolean = true

    companion object {
        /**
         * Static handlers take the fragment explicitly; the click lambdas below pass this. The
         * back icon only reports onActionBlocked to the host.
         */
        private fun onBackClick(fragment: RentalOfferDetailsFragment, view: View) {
            fragment.callback?.onActionBlocked()
        }

        private fun onTimerFinish(fragment: RentalOfferDetailsFragment) {
            fragment.resetOfferView()
        }

        private fun onTimerTick(fragment: RentalOfferDetailsFragment, millisUntilFinished: Long) {
            fragment.updateTimerText(millisUntilFinished)
        }

        private fun onSheetSlide(fragment: RentalOfferDetailsFragment, slideOffset: Float) {
            fragment.updateCtaOnSlide(slideOffset)
        }

        private fun handleSheetLayout(fragment: RentalOfferDetailsFragment, view: View) {
            fragment.scheduleInitialPeekHeight(view)
        }

        /**
         * Runs from a posted task, so the view may be gone by then; it checks the fragment first.
         * It then sets the peek to the full sheet height with the action bar, plus the same
         * dimension offset that applyOverlayMetrics adds.
         */
        private fun applyPeekHeight(fragment: RentalOfferDetailsFragment) {
            if (!fragment.isFragmentActive()) return
            val includeCta = true
            val sheetHeight = getSheetHeight(fragment, includeCta)
            fragment.bottomSheetBehavior?.peekHeight =
                sheetHeight + fragment.resources.getDimensionPixelOffset(2131165323)
        }

        /**
         * When the session is locked or suspended, the host gets onActionBlocked and no
         * confirmation dialog opens.
         */
        private fun onCancelOfferClick(fragment: RentalOfferDetailsFragment, detail: RentalOfferDetail) {
            if (CommonTasks.session.isActionLocked() || CommonTasks.session.isActionSuspended()) {
                fragment.callback?.onActionBlocked()
                return
            }
            fragment.showCancelOrderDialog(detail)
        }

        /**
         * Uses the same session guard, then opens the reason sheet with the pickup coordinates as
         * the cancellation location.
         */
        private fun onCancelOrderClick(fragment: RentalOfferDetailsFragment, detail: RentalOfferDetail) {
            if (CommonTasks.session.isActionLocked() || CommonTasks.session.isActionSuspended()) {
                fragment.callback?.onActionBlocked()
                return
            }
            CommonTasks.rideEventHelper.logCancelOrderClick()
            fragment.showCancelReasonSheet(
                detail.orderId,
                detail.rideType,
                LatLng(detail.directions.pickupLat, detail.directions.pickupLng)
            )
        }

        private fun onContactSupportClick(fragment: RentalOfferDetailsFragment) {
            fragment.callback?.onContactSupportRequested()
        }

        /**
         * Unlike the cancel and go-to-pickup handlers, this one has no session guard; it logs the
         * event and opens the counter-offer dialog.
         */
        private fun onCounterOfferClick(fragment: RentalOfferDetailsFragment, detail: RentalOfferDetail) {
            CommonTasks.rideEventHelper.logCounterOfferClick()
            fragment.showCounterOfferDialog(detail)
        }

        private fun onCallClick(fragment: RentalOfferDetailsFragment) {
            fragment.callback?.onCallRequested()
        }

        private fun onHelplineClick(fragment: RentalOfferDetailsFragment) {
            fragment.callback?.onContactSupportRequested()
        }

        /**
         * Shows the message view inside the widget before the host is asked to open the chat.
         */
        private fun onMessageClick(
            binding: RentalDetailsInfoLayoutBinding,
            fragment: RentalOfferDetailsFragment
        ) {
            CommonTasks.rideEventHelper.logMessageClick()
            binding.wgRentalDetailsMessage.showMessageView()
            fragment.callback?.onMessageRequested()
        }

        private fun onAgreeAmountClick(fragment: RentalOfferDetailsFragment) {
            CommonTasks.rideEventHelper.logAgreeOfferClick()
            fragment.callback?.onAgreeAmountConfirmed()
        }

        /**
         * Uses the session guard, then asks for confirmation through the layover dialog; the host
         * acts only when that dialog's primary button is pressed.
         */
        private fun onGoToPickupClick(fragment: RentalOfferDetailsFragment, detail: RentalOfferDetail) {
            if (CommonTasks.session.isActionLocked() || CommonTasks.session.isActionSuspended()) {
                fragment.callback?.onActionBlocked()
                return
            }
            CommonTasks.rideEventHelper.logGoToPickupClick()
            fragment.showLayoverCancelDialog(detail)
        }

        /**
         * The active-rental panel serves two purposes: in LAYOVER it opens the same dialog as
         * go-to-pickup, and in any other order status it tells the host to start the trip.
         */
        private fun onActiveRentalClick(fragment: RentalOfferDetailsFragment, detail: RentalOfferDetail) {
            if (CommonTasks.session.isActionLocked() || CommonTasks.session.isActionSuspended()) {
                fragment.callback?.onActionBlocked()
                return
            }
            if (detail.orderStatus == "LAYOVER") {
                CommonTasks.rideEventHelper.logGoToPickupClick()
                fragment.showLayoverCancelDialog(detail)
            } else {
                CommonTasks.rideEventHelper.logActiveRentalClick()
                fragment.callback?.onStartTripConfirmed()
            }
        }

        /**
         * The bundle key must match the one loadArguments reads.
         */
        fun newInstance(rentalOfferDetail: RentalOfferDetail): RentalOfferDetailsFragment {
            val fragment = RentalOfferDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("rental_offer_detail", rentalOfferDetail)
            }
            return fragment
        }

        /**
         * Thin forwarders to private instance methods, so the companion handlers can reach them.
         */
        private fun getSheetHeight(
            fragment: RentalOfferDetailsFragment,
            includeCta: Boolean,
        ): Int = fragment.computeSheetHeight(includeCta)

        private fun getCollapsedHeight(
            fragment: RentalOfferDetailsFragment,
            includeCta: Boolean,
        ): Int = fragment.computeCollapsedHeight(includeCta)
    }

    /**
     * The contract the host activity must implement; onAttach throws if it does not.
     */
    interface RentalOfferDetailsFragmentCallback {
        fun onAgreeAmountConfirmed()
        fun onLayoverCancelConfirmed(orderId: String, orderStatus: String?)
        fun onContactSupportRequested()
        fun onStartTripConfirmed()
        fun onMessageRequested()
        fun onRentalOrderCancelled(offerId: String, orderId: String)
        fun onOfferCancelled(orderId: String, location: LatLng, reason: CancellationReason?)
        fun onCallRequested()
        fun onCounterOfferSubmitted(newOfferId: String)
        fun onCounterOfferAccepted()
        fun onCounterOfferCancelled()
        fun onCounterOfferRetry()
        fun onActionBlocked()
    }

    /**
     * Called from onCreateView, so each new view rereads the argument, and an offer given earlier
     * by updateOffer is replaced by the one in the arguments.
     */
    private fun loadArguments() {
        // The offer detail argument is required; a missing one fails here
        offerDetail = arguments?.getParcelableCompat("rental_offer_detail",
            RentalOfferDetail::class.java) as RentalOfferDetail
    }

    /**
     * Hides the action parts until bindOffer has a detail, attaches the map, and wires the back
     * icon.
     */
    private fun initViews() {
        setActionsVisible(false)
        attachMapFragment()
        setupViews()
    }

    /**
     * A null offer shows nothing and only reports onActionBlocked. updateSheetLayout runs last so
     * the sheet is measured with the text just bound. resetRippleViews runs before
     * updateTimelineAlpha, which also dims ripple views.
     */
    private fun bindOffer() {
        offerDetail?.let { detail ->
            setActionsVisible(true)
            drawRoute()
            bindRiderProfile(detail)
            bindLocations(detail)
            startCountDownTimer(detail)
            bindOfferStatus(detail)
            bindActions(detail)
            bindInstructions(detail)
            bindTripDetails(detail)
            resetRippleViews(detail)
            updateTimelineAlpha(detail)
            updateSheetLayout(true)
        } ?: run {
            callback?.onActionBlocked()
        }
    }

    /**
     * Public entry for fresh data. Rebinding everything restarts the countdown and re-attaches
     * every click listener, so the listeners capture the new detail.
     */
    fun updateOffer(rentalOfferDetail: RentalOfferDetail) {
        this.offerDetail = rentalOfferDetail
        bindOffer()
    }

    /**
     * An empty message or a missing time is dropped without touching the widget.
     */
    fun showChatMessage(message: String, time: Long?) {
        if (message.isEmpty() || time == null) return
        detailsBinding?.wgRentalDetailsMessage?.setMessage(
            ChatMessage(true, message, time, "rental")
        )
    }

    /**
     * The image is loaded only when a picture path is present; otherwise the image view keeps
     * whatever it already shows.
     */
    private fun bindRiderProfile(detail: RentalOfferDetail) {
        val detailsBinding = detailsBinding ?: return

        if (!detail.rider?.profilePic.isNullOrEmpty()) {
            detailsBinding.userImageIv.loadImage(
                InAppUrls.toAbsoluteUrl(detail.rider?.profilePic ?: ""),
                2131231623
            )
        }

        detailsBinding.driverName.text = detail.rider?.name
        detailsBinding.detailsTitle.text = detail.rider?.rating.toString()
    }

    private fun bindLocations(detail: RentalOfferDetail) {
        val detailsBinding = detailsBinding ?: return
        detailsBinding.timeText.text = formatDurationHrMin(detail.directions.durationInSecond)
        detailsBinding.distanceText.text = formatDistanceKm(detail.directions.distanceInMeter)
    }

    /**
     * The full timeline shows the outward leg and, for a round trip with a return time above 0,
     * the return leg with the addresses swapped. The collapsed timeline shows only the current
     * leg. Secondary addresses are wrapped in parentheses, so "Gate 2" becomes "(Gate 2)", and
     * hidden when null or empty. Times are in seconds and multiplied by 1000 before formatting.
     */
    private fun bindTripDetails(detail: RentalOfferDetail) {
        val pickupAddressPrimary = detail.pickupAddress.address
        val pickupAddressSecondary = detail.pickupAddress.optionalAddress
        val dropoffAddressPrimary = detail.dropOffAddress.address
        val dropoffAddressSecondary = detail.dropOffAddress.optionalAddress
        val isRiderEnRoute = isRiderEnRoute(detail)
        val showReturnRoute = detail.isRoundTrip && detail.returnAtTimeInSec > 0L
        val pickupTime = CommonTasks.formatDateLong(detail.pickupAtTimeInSec * 1000L)
        val returnTime = CommonTasks.formatDateLong(detail.returnAtTimeInSec * 1000L)
        val detailsBinding = detailsBinding ?: return
        val infoLayout = detailsBinding.layoutRentalInfo
        infoLayout.tvRentalDetailsRoundTrip.isVisible = showReturnRoute
        val timeline = infoLayout.timeline
        timeline.labelText4.text = pickupAddressPrimary
        timeline.tvRentalPickupAdditional.text = "($pickupAddressSecondary)"
        timeline.tvRentalPickupAdditional.isVisible = pickupAddressSecondary.isNullOrEmpty().not()
        timeline.labelText1.text = dropoffAddressPrimary
        timeline.tvRentalDestinationAdditional.text = "($dropoffAddressSecondary)"
        timeline.tvRentalDestinationAdditional.isVisible = dropoffAddressSecondary.isNullOrEmpty().not()
        timeline.labelText6.text = pickupTime
        timeline.rentalReturnTimelineGroup.isVisible = showReturnRoute
        timeline.labelText11.text = dropoffAddressPrimary
        timeline.tvRentalReturnPickupAdditional.text = "($dropoffAddressSecondary)"
        timeline.tvRentalReturnPickupAdditional.isVisible =
            showReturnRoute && dropoffAddressSecondary.isNullOrEmpty().not()
        timeline.tvRentalReturnPickupDateTime.isVisible = showReturnRoute
        timeline.tvRentalReturnPickupDateTime.text = returnTime
        timeline.labelText8.text = pickupAddressPrimary
        timeline.tvRentalReturnDestinationAdditional.text = "($pickupAddressSecondary)"
        timeline.tvRentalReturnDestinationAdditional.isVisible = pickupAddressSecondary.isNullOrEmpty().not()
        val collapsed = infoLayout.collapsedTimeline
        // Opaque only when the sheet is collapsed after its first slide; otherwise it starts
        // transparent and the cross-fade in onSlide sets it.
        collapsed.root.alpha = if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED && !firstLayoutPending) 1f else 0f
        // On the return leg the collapsed timeline runs from the drop-off address back to pickup
        // and shows the return time. Otherwise it runs from pickup to drop-off and shows the
        // pickup time.
        if (isRiderEnRoute) {
            collapsed.statusText.text = getString(2131953055)
            collapsed.timeText.text = getString(2131953054)
            collapsed.addressText.text = dropoffAddressPrimary
            collapsed.tvRentalPickupAdditional.text = "($dropoffAddressSecondary)"
            collapsed.tvRentalPickupAdditional.isVisible = dropoffAddressSecondary.isNullOrEmpty().not()
            collapsed.primaryText.text = pickupAddressPrimary
            collapsed.tvRentalDestinationAdditional.text = "($pickupAddressSecondary)"
            collapsed.tvRentalDestinationAdditional.isVisible = pickupAddressSecondary.isNullOrEmpty().not()
            collapsed.distanceText.text = returnTime
        } else {
            collapsed.statusText.text = getString(2131952829)
            collapsed.timeText.text = getString(2131952069)
            collapsed.addressText.text = pickupAddressPrimary
            collapsed.tvRentalPickupAdditional.text = "($pickupAddressSecondary)"
            collapsed.tvRentalPickupAdditional.isVisible = pickupAddressSecondary.isNullOrEmpty().not()
            collapsed.primaryText.text = dropoffAddressPrimary
            collapsed.tvRentalDestinationAdditional.text = "($dropoffAddressSecondary)"
            collapsed.tvRentalDestinationAdditional.isVisible = dropoffAddressSecondary.isNullOrEmpty().not()
            collapsed.distanceText.text = pickupTime
        }
    }

    /**
     * Listeners are set again on every bind, so each lambda captures the current detail. The
     * throttled setter guards against rapid repeat taps.
     */
    private fun bindActions(detail: RentalOfferDetail) {
        val binding = binding ?: return
        binding.btnCancelRentalOffer.setThrottledClickListener { onCancelOfferClick(this, detail) }
        binding.btnCancelRentalOrder.setThrottledClickListener { onCancelOrderClick(this, detail) }
        binding.btnContactSupport.setThrottledClickListener { onContactSupportClick(this) }
        binding.btnCounterOffer.setThrottledClickListener { onCounterOfferClick(this, detail) }

        detailsBinding?.let { detailsBinding ->
            detailsBinding.ivRentalDetailsCall.setThrottledClickListener { onCallClick(this) }
            detailsBinding.tvRentalDetailsHelpline.setThrottledClickListener { onHelplineClick(this) }
            // The message widget receives the details binding so its handler can switch the widget
            // into message view.
            detailsBinding.wgRentalDetailsMessage.setThrottledClickListener { onMessageClick(detailsBinding, this) }
        }

        binding.btnAgreeOfferAmount.setThrottledClickListener { onAgreeAmountClick(this) }
        binding.btnGoToPickup.setThrottledClickListener { onGoToPickupClick(this, detail) }
        binding.layoutActiveRental.setThrottledClickListener { onActiveRentalClick(this, detail) }
    }

    /**
     * The heading string depends on whether the order is PENDING. The notes block is hidden when
     * there are no notes, and the amount is formatted from cents.
     */
    private fun bindInstructions(detail: RentalOfferDetail) {
        val infoLayout = detailsBinding?.layoutRentalInfo ?: return
        infoLayout.dateText.text = getString(
            if (detail.orderStatus == "PENDING") 2131952023
            else 2131951635
        )
        infoLayout.llRentalInstructionRoot.isVisible = detail.additionalNotes.isNullOrEmpty().not()
        infoLayout.statusText.text = detail.additionalNotes
        infoLayout.amountText.text = detail.offerAmountInCent.formatCentsAmount()
    }

    /**
     * Any open counter-offer dialog is dismissed first. The dialog is built once, and its button
     * reports onActionBlocked. It is shown only when not already showing, so calls from the timer
     * and from a CANCELED status do not stack.
     */
    fun showErrorDialog() {
        dismissCounterOfferDialog()
        if (appDialog == null) {
            appDialog = CommonDialog.createPermissionDialog(
                requireActivity(),
                object : AppDialog.DialogClickListener {
                    override fun onClick() {
                        callback?.onActionBlocked()
                    }
                }
            )
        }
        if (appDialog?.isShowing != true) {
            appDialog?.show()
        }
    }

    private fun dismissCounterOfferDialog() {
        counterOfferDialog?.dismissDialog()
    }

    /**
     * Picks the action bar state. For example, offer ACCEPTED with order STARTED gives the
     * trip-started state, offer ACCEPTED with order LAYOVER gives the accepted state, and offer
     * ACCEPTED with order CANCELED opens the error dialog. An unknown offer status reports
     * onActionBlocked.
     */
    private fun bindOfferStatus(detail: RentalOfferDetail) {
        when (detail.offerStatus) {
            "ACCEPTED" -> {
                if (detail.orderStatus == "CANCELED") {
                    showErrorDialog()
                } else if (detail.orderStatus == "ACCEPTED"
                    || detail.orderStatus == "LAYOVER"
                ) {
                    showAcceptedState(detail)
                } else {
                    showTripStartedState(detail)
                }
            }

            "ONGOING" -> showOngoingState(detail)
            "PENDING" -> showPendingState(detail)
            "CANCELED" -> showErrorDialog()
            else -> callback?.onActionBlocked()
        }
    }

    /**
     * Shows only the active-rental panel. The call icon appears only when the rider has a number,
     * and the message widget depends on the session's chat flag. LAYOVER changes the button text
     * and colour.
     */
    private fun showTripStartedState(detail: RentalOfferDetail) {
        val binding = binding ?: return

        with(binding) {
            layoutActiveRental.showView()
            layoutOfferAccepted.hideView()
            layoutOfferOngoing.hideView()
            layoutOfferPending.hideView()
        }

        detailsBinding?.apply {
            tvRentalDetailsHelpline.isVisible = false
            ivRentalDetailsCall.isVisible = !detail.rider?.number.isNullOrEmpty()
            tvRentalDetailsContactUnavailableInfo.isVisible = false
            wgRentalDetailsMessage.isVisible = CommonTasks.session.isChatActive()
        }

        if (detail.orderStatus == "LAYOVER") {
            binding.btnOngoingTrip.text = getString(2131952301)
            binding.btnOngoingTrip.setGradientBackgroundColor(2131099786)
        } else {
            binding.btnOngoingTrip.text = getString(2131951697)
            binding.btnOngoingTrip.setGradientBackgroundColor(2131099781)
        }
    }

    /**
     * Shows the pending panel with the offer amount on the agree button; the counter-offer button
     * appears only when canDriverOffer is true.
     */
    private fun showPendingState(detail: RentalOfferDetail) {
        val binding = binding ?: return

        with(binding) {
            layoutOfferPending.showView()
            layoutOfferOngoing.hideView()
            layoutOfferAccepted.hideView()
            layoutActiveRental.hideView()

            btnAgreeOfferAmount.setGradientBackgroundColor(2131099781)
            btnAgreeOfferAmount.text = getString(
                2131952696,
                detail.offerAmountInCent.formatCentsAmount()
            )

            btnCounterOffer.isVisible = detail.canDriverOffer
            shadowBottomCtaContainer.isVisible = true
        }
    }

    /**
     * Shows the driver's own counter amount. Without one, the action bar shadow is hidden and the
     * divider is shown in its place.
     */
    private fun showOngoingState(detail: RentalOfferDetail) {
        val binding = binding ?: return

        with(binding) {
            layoutOfferOngoing.showView()
            layoutOfferPending.hideView()
            layoutOfferAccepted.hideView()
            layoutActiveRental.hideView()

            btnYouOffered.setGradientBackgroundColor(2131099952)
            btnYouOffered.text = getString(
                2131954002,
                detail.counterOfferAmountInCent?.formatCentsAmount()
            )

            val hasAmount = detail.counterOfferAmountInCent != null
            shadowBottomCtaContainer.isVisible = hasAmount
            detailsBinding?.dividerView?.isVisible = !hasAmount
        }
    }

    /**
     * hasRiderInfo means the rider number is non-empty. For order ACCEPTED, a number shows contact
     * support and no number shows cancel order. For LAYOVER, both are hidden. The call, helpline,
     * unavailable-notice and message views switch on the same flag.
     */
    private fun showAcceptedState(detail: RentalOfferDetail) {
        val binding = binding ?: return

        val riderInfo = detail.rider?.number
        val hasRiderInfo = riderInfo?.isNotEmpty() == true

        with(binding) {
            layoutOfferAccepted.showView()
            layoutOfferOngoing.hideView()
            layoutOfferPending.hideView()
            layoutActiveRental.hideView()

            btnCancelRentalOrder.isVisible = !hasRiderInfo && detail.orderStatus == "ACCEPTED"
            btnContactSupport.isVisible = hasRiderInfo && detail.orderStatus == "ACCEPTED"
        }

        detailsBinding?.dividerView?.isVisible = false
        // The cancel-or-confirm notice is hidden on the return leg.
        binding.tvRentalDetailsCancelOrConfirmInfo.isVisible = !isRiderEnRoute(detail)
        binding.tvRentalDetailsCancelOrConfirmInfo.text = formatRiderInfo(detail)

        if (detail.orderStatus == "LAYOVER") {
            binding.btnGoToPickup.text = getString(2131952301)
            binding.btnGoToPickup.setGradientBackgroundColor(2131099786)
        } else {
            binding.btnGoToPickup.text = getString(2131952302)
            binding.btnGoToPickup.setGradientBackgroundColor(2131099781)
        }

        binding.btnContactSupport.setGradientBackgroundColor(2131100564)
        detailsBinding?.apply {
            ivRentalDetailsCall.isVisible = hasRiderInfo
            tvRentalDetailsHelpline.isVisible = !hasRiderInfo
            tvRentalDetailsContactUnavailableInfo.isVisible = !hasRiderInfo
            tvRentalDetailsContactUnavailableInfo.text = formatEtaMinutes(detail)
            wgRentalDetailsMessage.isVisible = hasRiderInfo && CommonTasks.session.isChatActive()
        }
    }

    /**
     * Without a rider number, the text carries the cancel window in whole minutes: 900 s gives
     * "15". With a number, a fixed string is used.
     */
    private fun formatRiderInfo(detail: RentalOfferDetail): String {
        return if (detail.rider?.number.isNullOrEmpty()) {
            val minutes = TimeUnit.SECONDS.toMinutes(detail.cancelBeforeTimeInSec).toString()
            // The resolved text is used as a format pattern once more
            String.format(getString(2131951846, minutes), "English")
        } else {
            getString(2131952026)
        }
    }

    /**
     * Uses the same minute count as formatRiderInfo. toMinutes truncates, so 119 s gives "1".
     */
    private fun formatEtaMinutes(detail: RentalOfferDetail): String {
        val minutes = TimeUnit.SECONDS.toMinutes(detail.cancelBeforeTimeInSec).toString()
        return String.format(getString(2131951988, minutes), "English")
    }

    /**
     * Toggles the action bar, back icon, info sheet and map container together.
     */
    private fun setActionsVisible(isVisible: Boolean) {
        val binding = binding ?: return
        binding.cvBottomCtaContainer.isVisible = isVisible
        binding.ivAppBarBackIcon.isVisible = isVisible
        binding.infoSheet.root.isVisible = isVisible
        binding.flRentalDetailsMapContainer.isVisible = isVisible
    }

    /**
     * Progress and maximum are both in milliseconds. The ring runs counter-clockwise with rounded
     * ends.
     */
    private fun updateTimerProgress(remainingTimeMillis: Long, detail: RentalOfferDetail) {
        val infoLayout = detailsBinding?.layoutRentalInfo ?: return
        infoLayout.progressBar.run {
            setProgressWithAnimation(remainingTimeMillis, 0)
            setMaxProgress(detail.getWaitingTimeoutMillis())
            setClockwise(false)
            setRoundedCorner(true)
        }
    }

    /**
     * The previous timer is cancelled even when no new one starts, so a move away from PENDING
     * stops the countdown. The timer row is shown only for PENDING with a positive timeout. If no
     * time remains, the row stays visible but no timer or progress update runs.
     */
    private fun startCountDownTimer(detail: RentalOfferDetail) {
        countDownTimer?.cancel()

        val hasActiveTimer = detail.getWaitingTimeoutMillis() > 0 &&
                detail.offerStatus == "PENDING"

        detailsBinding?.layoutRentalInfo?.row?.isVisible = hasActiveTimer
        if (!hasActiveTimer) return

        val remaining = detail.offerTimeRemainingMillis
        if (remaining <= 0L) return

        updateTimerProgress(remaining, detail)

        // Ticks every 1000 ms. Both overrides go through the companion handlers, which check that
        // the fragment is still active.
        countDownTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onFinish() = onTimerFinish(this@RentalOfferDetailsFragment)

            override fun onTick(millisUntilFinished: Long) =
                onTimerTick(this@RentalOfferDetailsFragment, millisUntilFinished)
        }
        countDownTimer?.start()
    }

    /**
     * A timer tick can arrive after the view is gone, hence the guard. Under a minute the text
     * shows seconds, so 45,000 ms gives "0:45m". Otherwise it shows whole minutes with integer
     * division, so 125,000 ms gives "2m".
     */
    private fun updateTimerText(millisUntilFinished: Long) {
        if (!isFragmentActive()) return
        val seconds = millisUntilFinished / 1000
        detailsBinding?.layoutRentalInfo?.apply {
            progressBar.setProgress(millisUntilFinished.toFloat())
            titleText.text = if (seconds < 60) "0:${seconds}m" else "${seconds / 60}m"
        }
    }

    /**
     * When the offer expires, the ring and text go to zero, the action bar is hidden, the sheet is
     * resized without it, and the error dialog opens.
     */
    private fun resetOfferView() {
        if (!isFragmentActive()) return

        detailsBinding?.layoutRentalInfo?.apply {
            progressBar.setProgress(0f)
            titleText.text = "0m"
        }

        binding?.cvBottomCtaContainer?.isVisible = false
        updateSheetLayout(includeCta = false)
        showErrorDialog()
    }

    /**
     * A dialog that is not showing is built again from the given detail, so it counters the offer
     * updateOffer last gave. It is dismissed before each show so that the same fragment is not
     * added twice.
     */
    private fun showCounterOfferDialog(detail: RentalOfferDetail) {
        if (counterOfferDialog?.isAdded != true) {
            counterOfferDialog = createCounterOfferDialog(detail)
        }
        dismissCounterOfferDialog()
        // The tag must match the one createCounterOfferDialog looks up, so an existing dialog
        // fragment is found again.
        counterOfferDialog?.show(childFragmentManager, "rental_counter_offer_fragment")
    }

    /**
     * A dialog already in the child manager under the tag is reused, and the detail passed here is
     * then ignored. Otherwise a new one is built, and its outcomes are forwarded to the host,
     * except cancellation, which opens the error dialog.
     */
    private fun createCounterOfferDialog(detail: RentalOfferDetail): RentalCounterOfferDialogFragment {
        val existing = childFragmentManager.findFragmentByTag(
            "rental_counter_offer_fragment",
        ) as RentalCounterOfferDialogFragment?

        return existing ?: RentalCounterOfferDialogFragment.newInstance(
            detail,
            object : RentalCounterOfferDialogFragment.RentalCounterOfferDialogCallBack {
                override fun onOfferRejected() {
                    callback?.onCounterOfferAccepted()
                }

                override fun onOfferAccepted() {
                    callback?.onCounterOfferCancelled()
                }

                override fun onOfferCancelled() {
                    showErrorDialog()
                }

                override fun onOfferFailed() {
                    callback?.onCounterOfferRetry()
                }

                override fun onNewOfferCreated(newOfferId: String) {
                    callback?.onCounterOfferSubmitted(newOfferId)
                }
            }
        )
    }

    /**
     * Only the primary button acts: it logs the confirmation and passes the order id and order
     * status to the host. The secondary button just closes the dialog.
     */
    private fun showLayoverCancelDialog(detail: RentalOfferDetail) {
        CommonDialog.showCustomTwoButtonDialog(
            requireActivity(),
            getString(2131952294),
            getString(2131954051),
            getString(2131953936),
            getString(2131952634),
            2131231555,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    CommonTasks.rideEventHelper.logGoToPickupConfirm()
                    callback?.onLayoverCancelConfirmed(detail.orderId, detail.orderStatus)
                }

                override fun onSecondaryAction() {
                }
            })
    }

    /**
     * Uppercasing with Locale.ENGLISH keeps the category string the same on every device locale.
     * If the reasons fail to load, the cancellation is still reported, with a null reason. The
     * sheet opens fully expanded.
     */
    private fun showCancelReasonSheet(orderId: String, rideType: Int, location: LatLng) {
        val reasonBottomSheet = CancellationReasonBottomSheet.newInstance(
            rideType,
            "rental".uppercase(Locale.ENGLISH),
            object : CancellationReasonBottomSheet.CancellationReasonCallback {
                override fun onReasonSelected(cancellationReason: CancellationReason) {
                    callback?.onOfferCancelled(orderId, location, cancellationReason)
                }

                override fun onError() {
                    callback?.onOfferCancelled(orderId, location, null)
                }

            },
            BottomSheetBehavior.STATE_EXPANDED
        )
        reasonBottomSheet.show(childFragmentManager, reasonBottomSheet.tag)
    }

    /**
     * Only the primary button acts; it passes both the offer id and the order id to the host.
     */
    private fun showCancelOrderDialog(detail: RentalOfferDetail) {
        CommonDialog.showCustomTwoButtonDialog(
            requireActivity(),
            getString(2131952117),
            getString(2131952117),
            getString(2131953934),
            getString(2131952634),
            2131231252,
            object : CommonDialog.DialogActionButtonCallBack {
                override fun onPrimaryAction() {
                    callback?.onRentalOrderCancelled(detail.offerId, detail.orderId)
                }

                override fun onSecondaryAction() {
                }
            }
        )
    }

    /**
     * The host context must implement the callback interface. If it does not, attaching fails at
     * once with a RuntimeException, so no later code checks for its absence.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is RentalOfferDetailsFragmentCallback) {
            throw RuntimeException("Must be implement RentalOfferDetailsFragmentCallback")
        }
        callback = context
    }

    /**
     * The arguments are read before inflating, so offerDetail is set by the time onViewCreated
     * binds.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loadArguments()
        binding = FragmentRentalOfferDetailsBinding.inflate(layoutInflater, container, false)
        detailsBinding = binding?.infoSheet?.detailsBinding
        return binding?.root
    }

    /**
     * Stops the timer and ripple animations before the bindings are cleared, so no later tick or
     * frame writes into released views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        timelineIndicator?.stop()
        collapsedIndicator?.stop()
        detailsBinding = null
        binding = null
    }

    /**
     * The order matters: the map and back icon come first, then the sheet behavior that sizing
     * relies on, then the data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupBottomSheet()
        bindOffer()
    }

    /**
     * The back icon uses a plain click listener, not the throttled one the other actions use.
     */
    private fun setupViews() {
        binding?.ivAppBarBackIcon?.run {
            isVisible = true
            setGradientBackgroundColor(2131099690)
            setOnClickListener { onBackClick(this@RentalOfferDetailsFragment, it) }
        }
    }

    /**
     * Measures the sheet, either now or after the next layout pass; each pending call adds its own
     * listener.
     */
    private fun updateSheetLayout(includeCta: Boolean) {
        val binding = binding ?: return
        val sheetView = binding.root

        // Heights are only known once the root has been laid out
        if (!sheetView.isLaidOut || sheetView.isLayoutRequested) {
            sheetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself, so each call applies the metrics once, after
                    // the layout that follows it.
                    v.removeOnLayoutChangeListener(this)
                    applyOverlayMetrics(includeCta)
                }
            })
        } else {
            applyOverlayMetrics(includeCta)
        }
    }

    /**
     * Three steps: it gives the sheet content a bottom margin equal to the action bar height when
     * included, sets the peek height, and sets the map container's bottom margin to the full sheet
     * height. Example: a 24 px handle, 300 px info, 80 px third row and a 120 px bar give a
     * collapsed peek of 524 px plus the offset.
     */
    private fun applyOverlayMetrics(includeCta: Boolean) {
        val sheetContent = detailsBinding?.root
        if (sheetContent != null) {
            val sheetParams = sheetContent.layoutParams as RelativeLayout.LayoutParams
            sheetParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            sheetParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            sheetParams.bottomMargin = if (includeCta) binding?.cvBottomCtaContainer?.height ?: 0 else 0
            sheetContent.layoutParams = sheetParams
        }

        val peekHeight = if (firstLayoutPending) {
            getCollapsedHeight(this, includeCta)
        } else {
            getSheetHeight(this, includeCta)
        }
        bottomSheetBehavior?.peekHeight =
            peekHeight + resources.getDimensionPixelOffset(2131165323)

        val mapContainer = binding?.flRentalDetailsMapContainer
        if (mapContainer != null) {
            val params = mapContainer.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = getSheetHeight(this, includeCta)
            mapContainer.layoutParams = params
        }
    }

    /**
     * Called on every slide but acts only once. The flag flips first, and the posted task runs
     * after the current layout, so applyPeekHeight sees final heights.
     */
    private fun scheduleInitialPeekHeight(view: View) {
        if (firstLayoutPending) {
            firstLayoutPending = false
            view.post { applyPeekHeight(this) }
        }
    }

    /**
     * The action bar shows while the sheet is at most half expanded and the offer is not CANCELED,
     * and the divider shows otherwise. At an offset of 0.6 the bar hides.
     */
    private fun updateCtaOnSlide(slideOffset: Float) {
        val shouldShowCta = slideOffset <= 0.5f && offerDetail?.offerStatus != "CANCELED"
        binding?.shadowBottomCtaContainer?.isVisible = shouldShowCta
        detailsBinding?.dividerView?.isVisible = !shouldShowCta
    }

    /**
     * The behavior is taken from the sheet card. onSlide drives the action bar, the first-slide
     * peek fix and a cross-fade. At offset 0 the full timeline is transparent and the collapsed
     * one is opaque; at offset 1 it is the reverse.
     */
    private fun setupBottomSheet() {
        val binding = binding ?: return
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.infoSheet.sheetCard).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    onSheetSlide(this@RentalOfferDetailsFragment, slideOffset)
                    handleSheetLayout(this@RentalOfferDetailsFragment, bottomSheet)
                    detailsBinding?.layoutRentalInfo?.apply {
                        timeline.root.alpha = slideOffset
                        collapsedTimeline.root.alpha = 1f - slideOffset
                    }
                }
            })
        }
    }

    /**
     * Returns 0 once the binding is gone. It sums laid-out heights, so it reads 0 before the first
     * layout, which is why updateSheetLayout waits for layout.
     */
    private fun computeCollapsedHeight(includeCta: Boolean): Int {
        val binding = binding ?: return 0
        val infoLayout = binding.infoSheet.detailsBinding.layoutRentalInfo
        var height = binding.infoSheet.handleIcon.height +
                infoLayout.root.height +
                binding.infoSheet.detailsBinding.thirdRow.height

        if (includeCta) {
            height += binding.cvBottomCtaContainer.height
        }
        return height
    }

    /**
     * Sums only selected parts of the timeline plus the handle, heading, amount and a dimension
     * offset. Like computeCollapsedHeight, it returns 0 when the binding is gone and adds the
     * action bar only on request.
     */
    private fun computeSheetHeight(includeCta: Boolean): Int {
        val binding = binding ?: return 0
        val infoLayout = binding.infoSheet.detailsBinding.layoutRentalInfo
        val timeline = infoLayout.timeline

        var height =
            binding.infoSheet.handleIcon.height +
                    infoLayout.dateText.height +
                    infoLayout.amountText.height +
                    timeline.thirdIcon.height +
                    timeline.secondDashBorder.height +
                    timeline.firstIcon.height +
                    timeline.labelText3.height +
                    timeline.labelText1.height +
                    timeline.tvRentalDestinationAdditional.height +
                    resources.getDimensionPixelOffset(2131165323)

        if (includeCta) {
            height += binding.cvBottomCtaContainer.height
        }
        return height
    }

    /**
     * Used for STARTED. In both timelines it enlarges the pickup dot to 10 dp with a 4 dp margin,
     * swaps its image, and runs a ripple at the destination.
     */
    private fun startFullRouteRipples() {
        val infoLayout = detailsBinding?.layoutRentalInfo ?: return

        infoLayout.collapsedTimeline.apply {
            setRippleSize(ivRentalPickupRippleDot, 10, 4)
            ivRentalPickupRippleDot.isVisible = true
            ivRentalPickupRippleDot.setImageResource(2131231352)
            ivRentalDestinationRipple.isVisible = true
            ivRentalDestinationRippleDot.isVisible = true
            ivRentalDestinationRipple.background = collapsedIndicator
            collapsedIndicator?.start()
        }

        infoLayout.timeline.apply {
            setRippleSize(ivRentalPickupRippleDot, 10, 4)
            ivRentalPickupRippleDot.isVisible = true
            ivRentalPickupRippleDot.setImageResource(2131231352)
            ivRentalDestinationRipple.isVisible = true
            ivRentalDestinationRippleDot.isVisible = true
            ivRentalDestinationRipple.background = timelineIndicator
            timelineIndicator?.start()
        }
    }

    /**
     * Used for RPICKINGUP, RWAITING and LAYOVER. The collapsed timeline ripples at its pickup. The
     * full timeline enlarges both outward dots and ripples at the return pickup.
     */
    private fun startPickupAndDestinationRipples() {
        val infoLayout = detailsBinding?.layoutRentalInfo ?: return

        infoLayout.collapsedTimeline.apply {
            ivRentalPickupRipple.isVisible = true
            ivRentalPickupRippleDot.isVisible = true
            ivRentalPickupRipple.background = collapsedIndicator
            collapsedIndicator?.start()
        }

        infoLayout.timeline.apply {
            setRippleSize(ivRentalPickupRippleDot, 10, 4)
            ivRentalPickupRippleDot.isVisible = true
            ivRentalPickupRippleDot.setImageResource(2131231352)
            setRippleSize(ivRentalDestinationRippleDot, 10, 4)
            ivRentalDestinationRippleDot.isVisible = true
            ivRentalDestinationRippleDot.setImageResource(2131231352)
            ivRentalReturnPickupRipple.isVisible = true
            ivRentalReturnPickupRippleDot.isVisible = true
            ivRentalReturnPickupRipple.background = timelineIndicator
            timelineIndicator?.start()
        }
    }

    /**
     * Used for ACCEPTED, PICKINGUP and WAITING: a ripple at pickup in both timelines, with the
     * dots left at their reset size.
     */
    private fun startPickupRipple() {
        val infoLayout = detailsBinding?.layoutRentalInfo ?: return

        infoLayout.collapsedTimeline.apply {
            ivRentalPickupRipple.isVisible = true
            ivRentalPickupRippleDot.isVisible = true
            ivRentalPickupRipple.background = collapsedIndicator
            collapsedIndicator?.start()
        }

        infoLayout.timeline.apply {
            ivRentalPickupRipple.isVisible = true
            ivRentalPickupRippleDot.isVisible = true
            ivRentalPickupRipple.background = timelineIndicator
            timelineIndicator?.start()
        }
    }

    /**
     * Used for RSTARTED. The full timeline enlarges the outward dots and the return pickup dot,
     * then ripples at the return destination. The collapsed timeline follows the same pattern as
     * the full-route case.
     */
    private fun startReturnRouteRipples() {
        val infoLayout = detailsBinding?.layoutRentalInfo ?: return

        infoLayout.collapsedTimeline.apply {
            setRippleSize(ivRentalPickupRippleDot, 10, 4)
            ivRentalPickupRippleDot.isVisible = true
            ivRentalPickupRippleDot.setImageResource(2131231352)
            ivRentalDestinationRipple.isVisible = true
            ivRentalDestinationRippleDot.isVisible = true
            ivRentalDestinationRipple.background = collapsedIndicator
            collapsedIndicator?.start()
        }

        infoLayout.timeline.apply {
            setRippleSize(ivRentalPickupRippleDot, 10, 4)
            ivRentalPickupRippleDot.isVisible = true
            ivRentalPickupRippleDot.setImageResource(2131231352)
            setRippleSize(ivRentalDestinationRippleDot, 10, 4)
            ivRentalDestinationRippleDot.isVisible = true
            ivRentalDestinationRippleDot.setImageResource(2131231352)
            setRippleSize(ivRentalReturnPickupRippleDot, 10, 4)
            ivRentalReturnPickupRippleDot.isVisible = true
            ivRentalReturnPickupRippleDot.setImageResource(2131231352)
            ivRentalReturnDestinationRipple.isVisible = true
            ivRentalReturnDestinationRippleDot.isVisible = true
            ivRentalReturnDestinationRipple.background = timelineIndicator
            timelineIndicator?.start()
        }
    }

    /**
     * Dims the outward-leg views of the full timeline to half opacity while on the return leg, and
     * restores full opacity otherwise.
     */
    private fun updateTimelineAlpha(detail: RentalOfferDetail) {
        val alpha = if (isRiderEnRoute(detail)) 0.5f else 1f
        detailsBinding?.layoutRentalInfo?.timeline?.apply {
            thirdIcon.alpha = alpha
            secondDashBorder.alpha = alpha
            ivRentalPickupRippleDot.alpha = alpha
            ivRentalPickupRipple.alpha = alpha
            labelText7.alpha = alpha
            labelText4.alpha = alpha
            tvRentalPickupAdditional.alpha = alpha
            labelText6.alpha = alpha
            firstIcon.alpha = alpha
            firstDashBorder.alpha = alpha
            ivRentalDestinationRippleDot.alpha = alpha
            ivRentalDestinationRipple.alpha = alpha
            labelText3.alpha = alpha
            labelText1.alpha = alpha
            tvRentalDestinationAdditional.alpha = alpha
        }
    }

    /**
     * The indicators are created once and recoloured on each bind. Every ripple is then hidden and
     * every dot returned to 5 dp with a 10 dp margin before the status picks one animation, so an
     * unlisted status leaves all ripples hidden.
     */
    private fun resetRippleViews(detail: RentalOfferDetail) {
        if (timelineIndicator == null) timelineIndicator = BallScaleIndicator()
        if (collapsedIndicator == null) collapsedIndicator = BallScaleIndicator()

        timelineIndicator?.setPaintColor(getColorCompat(requireContext(), 2131099773))
        collapsedIndicator?.setPaintColor(getColorCompat(requireContext(), 2131099773))

        detailsBinding?.layoutRentalInfo?.let { infoLayout ->
            infoLayout.collapsedTimeline.apply {
                ivRentalPickupRipple.isVisible = false
                ivRentalPickupRippleDot.isVisible = false
                ivRentalDestinationRipple.isVisible = false
                ivRentalDestinationRippleDot.isVisible = false
                setRippleSize(ivRentalPickupRippleDot, 5, 10)
                setRippleSize(ivRentalDestinationRippleDot, 5, 10)
            }

            infoLayout.timeline.apply {
                ivRentalPickupRipple.isVisible = false
                ivRentalPickupRippleDot.isVisible = false
                ivRentalDestinationRipple.isVisible = false
                ivRentalDestinationRippleDot.isVisible = false
                ivRentalReturnPickupRipple.isVisible = false
                ivRentalReturnPickupRippleDot.isVisible = false
                ivRentalReturnDestinationRipple.isVisible = false
                ivRentalReturnDestinationRippleDot.isVisible = false
                setRippleSize(ivRentalPickupRippleDot, 5, 10)
                setRippleSize(ivRentalDestinationRippleDot, 5, 10)
                setRippleSize(ivRentalReturnPickupRippleDot, 5, 10)
                setRippleSize(ivRentalReturnDestinationRippleDot, 5, 10)
            }
        }

        when (detail.orderStatus) {
            "RPICKINGUP" -> startPickupAndDestinationRipples()
            "ACCEPTED" -> startPickupRipple()
            "RWAITING" -> startPickupAndDestinationRipples()
            "STARTED" -> startFullRouteRipples()
            "RSTARTED" -> startReturnRouteRipples()
            "LAYOVER" -> startPickupAndDestinationRipples()
            "PICKINGUP" -> startPickupRipple()
            "WAITING" -> startPickupRipple()
        }
    }

    /**
     * The view must sit in a ConstraintLayout. The dp values become pixels for a square size and a
     * start margin.
     */
    private fun setRippleSize(view: View, sizeDp: Int, marginDp: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        val context = requireContext()
        val sizePx = dpToPxInt(context, sizeDp)
        params.width = sizePx
        params.height = sizePx
        params.marginStart = dpToPxInt(context, marginDp)
        view.layoutParams = params
    }

    /**
     * An existing map fragment is reused when the view is recreated, and the replace puts it into
     * the container again. The ready callback is set before the commit, so onMapReady cannot be
     * missed.
     */
    private fun attachMapFragment() {
        if (!::customMapFragment.isInitialized) {
            customMapFragment = CustomMapFragment.newInstance()
        }
        customMapFragment.setMapReadyCallBack(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_layout_rl, customMapFragment)
            .commit()
    }

    /**
     * Pads the map so its content clears the top bar and the sheet, then draws the route. This
     * covers a bindOffer that ran before the map was ready.
     */
    override fun onMapReady() {
        customMapFragment.setPadding(
            0,
            resources.getDimensionPixelOffset(2131165364),
            0,
            resources.getDimensionPixelOffset(2131165323)
        )
        drawRoute()
    }

    /**
     * Returns early until the map is ready and an offer exists. It clears the map, then draws the
     * polyline, the markers and the camera bounds. The bottom inset is 20% of the screen height,
     * so 2000 px gives 400. Any exception is recorded rather than thrown.
     */
    private fun drawRoute() {
        if (!customMapFragment.isMapReady()) return
        val detail = offerDetail ?: return
        try {
            customMapFragment.clearMap()
            val directions = detail.directions
            val startLatLng = LatLng(directions.pickupLat, directions.pickupLng)
            val endLatLng = LatLng(directions.dropOffLat, directions.dropOffLng)
            updateMapZoom(detail.directions)

            // On the way back of a round trip the markers swap places
            if (detail.isRoundTrip && isRiderEnRoute(detail)) {
                customMapFragment.addRentalPickUpMarker(endLatLng, directions.dropOffAddress)
                customMapFragment.addRentalDestinationMarker(startLatLng, directions.pickupAddress)
            } else {
                customMapFragment.addRentalPickUpMarker(startLatLng, directions.pickupAddress)
                customMapFragment.addRentalDestinationMarker(endLatLng, directions.dropOffAddress)
            }

            val displayMetrics = customMapFragment.resources.displayMetrics
            val heightPx = displayMetrics.heightPixels
            val widthPx = displayMetrics.widthPixels
            val bottomInsetPx = (heightPx * 0.2).toInt()
            customMapFragment.animateCameraToBoundsWithSize(
                startLatLng,
                endLatLng,
                heightPx,
                widthPx,
                bottomInsetPx
            )
        } catch (ex: Exception) {
            CommonTasks.getEventTracker().recordException(ex)
        }
    }

    /**
     * Draws the encoded route only when the map is ready; the camera is moved separately in
     * drawRoute.
     */
    private fun updateMapZoom(directions: RentalDirection) {
        if (customMapFragment.isMapReady()) {
            customMapFragment.drawEncodedPolyline(directions.polyline)
        }
    }

    /**
     * Used by the timer and posted callbacks, which can run after the fragment has started to
     * leave.
     */
    private fun isFragmentActive(): Boolean {
        return isAdded && !isDetached && !isRemoving
    }

    // Order states of the return leg of a rental
    private fun isRiderEnRoute(detail: RentalOfferDetail): Boolean {
        val status = detail.orderStatus
        // Exact, case-sensitive match; a null status gives false.
        return listOf("LAYOVER", "RPICKINGUP", "RWAITING", "RSTARTED").contains(status)
    }
}
