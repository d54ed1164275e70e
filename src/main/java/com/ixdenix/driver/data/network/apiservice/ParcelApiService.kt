/*
 * Declares the Retrofit HTTP API for parcel deliveries: the active parcel, single-parcel reads and
 * updates, earnings, performance, history, ratings, cancellation reasons, tickets and location
 * uploads. Each method returns an Observable that sends its request when subscribed and emits the
 * converted response. The location batch goes to an absolute URL on a separate host, and every
 * other path is relative to the base URL. Parcel ids are Strings for reads and ticket listing but
 * Longs for updates, ratings and issue reports, so callers must hold both forms.
 */
package com.ixdenix.driver.data.network.apiservice

import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.domain.entity.cancellation.CancellationReasons
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.locationservice.entity.LocationTrackerResponse
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdownData
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.model.ParcelPerformance
import com.ixdenix.driver.ui.core.history.parcelhistory.model.ParcelHistoryEntityRoot
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsResponseModel
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsUpdateBaseModel
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingResponseBase
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingUpdateModel
import com.ixdenix.driver.ui.parcels.reportissuedetails.models.ParcelReportSuccessModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user_type=driver and ride_type=5 values are fixed in the paths, so callers can change only
 * the parameters listed on each method.
 */
interface ParcelApiService {



    //parcels
    @GET("v1/me/ondemand/active?user_type=driver")
    fun getActiveParcel(): Observable<ParcelEntity>


    /**
     * Reads one parcel by String id and returns the same ParcelEntity type as getActiveParcel.
     */
    @GET("v1/me/ondemand/parcels/{parcel_id}")
    fun getParcel(@Path("parcel_id") parcelId: String):
            Observable<ParcelEntity>

    /**
     * Uses POST on a v2 path and takes a Long id. The language goes in a query named
     * "localization" rather than "lang", so a value such as "en" produces "?localization=en".
     */
    @POST("v2/me/ondemand/parcels/{parcel_id}")
    fun updateParcel(@Path("parcel_id") parcelId: Long,
                     @Query(value = "localization") languageCode : String,
                     @Body updateStatusPayload: ParcelsUpdateBaseModel): Observable<ParcelsResponseModel>


    // Earnings
    @GET("v2/plutus/earnings?vertical_id=3")
    fun getEarningsBreakdown(@Query(value = "from") from: String,
                             @Query(value = "to") to: String,
                             @Query(value = "lang") lang: String): Observable<DynamicEarningBreakdownData>

    // performance
    @GET("v1/me/ondemand/performance")
    fun getPerformance(@Query(value = "from") from: String,
                       @Query(value = "to") to: String) : Observable<ParcelPerformance>


    /**
     * The page is an Int starting wherever the server counts from. The status string is sent
     * unchanged, with user_type always set to driver.
     */
    @GET("v1/me/ondemand/history?user_type=driver")
    fun getParcelHistory(
        @Query(value = "status") status: String,
        @Query(value = "page") page: Int
    ): Observable<ParcelHistoryEntityRoot>

    //Location batch
    @POST("https://locations.driver-app.example/v1/me/parcels/batch")
    fun uploadLocationBatch(@Body request: LocationPingRequest): Observable<List<LocationTrackerResponse>>

    //Submit Parcel Ratings
    @POST("v1/me/ondemand/parcels/{parcel_id}/rating")
    fun submitParcelRating(@Path("parcel_id") parcelId: Long, @Body body: ParcelsRatingUpdateModel): Observable<ParcelsRatingResponseBase>

    //Cancellation
    @GET("v1/ratings/cancellation-reasons")
    fun getCancellationReasons(
        @Query(value = "user_type") userType: String,
        @Query(value = "platform") platform: String,
        @Query(value = "language") language: String
    ): Observable<CancellationReasons>


    //Load Individual Parcel Issue
    @GET("v1/me/parcels/{parcel_id}/tickets?ride_type=5")
    fun getParcelTickets(@Path("parcel_id") parcelId: String): Observable<CommonResponse>


    // Report Parcel Issue
    @POST("v1/me/parcels/{parcel_id}/tickets")
    fun reportParcelIssue(
        @Path("parcel_id") parcel_id: Long,
        @Body payload : ParcelReportSuccessModel
    ): Observable<CommonResponse>


}
