/*
 * Declares the top-up data operations as RxJava Singles and a Completable. They yield unwrapped
 * models rather than Retrofit Response objects, so an implementation must turn HTTP failures into
 * errors.
 */
package com.ixdenix.sdk.topup.data

import com.ixdenix.sdk.topup.data.model.Contact
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.Operator
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.TopUpInvoice
import com.ixdenix.sdk.topup.data.model.api.TopUpInvoiceRequest
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportSubmission
import com.ixdenix.sdk.topup.reportissue.model.TopUpUserReportData

import io.reactivex.Completable
import io.reactivex.Single


interface TopUpRepository {
    fun fetchOffers(
        operatorId: Int,
        from: Int,
        count: Int,
        type: String? = null,
    ): Single<List<OfferPackage>>

    /**
     * Emits Unit, so success alone reports the outcome and any failure arrives as an error.
     */
    fun getTopUpStatus(
        topUpId: Long,
        mobileNo: String,
    ): Single<Unit>

    /**
     * status lists the order states to include, while from and count select the page.
     */
    fun fetchHistory(
        from: Int,
        count: Int,
        status: List<String>,
    ): Single<List<TopUpHistoryEntity>>

    fun getTopUpHistory(
        topUpOrderId: Long,
    ): Single<TopUpHistoryEntity>

    /**
     * Yields the active operators only.
     */
    fun getOperatorList(): Single<List<Operator>>

    /**
     * Takes no arguments, so the source and size of the recent list are left to the
     * implementation.
     */
    fun fetchRecentContacts(): Single<List<Contact>>

    fun getOffer(
        operatorId: Int,
        offerId: Long,
    ): Single<OfferPackage>

    fun createInvoice(request: TopUpInvoiceRequest): Single<TopUpInvoice>

    /**
     * Completes with no value, so the caller learns only whether it succeeded or failed.
     */
    fun cancelTopUpCallback(invoice: TopUpInvoice): Completable

    fun submitReport(body: TopUpUserReportData): Single<TopUpReportSubmission>
}
