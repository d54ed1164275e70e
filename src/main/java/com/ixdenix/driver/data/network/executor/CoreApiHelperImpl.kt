/*
 * Adapts the reactive calls of CoreApiService to the callback style of ApiCallBack: each method
 * builds one service call from its arguments, subscribes to it and returns the Disposable so the
 * caller can cancel the request, except sendLocationPing, which returns nothing. Most methods hand
 * the stream to the shared helper subscribeWithCallback, or to subscribeWithErrorMapper together
 * with CoreErrorParser::parseError as the error mapper. A few subscribe directly, switching
 * schedulers with applyIoToMainScheduler, because they reshape the response first: unwrapping one
 * field, falling back to an empty list, turning a JSON body into success or a SurgeError, or
 * chaining an upload into a profile update. The only state the class keeps is the injected
 * service; upload progress state is created per call.
 */
package com.ixdenix.driver.data.network.executor

import android.os.Handler
import android.os.Looper
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.apiservice.CoreApiService
import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.OrderQuestStatusRequest
import com.ixdenix.driver.data.network.model.PayoutMethodRequest
import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest
import com.ixdenix.driver.data.network.model.RegisterFcmToken
import com.ixdenix.driver.domain.entity.ReportTicket
import com.ixdenix.driver.domain.entity.hotzone.SurgeError
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.reconcile.ReconcileSubmitRequest
import com.ixdenix.driver.ui.base.routefragment.model.RouteWithWayPointsRequest
import com.ixdenix.driver.ui.core.covid.selfie.model.ImageUploadProgressResponse
import com.ixdenix.driver.ui.core.home.homemain.model.DewRequest
import com.ixdenix.driver.ui.core.home.homemain.model.OnlineOfflineRequest
import com.ixdenix.driver.ui.core.locationpicker.model.SaveAddressRequest
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.PdSelectionRequest
import com.ixdenix.driver.ui.core.profile.accountdelete.model.DeleteAccount
import com.ixdenix.driver.ui.core.profile.accountdelete.model.InitDeleteAccount
import com.ixdenix.driver.ui.core.profile.updateprofile.model.UpdateProfileParam
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.IPNRequest
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.InvoiceRequest
import com.ixdenix.driver.ui.pay.adjustdue.model.GenerateInvoice
import com.ixdenix.driver.utility.CountingRequestBody
import com.ixdenix.driver.utility.KotlinErrorHandler
import com.ixdenix.driver.utility.applyIoToMainScheduler
import com.ixdenix.driver.utility.subscribeWithCallback
import com.ixdenix.driver.utility.subscribeWithErrorMapper
import com.ixdenix.driver.utility.audioutils.AudioFileUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Every callback arrives as ApiCallBack<*>; methods that call onSuccess themselves cast it to
 * ApiCallBack<Any?>, because a star-projected callback accepts no argument for onSuccess. The cast
 * is unchecked, so the caller must supply a callback whose type matches what the method actually
 * delivers, or the mismatch shows up later where the value is used.
 */
class CoreApiHelperImpl(private val coreApiService: CoreApiService) : CoreApiHelper {

    /**
     * Takes the same SaveAddressRequest shape as saveAddress, but targets an existing address by
     * id; no error mapper is supplied, so failures reach apiCallBack in whatever form
     * subscribeWithCallback passes them.
     */
    override fun updateSavedAddress(
        id: Int,
        saveAddressRequest: SaveAddressRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithCallback(coreApiService.updateSavedAddress(id, saveAddressRequest), apiCallBack)
    }

    override fun getHelpCenter(
        supportCenterType: String,
        lat: Double,
        lng: Double,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // lat and lng are forwarded unchanged; no range check is made here.
        return subscribeWithCallback(coreApiService.getHelpCenter(supportCenterType, lat, lng), apiCallBack)
    }

