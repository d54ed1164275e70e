package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.apiservice.ParcelApiService
import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.error.ParcelErrorParser
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsUpdateBaseModel
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingUpdateModel
import com.ixdenix.driver.ui.parcels.reportissuedetails.models.ParcelReportSuccessModel
import com.ixdenix.driver.utility.subscribeWithCallback
import com.ixdenix.driver.utility.subscribeWithErrorMapper

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Each ParcelApiHelper call maps onto one ParcelApiService request. The returned Disposable
 * belongs to the caller, who disposes it to stop further callbacks.
 */
class ParcelApiHelperImpl(private val parcelApiService: ParcelApiService): ParcelApiHelper {
    /**
     * Fetches data for the given date range
     * @param fromDate The start date for the range
     * @param toDate The end date for the range
     * @param apiCallBack Callback to handle the API response
     * @return Disposable for RxJava subscription
     */
    override fun getPerformance(
        fromDate: String,
        toDate: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Backed by the performance endpoint. The dates are passed through as given and errors are
        // not mapped.
        return subscribeWithCallback(
            parcelApiService.getPerformance(from = fromDate, to = toDate),
            apiCallBack
        )
    }

    /**
     * Fetches data for the given date range in the given language
     * @param fromDate The start date for the range
     * @param toDate The end date for the range
     * @param lang Language
     * @param apiCallBack Callback to handle the API response
     * @return Disposable for RxJava subscription
     */
    override fun getEarningsBreakdown(
        fromDate: String,
        toDate: String,
        lang: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Backed by the earnings breakdown endpoint in the given language. Nothing is updated
        // here.
        return subscribeWithCallback(
            parcelApiService.getEarningsBreakdown(from = fromDate, to = toDate, lang = lang),
            apiCallBack
        )
    }

    /**
     * Fetches parcels by page number and status
     * @param page The page number
     * @param status The status of parcels to filter
     * @param apiCallBack Callback to handle the API response
     * @return Disposable for RxJava subscription
     */
    override fun fetchParcelsByPage(
        page: Int,
        status: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Status and page reach the service unchanged, and the page number is not range-checked
        // here.
        return subscribeWithErrorMapper(
            observable = parcelApiService.getParcelHistory(status = status, page = page),
            apiCallBack = apiCallBack,
            errorMapper = ParcelErrorParser::parseParcelError
        )
    }


    override fun getActiveParcel(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            observable = parcelApiService.getActiveParcel(),
            apiCallBack = apiCallBack,
            errorMapper = ParcelErrorParser::parseParcelError
        )
    }

    override fun getCancellationReasons(locale : String, apiCallBack: ApiCallBack<*>): Disposable {
        // The type goes out as "PARCEL". Kotlin's uppercase() ignores the device locale, so this
        // value stays the same whatever language the user runs. Errors reach the callback through
        // subscribeWithCallback, without the parcel error mapper.
        return subscribeWithCallback(
            parcelApiService.getCancellationReasons(userType = "driver", platform = "Parcel".uppercase(), language = locale),
            apiCallBack)
    }

    /**
     * Location pings and issue reports map failures with CoreErrorParser, not ParcelErrorParser,
     * so the callback sees core error types for these two calls.
     */
    override fun sendParcelLocationPing(locationPingRequest: LocationPingRequest, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            observable = parcelApiService.uploadLocationBatch(locationPingRequest),
            apiCallBack = apiCallBack,
            errorMapper = CoreErrorParser::parseError
        )
    }

    override fun submitParcelReport(
        id: Long,
        parcelReportSuccessModel: ParcelReportSuccessModel,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            observable = parcelApiService.reportParcelIssue(
                parcel_id = id,
                payload = parcelReportSuccessModel
            ),
            apiCallBack = apiCallBack,
            errorMapper = CoreErrorParser::parseError
        )
    }

    /**
     * This only reads the tickets for the given parcel id. No cancel request is sent from this
     * method.
     */
    override fun getParcelTickets(parcelId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            observable = parcelApiService.getParcelTickets(parcelId),
            apiCallBack = apiCallBack,
            errorMapper = ParcelErrorParser::parseParcelError
        )
    }

    override fun submitParcelRating(
        id: Long,
        parcelsRatingUpdateModel: ParcelsRatingUpdateModel,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            observable = parcelApiService.submitParcelRating(
                parcelId = id,
                body = parcelsRatingUpdateModel
            ),
            apiCallBack = apiCallBack,
            errorMapper = ParcelErrorParser::parseParcelError
        )
    }

    override fun getParcel(parcelId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            observable = parcelApiService.getParcel(parcelId),
            apiCallBack = apiCallBack,
            errorMapper = ParcelErrorParser::parseParcelError
        )
    }

    /**
     * The id, lang and body are forwarded together, and failures go through ParcelErrorParser.
     */
    override fun updateParcelDetails(
        id: Long,
        lang: String,
        parcelsUpdateBaseModel: ParcelsUpdateBaseModel,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            observable = parcelApiService.updateParcel(
                parcelId = id,
                languageCode = lang,
                updateStatusPayload = parcelsUpdateBaseModel
            ),
            apiCallBack = apiCallBack,
            errorMapper = ParcelErrorParser::parseParcelError
        )
    }
}
