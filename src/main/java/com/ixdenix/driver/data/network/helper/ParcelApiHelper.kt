/*
 * Declares the parcel-delivery calls: listing and fetching parcels, updating parcel details,
 * cancellation reasons, performance and earnings figures, reports, tickets, ratings and location
 * pings. Each method takes an ApiCallBack and returns an RxJava Disposable that the caller keeps
 * to cancel the request.
 */
package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsUpdateBaseModel
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingUpdateModel
import com.ixdenix.driver.ui.parcels.reportissuedetails.models.ParcelReportSuccessModel

import io.reactivex.rxjava3.disposables.Disposable

interface ParcelApiHelper {
    // parcel details
    fun getPerformance(fromDate: String, toDate: String, callbacks: ApiCallBack<*>): Disposable
    // Parcel status
    fun getEarningsBreakdown(fromDate: String, toDate: String, lang: String, callbacks: ApiCallBack<*>): Disposable

    // ParcelsByPage
    fun fetchParcelsByPage(page: Int, status: String, callbacks: ApiCallBack<*>): Disposable

    // Parcel List
    fun getActiveParcel(callbacks: ApiCallBack<*>): Disposable

    /**
     * Takes only a locale String, unlike getCancellationReasons in the general calls, which also
     * takes a ride type and platform; a class implementing both gets two overloads.
     */
    fun getCancellationReasons(locale: String, callbacks: ApiCallBack<*>): Disposable

    // Location Ping
    fun sendParcelLocationPing(
        locationPingRequest: LocationPingRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * parcelId is a Long here, while getParcelTickets and getParcel take the parcel id as a String.
     */
    fun submitParcelReport(
        parcelId: Long,
        parcelsReportUpdateRequest: ParcelReportSuccessModel,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun getParcelTickets(parcelId: String, callbacks: ApiCallBack<*>): Disposable

    fun submitParcelRating(
        parcelId: Long,
        parcelsRatingUpdateModel: ParcelsRatingUpdateModel,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun getParcel(parcelId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * parcelId is a Long, as in submitParcelRating, followed by lang as a String.
     */
    fun updateParcelDetails(
        parcelId: Long,
        lang: String,
        parcelsUpdateBaseModel: ParcelsUpdateBaseModel,
        callbacks: ApiCallBack<*>
    ): Disposable
}