    override fun getPurchaseBlockAmount(apiCallback: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getPurchaseBlockAmount(), apiCallback)
    }

    override fun getLastCompletedRides(
        status: String,
        rideType: String,
        page: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The trailing 1 is a fixed fourth argument to getRideHistory, so callers cannot change
        // it; page stays a String exactly as received.
        return subscribeWithErrorMapper(
            coreApiService.getRideHistory(status, rideType, page, 1),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun submitReconciliation(
        reconcileSubmitRequest: ReconcileSubmitRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithCallback(coreApiService.submitReconciliation(reconcileSubmitRequest), apiCallBack)
    }

    override fun getActiveCampaign(cityId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getActiveCampaign(cityId),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getQuestStatus(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getQuestRewardStatus(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getDueAmount(language: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getDueAmount(language), apiCallBack)
    }

    override fun getComplimentStats(driverId: Long, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getComplimentStats(driverId), apiCallBack)
    }

    override fun getEarningsSummary(
        fromDate: String,
        toDate: String,
        verticalId: Int,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithCallback(coreApiService.getEarningsSummary(fromDate, toDate, verticalId), apiCallBack)
    }

    /**
     * page and limit are forwarded unchecked, so zero or negative values reach the service as
     * given.
     */
    override fun getNotificationListV2(
        page: Int,
        limit: Int,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getNotificationList(page, limit),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getDisbursements(
        pageSize: Int,
        lastDisbursedAt: Long?,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // lastDisbursedAt may be null and is forwarded as it is; this method supplies no default
        // for null.
        return subscribeWithCallback(coreApiService.getDisbursements(pageSize, lastDisbursedAt), apiCallBack)
    }

    override fun getMyReferredList(
        page: Int,
        limit: Int,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getReferredList(page, limit),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun updateOnlineStatus(
        onlineOfflineRequest: OnlineOfflineRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.updateOnlineStatus(onlineOfflineRequest),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getReferralData(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getReferrals(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    /**
     * Paired with confirmAccountDeletion below; both use the same error mapper, and this class
     * keeps nothing between the two calls, so any link between them must come from the request
     * objects.
     */
    override fun initiateAccountDeletion(
        initAccountDelete: InitDeleteAccount,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.initDeleteAccount(initAccountDelete),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getSubscriptionBenefits(lang: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getSubscriptionBenefits(lang),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun cloneDevice(dewRequest: DewRequest, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.cloneDevice(dewRequest), apiCallBack)
    }

    override fun updateProfile(
        params: UpdateProfileParam,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.updateProfile(params),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    /**
     * Only the quest field of the response reaches onSuccess, not the wrapper; whatever that field
     * holds, null included, is passed on as is, since the cast allows Any?.
     */
    override fun getQuestById(questId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return coreApiService.getQuestDetails(questId)
            .applyIoToMainScheduler()
            .subscribe(
                { (apiCallBack as ApiCallBack<Any?>).onSuccess(it.quest) },
                KotlinErrorHandler(apiCallBack::onError, CoreErrorParser::parseError)
            )
    }

    override fun getSubscriptionOfferedPackages(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getOfferedPackages(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    /**
     * Delivers the data field alone, like getQuestById, with no fallback for a missing value,
     * unlike getRestaurantsForQuest.
     */
    override fun getFaqs(driverType: String, apiCallBack: ApiCallBack<*>): Disposable {
        return coreApiService.getFaqs(driverType)
            .applyIoToMainScheduler()
            .subscribe(
                { (apiCallBack as ApiCallBack<Any?>).onSuccess(it.data) },
                KotlinErrorHandler(apiCallBack::onError, CoreErrorParser::parseError)
            )
    }

    override fun getRentalSubscriptionOfferedPackages(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getRentalPackages(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    /**
     * No error mapper is given here, whereas createInvoiceForSubscription sends its invoice
     * through CoreErrorParser.
     */
    override fun payDue(
        generateInvoice: GenerateInvoice,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithCallback(coreApiService.payDue(generateInvoice), apiCallBack)
    }

    /**
     * The string is sent as the raw request body labelled as JSON; nothing here parses or
     * validates it, so malformed text reaches the server unchanged. The media type literal is well
     * formed, so toMediaTypeOrNull yields a real type.
     */
    override fun acknowledgeMessage(jsonObject: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(
            coreApiService.acknowledgeMessage(
                jsonObject.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            ),
            apiCallBack
        )
    }

    override fun confirmAccountDeletion(
        deleteAccountRequest: DeleteAccount,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.deleteAccount(deleteAccountRequest),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun fetchProfile(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getDriverProfile(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getCancellationReasons(
        rideType: Int,
        platform: String,
        locale: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The fourth argument is always the literal "driver"; only rideType, platform and locale
        // vary per call.
        return subscribeWithCallback(
            coreApiService.getCancellationReasons(rideType, platform, locale, "driver"),
            apiCallBack
        )
    }

    override fun deleteSavedAddress(addressId: Int, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.deleteSavedAddress(addressId), apiCallBack)
    }

    override fun downloadSoundFile(
        url: String,
        timeStamp: Long,
        locale: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // timeStamp takes part only in this cache check; the cached path reads by url and locale
        // alone, and the download path never receives it.
        return if (AudioFileUtils.isCached(url, timeStamp, locale)) {
            subscribeWithCallback(AudioFileUtils.getAudioObservable(url, locale), apiCallBack)
        } else {
            // On a cache miss, the download is saved before anything is emitted. The caller
            // receives whatever downloadAudio emits, the same as on the cached path, not the raw
            // response body.
            val observable = coreApiService.downloadFile(url)
                .flatMap { responseBody -> AudioFileUtils.downloadAudio(responseBody, url, locale) }
            subscribeWithCallback(observable, apiCallBack)
        }
    }

    override fun getVoiceTrainingFaqs(language: String, inAppAudioDataApiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getVoiceTrainingFaqs(language), inAppAudioDataApiCallBack)
    }

    override fun saveAddress(
        saveAddressRequest: SaveAddressRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Creates a new entry; updateSavedAddress and deleteSavedAddress act on an existing
        // address by its id.
        return subscribeWithCallback(coreApiService.createSavedAddress(saveAddressRequest), apiCallBack)
    }

    override fun getDueStatement(
        lastId: Long?,
        lastBalance: Double?,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Both paging values may be null and are forwarded unchanged; no default is chosen here
        // for a first page.
        return subscribeWithCallback(coreApiService.getDueStatement(lastId, lastBalance), apiCallBack)
    }

    override fun checkDriverStatus(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getDriverStatus(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    /**
     * Two requests run in sequence: the multipart upload, then a profile field update built from
     * its response, made only if the upload succeeds. apiCallBack therefore sees several progress
     * events followed by one final event, or an error.
     */
    override fun uploadImageAndSendImageUrl(
        imagePath: String,
        imageParamName: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // The progress callback in this body posts apiCallBack.onSuccess to the main thread while
        // the request is being written. Those calls do not pass through the Rx chain, so the
        // scheduler switch below does not apply to them.
        val image = createProgressMultipartBody(imagePath, imageParamName, apiCallBack)

        val uploadImageAndSendImageUrlObservable = coreApiService.uploadDocument(image)
                .flatMap { documentUploadResponse ->
                    val keyValue = documentUploadResponse.imageData[0]
                    // The map holds exactly one pair, taken as returned by the upload, so the
                    // follow-up request carries a single field.
                    val map = HashMap<String, Any>()
                    // A null key or value throws NullPointerException at !!, which also ends the
                    // stream and reaches the error lambda below.
                    map[keyValue.key!!] = keyValue.value!!
                    coreApiService.updateProfileFields(map)
                }

        // Errors reach onError as raised, without CoreErrorParser. onSuccess is called both for
        // upload progress and for the final profile response, which is handed on as a finished
        // (100 %) progress event.
        return uploadImageAndSendImageUrlObservable
                .applyIoToMainScheduler()
                .subscribe({ (apiCallBack as ApiCallBack<Any?>).onSuccess(ImageUploadProgressResponse().apply { response = it; progress = 100.0 }) },
                        { apiCallBack.onError(it) })
    }

    override fun getServerTime(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getServerTime(), apiCallBack)
    }

    override fun updatePrefZonePostRequest(
        pdSelectionRequest: PdSelectionRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.updatePreDestinationZones(pdSelectionRequest),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getPreferDestinationStatus(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getPreDestinationZones(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun registerFcmToken(
        registerFcmToken: RegisterFcmToken,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.registerFcmToken(registerFcmToken),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun fetchRouteWithWaypoints(
        routeWithWayPointsRequest: RouteWithWayPointsRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Despite its name, this calls the service's getRouteDirection; this class's own
        // getRouteDirection method further down calls getDistanceDirection instead.
        return subscribeWithCallback(coreApiService.getRouteDirection(routeWithWayPointsRequest), apiCallBack)
    }

    override fun getCommission(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getQuestCommission(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getPreferredZoneList(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getZoneFence(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getDriverBadges(driverId: Long, language: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getDriverBadges(driverId, language), apiCallBack)
    }

    override fun getSubscriptionDetails(subscriptionId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getSubscriptionDetails(subscriptionId),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    /**
     * Goes through the error mapper, while payDue's invoice path above does not.
     */
    override fun createInvoiceForSubscription(
        invoiceRequest: InvoiceRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.createSubscriptionInvoice(invoiceRequest),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun trackSubscriptionReportSubmission(subscriptionId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.reportSubscriptionIssue(subscriptionId),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getLiveChatConfig(countryId: Int, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getLiveChatConfig(countryId), apiCallBack)
    }

    override fun submitSubscriptionIpn(
        ipnRequest: IPNRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithCallback(coreApiService.submitSubscriptionIpn(ipnRequest), apiCallBack)
    }

    override fun getScreenData(screen: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getScreenData(screen), apiCallBack)
    }

    override fun getAppSettings(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getAppSettings(), apiCallBack)
    }

    override fun updatePayoutMethod(
        params: PayoutMethodRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.updatePayoutMethod(params),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getSubscriptionLatestPackage(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getLatestSubscriptionPackage(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getComplimentsImprovements(driverId: Long, language: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getComplimentsImprovements(driverId, language), apiCallBack)
    }

    override fun updatePreferences(
        params: PreferenceUpdateRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.updatePreferences(params),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getTodayEarnings(language: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getTodayEarnings(language), apiCallBack)
    }

    /**
     * The second argument is fixed to "dropoff" on every call; only cityId varies.
     */
    override fun getHotZoneSchedule(cityId: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getHotZoneSchedule(cityId, "dropoff"), apiCallBack)
    }

    override fun getGeoCodedAddress(
        lat: Double,
        lng: Double,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // lat and lng go straight to geocodeLocation without any range check.
        return subscribeWithErrorMapper(
            coreApiService.geocodeLocation(lat, lng),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getRouteDirection(
        fromLat: Double,
        fromLng: Double,
        toLat: Double,
        toLng: Double,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Calls the service's getDistanceDirection with the coordinates in from-then-to order, not
        // the service method of the same name that fetchRouteWithWaypoints uses.
        return subscribeWithErrorMapper(
            coreApiService.getDistanceDirection(fromLat, fromLng, toLat, toLng),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getSubscriptionStatus(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getSubscriptionStatus(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getReconciliationStatus(
        orderId: String,
        productType: Int,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // productType comes before orderId in the service call, the reverse of this method's
        // parameters.
        return subscribeWithCallback(
            coreApiService.getReconciliationStatus(productType, orderId),
            apiCallBack
        )
    }

    override fun getQuestHistory(status: String, pageId: Int, limit: Int, apiCallBack: ApiCallBack<*>): Disposable {
        // The service takes page and limit before status, so the arguments are reordered here
        // rather than passed in this method's parameter order.
        return subscribeWithErrorMapper(
            coreApiService.getQuestList(pageId, limit, status),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getSuspensionStatus(language: String, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getSuspensionStatus(language), apiCallBack)
    }

    /**
     * Unlike the other methods this one has no return value, so the caller learns the outcome only
     * through apiCallBack.
     */
    override fun sendLocationPing(
        locationPingRequest: LocationPingRequest,
        apiCallBack: ApiCallBack<*>
    ) {
        subscribeWithErrorMapper(
            coreApiService.uploadLocationBatch(locationPingRequest),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getSurgeData(hash: String, driverType: Int?, apiCallBack: ApiCallBack<*>): Disposable {
        // The body is read as a string and parsed by hand rather than deserialized, and two of the
        // three outcomes are reported as errors even when the HTTP call succeeds. hash and
        // driverType go to the service unchanged, a null driverType included. Transport failures
        // go straight to onError without CoreErrorParser.
        return coreApiService.getIncentiveHeatmap(hash, driverType)
            .applyIoToMainScheduler()
            .subscribe({ responseBody ->
                val jsonObject = JSONObject(responseBody.string())
                // The branches are checked in order, so hex_count wins: a body with hex_count 0
                // and has_changed false reports code 9882, never 9909. Only a nonzero hex_count
                // with has_changed true reaches onSuccess, which receives the parsed JSONObject
                // itself.
                when {
                    // no hexes in the response
                    jsonObject.getInt("hex_count") == 0 -> reportSurgeError(apiCallBack, jsonObject, 9882)
                    // data unchanged since the given hash
                    jsonObject.getBoolean("has_changed").not() -> reportSurgeError(apiCallBack, jsonObject, 9909)
                    else -> (apiCallBack as ApiCallBack<Any?>).onSuccess(jsonObject)
                }
            }, { apiCallBack.onError(it) })
    }

    /**
     * Reports a surge error with the given error code and the refresh interval from the response.
     *
     * @param apiCallBack : the callback of the caller
     * @param jsonObject : the full data object
     * @param errorType : the error code to be reported to the caller
     */
    private fun reportSurgeError(apiCallBack: ApiCallBack<*>, jsonObject: JSONObject, errorType: Int) =
        with(SurgeError()) {
            // The code is stored exactly as the caller passed it, for example 9882 from the
            // empty-hex branch.
            code = errorType
            // getLong throws JSONException if refresh is absent, so both error branches require
            // that key; a refresh of 30 gives retryAfterSeconds 30.
            retryAfterSeconds = jsonObject.getLong("refresh")
            // The SurgeError object itself is handed to onError, not a parsed error, so callers
            // receive the code and retry interval set above.
            apiCallBack.onError(this)
        }

    override fun getSubscriptionHistory(
        statusList: List<Int>,
        historyOrder: String,
        pageId: Int,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // statusList is passed as a whole; an empty list is forwarded as is, with no default
        // statuses added here.
        return subscribeWithErrorMapper(
            coreApiService.getSubscriptionHistory(statusList, historyOrder, pageId),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getRestaurantsForQuest(questId: String, pageId: Int, pageSize: Int, apiCallBack: ApiCallBack<*>): Disposable {
        // pageId and pageSize go to the service unchanged; the response wrapper is dropped and
        // only the restaurants list is delivered.
        return coreApiService.getQuestRestaurants(questId, pageId, pageSize)
            .applyIoToMainScheduler()
            .subscribe(
                // A missing list or missing data falls back to an empty list
                { (apiCallBack as ApiCallBack<Any?>).onSuccess(it.data?.restaurants ?: ArrayList<Any>()) },
                KotlinErrorHandler(apiCallBack::onError, CoreErrorParser::parseError)
            )
    }

    override fun checkOnOrderAssignmentQuestStatus(
        orderQuestStatusRequest: OrderQuestStatusRequest,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // Delivers the whole response object, unlike the other direct subscriptions here that
        // unwrap one field; errors still go through KotlinErrorHandler with CoreErrorParser.
        return coreApiService.checkOrderQuestStatus(orderQuestStatusRequest)
            .applyIoToMainScheduler()
            .subscribe(
                { (apiCallBack as ApiCallBack<Any?>).onSuccess(it) },
                KotlinErrorHandler(apiCallBack::onError, CoreErrorParser::parseError)
            )
    }

    override fun getLeaderBoardEarningList(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getEarningLeaderboard(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun submitReport(body: ReportTicket, apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.createReportTicket(body), apiCallBack)
    }

    override fun getSavedAddresses(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.getSavedAddresses(), apiCallBack)
    }

    override fun getOwnEarning(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getOwnEarnings(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getAddressSuggestions(
        latitude: Double,
        longitude: Double,
        keyword: String,
        apiCallBack: ApiCallBack<*>
    ): Disposable {
        // keyword is forwarded as given; an empty keyword is not filtered out here.
        return subscribeWithCallback(coreApiService.getAddressSuggestions(latitude, longitude, keyword), apiCallBack)
    }

    override fun requestDeskOtp(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithCallback(coreApiService.requestSupportDeskOtp(), apiCallBack)
    }

    override fun getOwnProgress(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getOwnProgress(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun testNotification(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.testNotification(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getLeaderBoardTripList(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getTripLeaderboard(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    override fun getUnseenNotificationCount(apiCallBack: ApiCallBack<*>): Disposable {
        return subscribeWithErrorMapper(
            coreApiService.getUnseenNotificationCount(),
            apiCallBack,
            CoreErrorParser::parseError
        )
    }

    /**
     * Wraps the file in a CountingRequestBody so progress can be reported while the body is
     * written; it only builds the form part, and nothing is sent until the upload request runs.
     */
    private fun createProgressMultipartBody(
        imageFileUrl: String,
        paramName: String,
        apiCallBack: ApiCallBack<*>
    ): MultipartBody.Part {
        // One response object is reused for every progress event of this upload, and each post
        // changes its progress, so a caller that keeps the reference sees later values. The final
        // 100 % event in uploadImageAndSendImageUrl uses a separate instance.
        val imageUploadProgressResponse = ImageUploadProgressResponse()
        // The handler moves each event to the main thread, because onProgress runs on whatever
        // thread writes the request body.
        val mainHandler = Handler(Looper.getMainLooper())
        val imageFile = File(imageFileUrl)
        // The file is not opened here; asRequestBody reads it when the body is written, so a
        // missing file fails during the upload and reaches the error lambda of
        // uploadImageAndSendImageUrl.
        val requestBody = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // reports the upload progress to the caller while the body is written
        val countingRequestBody = CountingRequestBody(requestBody, object : CountingRequestBody.Listener {
            override fun onProgress(bytes: Long, total: Long) {
                // Float arithmetic truncated to a whole percent: 512 of 2048 bytes gives 25.0, and
                // 1 of 3 gives 33.0. A total of 0 does not throw; 0 bytes of 0 yields NaN, which
                // toInt turns into 0.
                val progress = (100f * bytes / total).toInt().toDouble()
                // Each onProgress call posts its own runnable, so the callback fires once per
                // event, in order, on the main thread.
                mainHandler.post {
                    imageUploadProgressResponse.progress = progress
                    (apiCallBack as ApiCallBack<Any?>).onSuccess(imageUploadProgressResponse)
                }
            }
        })
        // The file name sent in the part is always "image", whatever the file on disk is called;
        // paramName sets only the form field name.
        return MultipartBody.Part.createFormData(paramName, "image", countingRequestBody)
    }
}
