/*
 * Declares the ride and rental calls: ride details and status updates, ending and suspending
 * rides, ride offers and counter offers, rental offers, orders, history and commission, earnings
 * and performance figures, review eligibility, report notices, reconciliation and location pings.
 * Most methods take ids or a typed request body with an ApiCallBack and return an RxJava
 * Disposable that the caller keeps to cancel the request. sendRideLocationPing and
 * sendRideTrackingPing return nothing, so those pings cannot be cancelled through this interface.
 */
package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.reconcile.RentalReportNotifyRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReconciliationRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReportNotifyRequest
import com.ixdenix.driver.ui.rides.rental.counter_offer.model.RentalCounterOfferRequest
import com.ixdenix.driver.ui.rides.rental.offer_details.model.RentalOfferCancelRequest
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionRequest

import io.reactivex.rxjava3.disposables.Disposable

interface RideApiHelper {
    // Ride report/details
    fun callRideReviewRequestEligibility(
        rideID: String,
        reportDescription: RideReportNotifyRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * rideID and lang are both Strings, so their order matters and a swap compiles.
     */
    fun fetchRideDetails(rideID: String, lang: String, callbacks: ApiCallBack<*>): Disposable

    // Ride status
    fun getRideFlagStatus(rideId: String, callbacks: ApiCallBack<*>): Disposable
    fun getActiveRideOffers(callbacks: ApiCallBack<*>): Disposable
    /**
     * Takes the same rideID and RideReportNotifyRequest pair as callRideReviewRequestEligibility,
     * so the method name alone decides which request is made.
     */
    fun notifyServerAboutSuccessfulRideReport(
        rideID: String,
        report: RideReportNotifyRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * The same RideStatusUpdateRequest type feeds updateRideStatus, endRide, cancelRentalOrder,
     * updateRentalStatus and suspendRide. Only the method called tells these requests apart.
     */
    fun updateRideStatus(
        rideID: String,
        rideStatusUpdateRequest: RideStatusUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    // location ping
    fun sendRideLocationPing(
        locationPingRequest: LocationPingRequest,
        callbacks: ApiCallBack<*>
    )

    /**
     * Latitude comes before longitude, and both are Double; showNearbyOnly is the only Boolean
     * these calls take.
     */
    fun getRentalOffers(
        lat: Double,
        lng: Double,
        showNearbyOnly: Boolean,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * The ride id here is named tripId but is a String, like the rideID of updateRideStatus.
     */
    fun endRide(
        tripId: String,
        request: RideStatusUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * submitCounterOffer, cancelRideOffer and updateRideOffer all take a RideOfferActionRequest,
     * so the method chosen is what separates them.
     */
    fun submitCounterOffer(
        offerRequest: RideOfferActionRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    // Rental offer
    fun getRentalHistory(
        status: String,
        page: Int,
        pageSize: Int,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * orderId and lang are both Strings, so a reversed call compiles.
     */
    fun getRentalRideDetail(
        orderId: String,
        lang: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Takes no separate offer id, unlike cancelRideOffer, so the RentalOfferCancelRequest body is
     * the only input besides the callback.
     */
    fun cancelRentalOffer(
        request: RentalOfferCancelRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Has exactly the same parameter list as getEarningsBreakdown below, so only the name tells
     * the two calls apart.
     */
    fun getRideEarningsBreakdown(
        fromDate: String,
        toDate: String,
        lang: String,
        callbacks: ApiCallBack<*>
    ): Disposable
    fun getRentalCommission(callbacks: ApiCallBack<*>): Disposable
    fun cancelRentalOrder(
        orderId: String,
        request: RideStatusUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable
    fun updateRentalStatus(
        orderId: String,
        request: RideStatusUpdateRequest,
        callbacks: ApiCallBack<*>
    ): Disposable
    /**
     * The three dates and language are Strings, so keep them in the declared order.
     */
    fun getEarningsBreakdown(
        fromDate: String,
        toDate: String,
        lang: String,
        callbacks: ApiCallBack<*>
    ): Disposable
    /**
     * Takes the same LocationPingRequest type as sendRideLocationPing and the parcel and food ping
     * calls.
     */
    fun sendRideTrackingPing(
        locationPingRequest: LocationPingRequest,
        callbacks: ApiCallBack<*>
    )
    /**
     * rideType and page are both Int, so keep them in the declared order.
     */
    fun fetchRideHistoryByPage(
        rideType: Int,
        status: String,
        page: Int,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun suspendRide(
        rideId: String,
        rideStatusUpdateRequest: RideStatusUpdateRequest,
        callbacks: ApiCallBack<*>,
    ): Disposable
    /**
     * fromDate and toDate are Strings, matching the parcel getPerformance call.
     */
    fun getRidePerformanceData(
        fromDate: String,
        toDate: String,
        callbacks: ApiCallBack<*>
    ): Disposable
    /**
     * Takes a RideReconciliationRequest, a different body from the general submitReconciliation
     * call.
     */
    fun submitRideReconciliation(
        rideReconciliationRequest: RideReconciliationRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    // RideOffers
    fun getRideOrderInfo(callbacks: ApiCallBack<*>): Disposable
    /**
     * offerId is a String passed beside the RideOfferActionRequest body.
     */
    fun cancelRideOffer(
        offerId: String,
        rideOfferActionRequest: RideOfferActionRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Same signature as cancelRideOffer, so calling one in place of the other compiles.
     */
    fun updateRideOffer(
        offerId: String,
        rideOfferActionRequest: RideOfferActionRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    // Ride Dispute
    fun getRentalOfferDetail(offerId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Takes an orderId String and a RentalReportNotifyRequest, where
     * callRideReviewRequestEligibility takes a rideID and a RideReportNotifyRequest.
     */
    fun callRentalReviewRequestEligibility(
        orderId: String,
        rentalReport: RentalReportNotifyRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun submitRentalCounterOffer(
        counterOffer: RentalCounterOfferRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Takes only the callback, as getSubscriptionStatus does in the general calls.
     */
    fun getRentalSubscriptionStatus(callbacks: ApiCallBack<*>): Disposable
}
