package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsUpdateBaseModel
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingUpdateModel
import com.ixdenix.driver.ui.parcels.reportissuedetails.models.ParcelReportSuccessModel

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Parcel calls follow the same callback-and-Disposable contract as the other helpers.
 */
interface ParcelApiHelper {
    // parcel details
    fun fetchParcelDetails(parcelId: String, vehicleId: String, callbacks: ApiCallBack<*>): Disposable
    // Parcel status
    fun updateParcelStatus(parcelId: String, latitude: String, longitude: String, callbacks: ApiCallBack<*>): Disposable

    // ParcelsByPage
    fun fetchParcelsByPage(pageNo: Int, pageSize: String, callbacks: ApiCallBack<*>): Disposable

    // Parcel List
    fun fetchParcelList(callbacks: ApiCallBack<*>): Disposable

    fun fetchParcelLabel(parcelYear: String, callbacks: ApiCallBack<*>): Disposable

    // Location Ping
    fun sendParcelLocationPing(
        locationPingRequest: LocationPingRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * parcelId is a Long here, while fetchParcelDetails takes the parcel id as a String.
     */
    fun submitParcelReport(
        parcelId: Long,
        parcelsReportUpdateRequest: ParcelReportSuccessModel,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun cancelParcel(canParcel: String, callbacks: ApiCallBack<*>): Disposable

    /**
     * parcelId is a Long here as well, so callers holding the String form must convert it.
     */
    fun submitParcelRating(
        parcelId: Long,
        date: ParcelsRatingUpdateModel,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchParcelReport(yearSemester: String, callbacks: ApiCallBack<*>): Disposable
    fun updateParcelDetails(
        rReqId: Long,
        type: String,
        onMsgrequest: ParcelsUpdateBaseModel,
        callbacks: ApiCallBack<*>
    ): Disposable
}
