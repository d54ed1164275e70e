/*
 * Defines the MVP contract for the ongoing rental ride screen. The view renders ride detail,
 * pickup address, ETA, route, dialogs and status screens. The presenter handles loading, status
 * updates, navigation, cancellation, stoppages, phone calls, event tracking and chat. The
 * presenter is bound to the view through MvpPresenter. The view also exposes getters for pickup
 * and destination, order id, ride status, ride detail, customer name and any pending chat push, so
 * the presenter can read the current screen state from the view. Call order is left to the
 * implementing classes.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.rental.RentalOfferDetail
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail

interface OngoingRentalFlowContract {

    interface OngoingRentalFlowView : MvpView {
        fun updateRideDetail(rentalRideDetail: RentalRideDetail)
        fun showPickupAddress(address: String)
        fun showError(error: String?)
        fun requestLocationPermission()
        fun showEta(etaText: String)
        fun showRideDetail(rentalRideDetail: RentalRideDetail)
        fun clearRouteOnMap()
        fun hideLoading()
        fun hideProgress()
        fun showNavigationPrompt()
        fun showRouteOverview()
        fun resetMapCamera()
        fun showCompletion()
        fun showRideStarted()
        fun showRideCompleted()
        fun showOrderCompleted()
        fun showRideError()
        fun finishActivity()

        fun showStoppageDialog()

        fun showPaymentSheet()

        fun showOfferDetails(rentalOfferDetail: RentalOfferDetail)

        // Helper to get current pickup/destination from view
        fun getPickupLocation(): LatLng?
        fun getDestinationLocation(): LatLng?
        fun getOrderId(): String?
        fun getRideStatus(): Int
        fun isRideOngoing(): Boolean
        fun getRideDetail(): RentalRideDetail?
        fun showLoading()
        fun showDriverArrived()
        fun showMessage(text: String)
        fun getCustomerName(): String?
        fun showRetryButton()
        fun showToast2(string: String)
        fun showCancelDialog()
        fun showCancelled()
        fun dismissDialog()
        /**
         * Nullable; a non-null push held by the view can be handed to handleChatPush.
         */
        fun getPendingChatPush(): ChatPushMeta?
        fun hideCallButton()
    }

    interface OngoingRentalFlowPresenter : MvpPresenter<OngoingRentalFlowView> {
        fun loadRideDetails(rideId: String)
        /**
         * Status arrives here as a String, whereas the view's getRideStatus reports an Int.
         */
        fun handleStatusUpdate(status: String)
        fun onNavigateClicked()
        fun onCancelRequested()
        /**
         * Takes the order id and the status to send, plus a location and the selected cancellation
         * reason, if any.
         */
        fun cancelRide(orderId: String, state: String, pickUpLatLng: LatLng, reason: CancellationReason?)
        fun onResume()
        /**
         * The caller supplies the event time in milliseconds, so the presenter does not read a
         * clock for it.
         */
        fun trackRideEvent(
            eventTimeMillis: Long,
            eventName: String,
            orderId: String
        )

        fun onPhoneCall(number: String)
        /**
         * Unlike handleStatusUpdate, this also names the ride the status applies to.
         */
        fun updateRideStatus(rideId: String, status: String)

        fun onStoppageReached(stoppage: RideStoppage)

        fun handleChatPush(meta: ChatPushMeta)
        fun sendMessage(chatGroup: String, text: String)

        /**
         * Nullable, so callers must handle a missing quest status.
         */
        fun getOrderQuestStatus(): OrderQuestStatus?
    }
}
