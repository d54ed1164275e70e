/*
 * Turns RideApiService calls into callback-style ride and rental requests. Each method starts one
 * service call, hands the result to the given ApiCallBack, and usually returns the Disposable so
 * the caller can cancel it. Many methods subscribe through subscribeWithErrorMapper with a
 * CoreErrorParser function for failures, while the rest use subscribeWithCallback.
 * getActiveRideOffers is the one method that subscribes by hand: it picks its own schedulers and
 * stamps each offer before calling back. Apart from the two constructor dependencies, the methods
 * share no state, and they can be called in any order.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.apiservice.RideApiService
import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.reconcile.RentalReportNotifyRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReconciliationRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReportNotifyRequest
import com.ixdenix.driver.ui.rides.rental.counter_offer.model.RentalCounterOfferRequest
import com.ixdenix.driver.ui.rides.rental.offer_details.model.RentalOfferCancelRequest
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionRequest
import com.ixdenix.driver.utility.scheduler.ScheduleProvider
import com.ixdenix.driver.utility.subscribeWithCallback
import com.ixdenix.driver.utility.subscribeWithErrorMapper

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds only the service and the scheduler provider, and scheduleProvider is read only in
 * getActiveRideOffers. Every other method relies on whatever scheduling its subscribe helper
 * applies.
 */
