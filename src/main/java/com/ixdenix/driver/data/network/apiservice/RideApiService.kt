/*
 * Declares the Retrofit HTTP API for rides and rentals: earnings and performance, status changes,
 * history, offers and counter-offers, fraud reconciliation, open rides, subscription status and
 * commission. Each method returns an Observable that sends its request on subscription and emits
 * the converted body. Suspending, ending and updating a ride all send a RideStatusUpdateRequest by
 * PATCH to the same path and differ only in the response type they parse. The rental suspend and
 * status update methods share a path in the same way. Location uploads for rides and rentals go to
 * two separate absolute URLs.
 */
package com.ixdenix.driver.data.network.apiservice

import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.reconcile.ReconciliationStatusResponse
import com.ixdenix.driver.domain.entity.reconcile.RentalReportNotifyRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReconciliationRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReportNotifyRequest
import com.ixdenix.driver.domain.entity.rental.RentalOfferDetail
import com.ixdenix.driver.domain.entity.ride.RideEndInfo
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOfferRoot
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.locationservice.entity.LocationTrackerResponse
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdownData
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.model.RidePerformance
import com.ixdenix.driver.ui.core.history.rentalhistory.model.RentalHistoryEntity
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity
import com.ixdenix.driver.ui.rides.rental.counter_offer.model.RentalCounterOfferRequest
import com.ixdenix.driver.ui.rides.rental.counter_offer.model.RentalCounterOfferResponse
import com.ixdenix.driver.ui.rides.rental.offer.model.RentalOfferResponse
import com.ixdenix.driver.ui.rides.rental.offer_details.model.RentalOfferCancelRequest
import com.ixdenix.driver.ui.rides.rental.offer_details.model.RentalOfferCancelResponse
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail
import com.ixdenix.driver.ui.rides.reportissuedetails.model.ReconciliationSubmitResponse
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideSuspendRoot
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.CounterOfferResponse
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionRequest
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionResponse
import com.ixdenix.driver.ui.rides.tripdetails.model.RideDetailsEntity

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RideApiService {

    //Earnings
    @GET("v2/plutus/earnings?vertical_id=5")
    fun getEarningsBreakdown(@Query(value = "from") from: String,
                             @Query(value = "to") to: String,
                             @Query(value = "lang") lang: String): Observable<DynamicEarningBreakdownData>

    /**
     * Sends the same request as getEarningsBreakdown except for the fixed vertical_id value in the
     * path. Both methods parse DynamicEarningBreakdownData, so the caller's choice of method alone
     * picks the earnings vertical.
     */
    @GET("v2/plutus/earnings?vertical_id=1")
    fun getRideEarningsBreakdown(@Query(value = "from") from: String,
                                 @Query(value = "to") to: String,
                                 @Query(value = "lang") lang: String): Observable<DynamicEarningBreakdownData>

    // performance
    @GET("v1/me/rides/performance")
    fun getRidePerformance(@Query(value = "from") from: String,
                            @Query(value = "to") to: String) : Observable<RidePerformance>

    // Report rental issue after ride end
    @POST("/v1/me/rides/rentals/{order_id}/ticket")
    fun reportRentalIssue(
        @Path("order_id") rideId: String,
        @Body notifyModel : RentalReportNotifyRequest
    ): Observable<CommonResponse>

    //Report Ride Response
    @POST("v1/me/rides/{ride_id}/ticket")
    fun reportRideIssue(
        @Path("ride_id") parcel_id: String,
        @Body notifyModel: RideReportNotifyRequest
    ): Observable<CommonResponse>

    /**
     * Uses the same method, path, body type and response as reportRideIssue, so both produce an
     * identical ticket request for a given ride id. The rental ticket path, by contrast, starts
     * with a slash and resolves from the host root.
     */
    @POST("v1/me/rides/{ride_id}/ticket")
    fun submitRideTicket(
        @Path("ride_id") rideId: String,
        @Body notifyModel: RideReportNotifyRequest
    ): Observable<CommonResponse>

    //Suspend Ride
    @PATCH("v1/me/rides/{ride_id}")
    fun suspendRide(
        @Path("ride_id") ride_id: String,
        @Body updateStatusPayload: RideStatusUpdateRequest
    ): Observable<RideSuspendRoot>

    //Suspend Rental
    @PATCH("v1/me/rides/rentals/{order_id}")
    fun suspendRental(
        @Path("order_id") order_id: String,
        @Body updateStatusPayload: RideStatusUpdateRequest
    ): Observable<RideSuspendRoot>

    //End Ride
    @PATCH("v1/me/rides/{ride_id}")
    fun endRide(
        @Path("ride_id") ride_id: String,
        @Body updateStatusPayload: RideStatusUpdateRequest
    ): Observable<RideEndInfo>

    //cancel Rental order
    @PATCH("v1/me/rides/rentals/{orderId}")
    fun updateRentalStatus(
        @Path("orderId") rideId: String,
        @Body statusUpdate: RideStatusUpdateRequest
    ): Observable<CommonResponse>

    //Update Ride Status
    @PATCH("v1/me/rides/{ride_id}")
    fun updateRideStatus(
        @Path("ride_id") rideId: String,
        @Body updateStatusPayload: RideStatusUpdateRequest
    ): Observable<CommonResponse>

    //Ride History
    @GET("v1/me/rides")
    fun getRideHistory(
        @Query(value = "ride_type") rideType: Int,
        @Query(value = "status") status: String,
        @Query(value = "page") page: Int
    ): Observable<ArrayList<RideHistoryEntity>>

    //Rental History
    @GET("v1/me/rides/rentals")
    fun getRentalHistory(
        @Query(value = "status") serviceType: String,
        @Query(value = "page") page: Int,
        @Query(value = "per_page") perPage: Int
    ): Observable<ArrayList<RentalHistoryEntity>>

    //Location ping
    @POST("https://locations.driver-app.example/v1/me/rides/batch")
    fun uploadLocationBatch(@Body request: LocationPingRequest): Observable<List<LocationTrackerResponse>>

    /**
     * The absolute URL replaces the base URL, as the ride batch does, but posts to a rental batch
     * path. The body is the same LocationPingRequest type, so the caller decides which upload a
     * ping belongs to by choosing the method.
     */
    @POST("https://locations.driver-app.example/v1/me/rental/batch")
    fun uploadRentalLocationBatch(@Body request: LocationPingRequest): Observable<List<LocationTrackerResponse>>

    //Fetch Ride Requests
    @GET("v1/me/rides/offers?user_type=driver")
    fun getRideOffers(): Observable<RideOfferRoot>

    //send ride accept / decline
    @PATCH("v1/me/rides/offers/{offer_id}")
    fun updateRideOffer(
        @Path("offer_id") offerId: String,
        @Body action: RideOfferActionRequest
    ): Observable<RideOfferActionResponse>


    //Submit counter offer
    @POST("v1/me/rides/offers")
    fun submitCounterOffer(
        @Body action: RideOfferActionRequest
    ): Observable<CounterOfferResponse>

    //Cancel ride offer
    @HTTP(method = "DELETE", path = "v1/me/rides/offers/{offer_id}", hasBody = true)
    fun cancelRideOffer(
        @Path("offer_id") offerId: String,
        @Body action: RideOfferActionRequest
    ): Observable<RideOfferActionResponse>

    // Check ride reconciliation flag status
    @GET("v1/fraud/rides/{ride_id}/flag/driver-app/")
    fun getRideFlagStatus(@Path("ride_id") rideId: String): Observable<ReconciliationStatusResponse>

    //Ride Reconcilation
    @POST("v1/fraud/reconciliation/ride/driver-app/")
    fun submitRideReconciliation(@Body request: RideReconciliationRequest): Observable<ReconciliationSubmitResponse>

    //Ride open
    @GET("v3/me/rides/open?with=rider")
    fun getOpenRides(): Observable<ArrayList<RideInfo>>

    //Fetch Ride Details For Active Ride
    @GET("v1/me/rides/{ride_id}?with=rider")
    fun getRideDetails(
        @Path("ride_id") rideId: String,
        @Query("lang") languageCode: String
    ): Observable<RideDetailsEntity>

    //Fetch Rental Offers
    @GET("v1/me/rides/rentals/offers")
    fun getRentalOffers(@Query(value = "lat") latitude: Double,
         @Query(value = "lng") longitude: Double,
         @Query("is_open_for_rental") isOpenForRental: Boolean) : Observable<RentalOfferResponse>

    //Single Rental Offer
    @GET("v1/me/rides/rentals/{orderId}")
    fun getRentalRideDetail(
        @Path("orderId") rideId: String,
        @Query("lang") languageCode: String
    ): Observable<RentalRideDetail>

    //Cancel Rental Offer
    @HTTP(method = "DELETE", path = "v1/me/rides/rentals/offers/{offer_id}", hasBody = true)
    fun cancelRentalOffer(@Path("offer_id") offerID: String,
        @Body action: RentalOfferCancelRequest): Observable<RentalOfferCancelResponse>

    //Get Rental offers Details
    @GET("v1/me/rides/rentals/offers/{offer_id}")
    fun getRentalOfferDetail(@Path("offer_id") offerID: String): Observable<RentalOfferDetail>

    //Accept Rental Offer
    @POST("v1/me/rides/rentals/offers")
    fun submitRentalCounterOffer(@Body body: RentalCounterOfferRequest): Observable<RentalCounterOfferResponse>

    // rides subscription
    @GET("v1/me/subscription/status?type=rental")
    fun getSubscriptionStatus(): Observable<SubscriptionStatus>

    //Rental Commission
    @GET("v1/komission/commission?type=rental")
    fun getQuestCommission(): Observable<QuestCommission>

}
