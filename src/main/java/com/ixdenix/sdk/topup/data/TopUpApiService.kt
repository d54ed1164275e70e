/*
 * Declares the top-up backend's HTTP endpoints for Retrofit: offers, operators, order history,
 * invoices, cancellation callbacks and issue reports. Most calls return a Single of Retrofit's
 * Response, so HTTP error codes arrive as values and callers must check isSuccessful and the body.
 * cancelTopUpCallback returns a Completable instead, which signals a non-2xx status as an error.
 */
package com.ixdenix.sdk.topup.data

import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.Operator
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.TopUpInvoice
import com.ixdenix.sdk.topup.data.model.api.TopUpInvoiceRequest
import com.ixdenix.sdk.topup.data.model.api.TopUpReportIssueAck
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportSubmission
import com.ixdenix.sdk.topup.reportissue.model.TopUpUserReportData

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TopUpApiService {
    /**
     * Offers are paged by from and count. A null type drops the type query parameter from the URL
     * entirely.
     */
    @GET("v2/top_up/operator/{operatorId}/offers")
    fun fetchOffers(
        @Path("operatorId") operatorId: Int,
        @Query("from") from: Int,
        @Query("count") count: Int,
        @Query("type") type: String? = null,
    ): Single<Response<List<OfferPackage>>>

    @GET("v2/top_up/operator/{operatorId}/offer/{offerId}")
    fun getOffer(
        @Path("operatorId") operatorId: Int,
        @Path("offerId") offerId: Long,
    ): Single<Response<OfferPackage>>

    /**
     * Each entry of status is sent as a repeated query parameter, giving status=A&status=B for two
     * entries.
     */
    @GET("v1/me/top_up/history")
    fun fetchHistory(
        @Query("from") from: Int,
        @Query("count") count: Int,
        @Query("status") status: List<String>,
    ): Single<Response<List<TopUpHistoryEntity>>>

    /**
     * Looks up a single order by id on the v2 path, unlike the v1 list call above.
     */
    @GET("v2/me/top_up/history/{topUpOrderId}")
    fun getTopUpHistory(
        @Path("topUpOrderId") topUpOrderId: Long,
    ): Single<Response<TopUpHistoryEntity>>

    @GET("v1/top_up/operators")
    fun getOperators(): Single<Response<List<Operator>>>

    @POST("v1/me/top_up/invoice")
    fun createInvoice(
        @Body invoice: TopUpInvoiceRequest,
    ): Single<Response<TopUpInvoice>>

    @POST("v1/me/top_up/cancel_callback")
    fun cancelTopUpCallback(
        @Body invoice: TopUpInvoice,
    ): Completable

    /**
     * Report tickets go to an identity endpoint outside the top-up paths.
     */
    @POST("v2/identity/tickets")
    fun submitReport(
        @Body body: TopUpUserReportData,
    ): Single<Response<TopUpReportSubmission>>

    @POST("v1/me/top_up/update-zen-desk-issue-id")
    fun updateZenDeskIssueId(
        @Body ack: TopUpReportIssueAck,
    ): Single<Response<Unit>>
}