internal class RideApiHelperImpl(
    private val rideApiService: RideApiService,
    private val scheduleProvider: ScheduleProvider
) : RideApiHelper {

    /**
     * Passes rideId and lang to the service unchanged, and hands failures to the callback through
     * CoreErrorParser::parseError.
     */
    override fun fetchRideDetails(
        rideId: String,
        lang: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable = rideApiService.getRideDetails(rideId, lang)
        .subscribeWithErrorMapper(
            apiCallBack,
            CoreErrorParser::parseError
        )

    override fun getRideOrderInfo(apiCallBack: ApiCallBack<*>): Disposable =
        rideApiService.getOpenRides()
            .subscribeWithErrorMapper(
                apiCallBack,
                CoreErrorParser::parseError
            )

    /**
     * Rental counter offers go to their own endpoint, separate from submitCounterOffer below, and
     * use the plain callback helper with no error parser.
     */
    override fun submitRentalCounterOffer(
        offerActionRequest: RentalCounterOfferRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable = rideApiService.submitRentalCounterOffer(offerActionRequest)
        .subscribeWithCallback(apiCallBack)

    /**
     * The offer id is passed as its own argument next to the request body, unlike
     * cancelRentalOffer, which reads it from the request.
     */
    override fun cancelRideOffer(
        offerId: String,
        rideOfferActionRequest: RideOfferActionRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable = rideApiService.cancelRideOffer(offerId, rideOfferActionRequest)
        .subscribeWithCallback(apiCallBack)

    /**
     * Despite the name, this calls submitRideTicket, while notifyServerAboutSuccessfulRideReport
     * sends the same request type to reportRideIssue.
     */
    override fun callRideReviewRequestEligibility(
        rideId: String,
        rideReportNotifyRequest: RideReportNotifyRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable = rideApiService.submitRideTicket(rideId, rideReportNotifyRequest)
        .subscribeWithErrorMapper(
            apiCallBack,
            CoreErrorParser::parseError
        )

    override fun getRideFlagStatus(rideId: String, apiCallBack: ApiCallBack<*>): Disposable =
        rideApiService.getRideFlagStatus(rideId)
            .subscribeWithCallback(apiCallBack)

    /**
     * Runs the request on the IO scheduler and delivers results on the main scheduler, so both
     * lambdas below run on the main scheduler. If data is null, no offer is stamped but onSuccess
     * still gets the root. System.currentTimeMillis is read again for each offer, so stamps in one
     * response can differ by a few milliseconds. The unchecked cast is needed because a
     * star-projected ApiCallBack cannot take a value. Errors reach onError as the raw throwable,
     * with no CoreErrorParser mapping.
     */
    override fun getActiveRideOffers(apiCallBack: ApiCallBack<*>): Disposable =
        rideApiService
            .getRideOffers()
            .subscribeOn(scheduleProvider.ioScheduler)
            .observeOn(scheduleProvider.mainScheduler)
            .subscribe(
                { rideOfferRoot ->
                    // Stamp each offer with the time it was received on this device.
                    rideOfferRoot.data?.forEach { ride ->
                        ride.setReceivedAt(System.currentTimeMillis())
                    }
                    (apiCallBack as ApiCallBack<Any?>).onSuccess(rideOfferRoot)
                },
                { throwable ->
                    apiCallBack.onError(throwable)
                }
            )

    /**
     * Sends the report to reportRideIssue and maps failures with parseError.
     */
    override fun notifyServerAboutSuccessfulRideReport(
        rideId: String,
        rideReportNotifyRequest: RideReportNotifyRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable = rideApiService.reportRideIssue(rideId, rideReportNotifyRequest)
        .subscribeWithErrorMapper(
            apiCallBack,
            CoreErrorParser::parseError
        )

    /**
     * endRide, suspendRide and updateRideStatus all pass the ride id and a
     * RideStatusUpdateRequest, and differ only in the service endpoint they call.
     */
    override fun endRide(
        rideId: String,
        rideStatusUpdateRequest: RideStatusUpdateRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable = rideApiService.endRide(rideId, rideStatusUpdateRequest)
        .subscribeWithErrorMapper(
            apiCallBack,
            CoreErrorParser::parseError
        )

    /**
     * Returns Unit, so the Disposable from subscribeWithCallback is dropped and the caller keeps
     * no handle to cancel the upload.
     */
    override fun sendRideLocationPing(
        locationPingRequest: LocationPingRequest,
        apiCallBack: ApiCallBack<*>
    ) {
        rideApiService.uploadLocationBatch(locationPingRequest).subscribeWithCallback(apiCallBack)
    }

    /**
     * Coordinates and the onDuty flag are forwarded exactly as given; this method does no range or
     * null checks.
     */
    override fun getRentalOffers(
        latitude: Double,
        longitude: Double,
        onDuty: Boolean,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return rideApiService.getRentalOffers(latitude, longitude, onDuty)
            .subscribeWithCallback(apiCallBack)
    }

    /**
     * Uses the plain callback helper, so failures reach the callback without a CoreErrorParser
     * step.
     */
    override fun submitRideReconciliation(
        rideReconciliationRequest: RideReconciliationRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable = rideApiService.submitRideReconciliation(rideReconciliationRequest)
        .subscribeWithCallback(apiCallBack)

    override fun suspendRide(
        rideId: String,
        rideStatusUpdateRequest: RideStatusUpdateRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable = rideApiService.suspendRide(rideId, rideStatusUpdateRequest)
        .subscribeWithErrorMapper(
            apiCallBack,
            CoreErrorParser::parseError
        )

    override fun submitCounterOffer(
        rideOfferActionRequest: RideOfferActionRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable =
        rideApiService.submitCounterOffer(rideOfferActionRequest).subscribeWithCallback(apiCallBack)

    /**
     * Arguments go to the service in the order status, page, pageSize, and failures are mapped
     * with parseError.
     */
    override fun getRentalHistory(
        status: String,
        page: Int,
        pageSize: Int,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return rideApiService.getRentalHistory(status, page, pageSize)
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseError)
    }

    /**
     * Unlike fetchRideDetails, the rental detail call has no error parser even though it takes the
     * same id-and-lang pair.
     */
    override fun getRentalRideDetail(
        orderId: String,
        lang: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable =
        rideApiService.getRentalRideDetail(orderId, lang).subscribeWithCallback(apiCallBack)

    /**
     * Uses parseSubscriptionError instead of parseError, so subscription failures are mapped by a
     * different parser than most ride calls.
     */
    override fun getRentalSubscriptionStatus(apiCallBack: ApiCallBack<*>): Disposable {
        return rideApiService.getSubscriptionStatus()
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseSubscriptionError)
    }

    override fun cancelRentalOffer(
        rentalOfferCancelRequest: RentalOfferCancelRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The offer id is read from the request and also sent along with the full request, so both
        // must refer to the same offer.
        return rideApiService.cancelRentalOffer(
            rentalOfferCancelRequest.offerId,
            rentalOfferCancelRequest
        ).subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseError)
    }

    /**
     * Takes the same date range and language as getEarningsBreakdown but calls the ride-specific
     * endpoint, and neither maps errors.
     */
    override fun getRideEarningsBreakdown(
        fromDate: String,
        toDate: String,
        lang: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable =
        rideApiService.getRideEarningsBreakdown(fromDate, toDate, lang)
            .subscribeWithCallback(apiCallBack)

    /**
     * Calls getQuestCommission and shares parseSubscriptionError with getRentalSubscriptionStatus.
     */
    override fun getRentalCommission(apiCallBack: ApiCallBack<*>): Disposable {
        return rideApiService.getQuestCommission()
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseSubscriptionError)
    }

    /**
     * Cancelling a rental order calls the suspendRental endpoint with the status update request.
     */
    override fun cancelRentalOrder(
        orderId: String,
        rideStatusUpdateRequest: RideStatusUpdateRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable =
        rideApiService.suspendRental(orderId, rideStatusUpdateRequest)
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseError)

    /**
     * Unlike cancelRentalOrder, the general rental status update uses the plain callback helper.
     */
    override fun updateRentalStatus(
        orderId: String,
        rideStatusUpdateRequest: RideStatusUpdateRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable =
        rideApiService.updateRentalStatus(orderId, rideStatusUpdateRequest)
            .subscribeWithCallback(apiCallBack)

    override fun getEarningsBreakdown(
        fromDate: String,
        toDate: String,
        lang: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable =
        rideApiService.getEarningsBreakdown(fromDate, toDate, lang)
            .subscribeWithCallback(apiCallBack)

    /**
     * Same shape as sendRideLocationPing, but uploads to the rental location batch endpoint, and
     * it also drops the Disposable.
     */
    override fun sendRideTrackingPing(
        locationPingRequest: LocationPingRequest,
        apiCallBack: ApiCallBack<*>
    ) {
        rideApiService.uploadRentalLocationBatch(locationPingRequest).subscribeWithCallback(apiCallBack)
    }

    /**
     * Here rideType comes before status, unlike getRentalHistory.
     */
    override fun fetchRideHistoryByPage(
        rideType: Int,
        status: String,
        page: Int,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Takes only a page number, with no page size, unlike getRentalHistory.
        return rideApiService.getRideHistory(rideType, status, page)
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseError)
    }

    override fun updateRideStatus(
        rideId: String,
        rideStatusUpdateRequest: RideStatusUpdateRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable =
        rideApiService.updateRideStatus(rideId, rideStatusUpdateRequest)
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseError)

    /**
     * Passes the from and to date strings unchanged; any format checks happen outside this class.
     */
    override fun getRidePerformanceData(
        fromDate: String,
        toDate: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return rideApiService.getRidePerformance(fromDate, toDate)
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseError)
    }

    /**
     * The rental counterpart of callRideReviewRequestEligibility, keyed by order id and sent to
     * reportRentalIssue.
     */
    override fun callRentalReviewRequestEligibility(
        orderId: String,
        rentalReportNotifyRequest: RentalReportNotifyRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return rideApiService.reportRentalIssue(orderId, rentalReportNotifyRequest)
            .subscribeWithErrorMapper(apiCallBack, CoreErrorParser::parseError)
    }

    /**
     * Shares its argument shape with cancelRideOffer but calls the update endpoint.
     */
    override fun updateRideOffer(
        offerId: String,
        rideOfferActionRequest: RideOfferActionRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable =
        rideApiService.updateRideOffer(offerId, rideOfferActionRequest)
            .subscribeWithCallback(apiCallBack)

    /**
     * Fetches a single rental offer by id and passes the result straight to the callback.
     */
    override fun getRentalOfferDetail(offerId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return rideApiService.getRentalOfferDetail(offerId)
            .subscribeWithCallback(apiCallBack)
    }
}
