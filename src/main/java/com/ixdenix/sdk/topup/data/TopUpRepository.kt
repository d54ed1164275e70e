package com.ixdenix.sdk.topup.data

import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.Operator
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.TopUpInvoice
import com.ixdenix.sdk.topup.data.model.api.TopUpInvoiceRequest
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportSubmission
import com.ixdenix.sdk.topup.reportissue.model.TopUpUserReportData

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response

interface TopUpRepository {
    /**
     * type defaults to null, so callers may leave it out.
     */
    fun fetchOffers(
        operatorId: Int,
        from: Int,
        count: Int,
        type: String? = null,
    ): Single<Response<List<OfferPackage>>>

    fun getTopUpStatus(
        topUpId: Long,
        mobileNo: String,
    ): Single<Response<TopUpHistoryEntity>>

    fun fetchHistory(
        from: Int,
        count: Int,
        status: List<String>,
    ): Single<Response<List<TopUpHistoryEntity>>>

    fun getTopUpHistory(
        topUpOrderId: Long,
    ): Single<Response<TopUpHistoryEntity>>

    /**
     * Yields the list directly, unlike getOperators, which keeps the Response wrapper and its HTTP
     * status.
     */
    fun getOperatorList(): Single<MutableList<Operator>>

    fun getOperators(): Single<Response<List<Operator>>>

    fun getOffer(
        operatorId: Int,
        offerId: Long,
    ): Single<Response<OfferPackage>>

    fun createInvoice(request: TopUpInvoiceRequest): Single<Response<TopUpInvoice>>

    /**
     * Completes or fails, with no response body.
     */
    fun cancelTopUpCallback(invoice: TopUpInvoice): Completable

    fun submitReport(body: TopUpUserReportData): Single<Response<TopUpReportSubmission>>
}
