/*
 * Declares the Retrofit endpoints the driver app calls for addresses, maps, earnings,
 * subscriptions, quests, referrals, profile, account deletion and support. Retrofit generates the
 * implementation at runtime, and each method's annotations say how to build its request. Relative
 * paths resolve against the base URL of the Retrofit instance. A path that starts with a slash
 * keeps only that base URL's host, and an absolute URL replaces the base URL entirely. Every
 * method except refreshAuthToken returns a cold RxJava Observable, so nothing is sent until it is
 * subscribed. Typed bodies and results go through the converter registered on that instance.
 */
package com.ixdenix.driver.data.network.apiservice

import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.DewResponse
import com.ixdenix.driver.data.network.model.DocumentImageUploadResponse
import com.ixdenix.driver.data.network.model.FaqRootEntity
import com.ixdenix.driver.data.network.model.LocationUpdateResponse
import com.ixdenix.driver.data.network.model.NotificationListRoot
import com.ixdenix.driver.data.network.model.OrderQuestStatusRequest
import com.ixdenix.driver.data.network.model.OrderQuestStatusResponse
import com.ixdenix.driver.data.network.model.PayoutMethodRequest
import com.ixdenix.driver.data.network.model.PreDestinationRoot
import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest
import com.ixdenix.driver.data.network.model.QuestCompletionStatusRoot
import com.ixdenix.driver.data.network.model.QuestDetailsResponse
import com.ixdenix.driver.data.network.model.QuestListResponse
import com.ixdenix.driver.data.network.model.QuestRestaurantResponse
import com.ixdenix.driver.data.network.model.RegisterFcmToken
import com.ixdenix.driver.data.network.model.UnseenCount
import com.ixdenix.driver.data.network.model.ZoneUpdateRoot
import com.ixdenix.driver.domain.entity.DriverLiveChatConfig
import com.ixdenix.driver.domain.entity.ReportTicket
import com.ixdenix.driver.domain.entity.ServerTimeResponse
import com.ixdenix.driver.domain.entity.appsetting.AppSetting
import com.ixdenix.driver.domain.entity.authorize.RefreshTokenRequest
import com.ixdenix.driver.domain.entity.authorize.RefreshTokenResponse
import com.ixdenix.driver.domain.entity.cancellation.CancellationReasons
import com.ixdenix.driver.domain.entity.commission.QuestCommission
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.driverstatus.SuspensionStatus
import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.domain.entity.hotzoneschedule.HotZoneScheduleEntity
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.oldentity.ReferrelRoot
import com.ixdenix.driver.domain.entity.onscreencard.ScreenDataRoot
import com.ixdenix.driver.domain.entity.profile.BadgeComplimentStatRootEntity
import com.ixdenix.driver.domain.entity.profile.MyProfileEntity
import com.ixdenix.driver.domain.entity.profile.badges.BadgeRootEntity
import com.ixdenix.driver.domain.entity.profile.compliments.ComplimentRootEntity
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.domain.entity.reconcile.ReconcileSubmitRequest
import com.ixdenix.driver.domain.entity.reconcile.ReconciliationStatusResponse
import com.ixdenix.driver.domain.entity.saveadress.SavedAddressesRoot
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressSuggestionRoot
import com.ixdenix.driver.domain.entity.subscription.SubscriptionBenefitsRoot
import com.ixdenix.driver.domain.entity.subscription.SubscriptionDetailsRoot
import com.ixdenix.driver.domain.entity.subscription.SubscriptionDueAmount
import com.ixdenix.driver.domain.entity.subscription.SubscriptionHistoryRoot
import com.ixdenix.driver.domain.entity.subscription.SubscriptionIPNDataEntity
import com.ixdenix.driver.domain.entity.subscription.SubscriptionInvoiceRoot
import com.ixdenix.driver.domain.entity.subscription.SubscriptionLatestPackageRoot
import com.ixdenix.driver.domain.entity.subscription.SubscriptionPackagesRoot
import com.ixdenix.driver.domain.entity.subscription.SubscriptionReportTrackEntity
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.domain.entity.today.TodayEarningsResponse
import com.ixdenix.driver.service.notification.AcknowledgementResponse
import com.ixdenix.driver.ui.base.routefragment.model.RouteWithWayPointsRequest
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueList
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.ui.core.earnings.leaderboard.model.LeaderBoardEarningRoot
import com.ixdenix.driver.ui.core.earnings.leaderboard.model.LeaderBoardTripRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ActiveCampaignRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.MyReferredListRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnEarningRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnProgressRoot
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity
import com.ixdenix.driver.ui.core.home.homemain.model.DewRequest
import com.ixdenix.driver.ui.core.home.homemain.model.OnlineOfflineRequest
import com.ixdenix.driver.ui.core.inapptraining.model.InAppAudioData
import com.ixdenix.driver.ui.core.locationpicker.model.SaveAddressRequest
import com.ixdenix.driver.ui.core.locationpicker.model.SaveAddressResponse
import com.ixdenix.driver.ui.core.pathaodesk.model.IxdenixDeskInfo
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.PdSelectionRequest
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.ZoneListRoot
import com.ixdenix.driver.ui.core.profile.accountdelete.model.AccountDeleteInfo
import com.ixdenix.driver.ui.core.profile.accountdelete.model.DeleteAccount
import com.ixdenix.driver.ui.core.profile.accountdelete.model.InitDeleteAccount
import com.ixdenix.driver.ui.core.profile.pathaopayments.model.Disbursement
import com.ixdenix.driver.ui.core.profile.updateprofile.model.UpdateProfileParam
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.IPNRequest
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.InvoiceRequest
import com.ixdenix.driver.ui.core.supportcenter.model.HelpCenterEntity
import com.ixdenix.driver.ui.pay.adjustdue.model.GenerateInvoice
import com.ixdenix.driver.ui.pay.adjustdue.model.Invoice
import com.ixdenix.driver.ui.rides.reportissuedetails.model.ReconciliationSubmitResponse
import com.ixdenix.driver.utility.directionhelper.Direction

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CoreApiService {

    /**
     * Each coordinate becomes a path segment through its string form, so lat 23.78 and lng 90.41
     * request v1/gmaps/geocode/23.78/90.41. Very small magnitudes print in exponent form, so
     * 0.0001 appears as 1.0E-4.
     */
    @GET("v1/gmaps/geocode/{lat}/{lng}")
    fun geocodeLocation(@Path("lat") lat: Double, @Path("lng") lng: Double): Observable<GeoCode>

    /**
     * The four v1/thikana methods share one resource path: list it, create an entry, update one by
     * id, and delete one by id. Create and update send the same request type and return the same
     * response type.
     */
    @GET("v1/thikana")
    fun getSavedAddresses(): Observable<SavedAddressesRoot>

    @POST("v1/thikana")
    fun createSavedAddress(@Body request: SaveAddressRequest): Observable<SaveAddressResponse>

    @PUT("v1/thikana/{address_id}")
    fun updateSavedAddress(@Path("address_id") addressId: Int, @Body request: SaveAddressRequest): Observable<SaveAddressResponse>

    /**
     * Because the result is wrapped in Response, the Observable emits for any HTTP status,
     * including 4xx and 5xx, instead of signalling an error. Callers must check isSuccessful
     * themselves, and Void discards the body.
     */
    @DELETE("v1/thikana/{address_id}")
    fun deleteSavedAddress(@Path("address_id") addressId: Int): Observable<Response<Void>>

    /**
     * All three values go into the query string as type, lat and lon. The longitude key here is
     * lon, while geocodeLocation puts lng in its path.
     */
    @GET("v1/thikana/support")
    fun getHelpCenter(@Query("type") type: String, @Query("lat") latitude: Double,
        @Query("lon") longitude: Double): Observable<HelpCenterEntity>


    /**
     * The search text is a path segment rather than a query parameter, so Retrofit percent-encodes
     * it; a keyword such as "road 5" is sent as road%205.
     */
    @GET("v1/gmaps/autocomplete/{lat}/{lon}/{keyword}")
    fun getAddressSuggestions(
        @Path("lat") latitude: Double, @Path("lon") longitude: Double,
        @Path("keyword") query: String
    ): Observable<AddressSuggestionRoot>

    @GET("v1/driver/settings")
    fun getAppSettings(): Observable<AppSetting>

    @GET("v1/path-finder/zone/fence")
    fun getZoneFence(): Observable<ZoneListRoot>

    @GET("v1/me/subscription/latest-package")
    fun getLatestSubscriptionPackage(): Observable<SubscriptionLatestPackageRoot>

    @GET("v1/subscription/subscribed-packages/{subscriptionId}")
    fun getSubscriptionDetails(@Path("subscriptionId") subscriptionId:String): Observable<SubscriptionDetailsRoot>

    @GET("v1/me/leaderboard/trip")
    fun getTripLeaderboard(): Observable<LeaderBoardTripRoot>

    /**
     * Posts the whole waypoint request as the body, while getDistanceDirection carries a single
     * origin and destination in the path. Both parse their result into Direction.
     */
    @POST("v1/gmaps/distance")
    fun getRouteDirection(@Body request: RouteWithWayPointsRequest): Observable<Direction>

    @GET("v1/me/notifications/unseen_count?")
    fun getUnseenNotificationCount(): Observable<UnseenCount>

    /**
     * Takes a raw RequestBody, so the caller supplies the bytes and the media type itself and the
     * converter is not used for this body.
     */
    @POST("v1/ack-message")
    fun acknowledgeMessage(@Body body: RequestBody): Observable<AcknowledgementResponse>

    @POST("v1/driver-subscription/ipn")
    fun submitSubscriptionIpn(@Body request: IPNRequest): Observable<SubscriptionIPNDataEntity>

    /**
     * from and to are passed through as the given strings, so their format is up to the caller.
     * vertical_id is non-null and therefore always sent.
     */
    @GET("v1/plutus/earnings-summary")
    fun getEarningsSummary(
        @Query("from") startDate: String,
        @Query("to") endDate: String,
        @Query("vertical_id") vertical: Int
    ): Observable<TotalEarning>

    @GET("v2/me/notifications/list")
    fun getNotificationList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Observable<NotificationListRoot>

    /**
     * The language key differs between endpoints: lang here and in several earnings and
     * subscription calls, but language in getCancellationReasons, getDriverBadges and
     * getComplimentsImprovements.
     */
    @GET("v1/me/suspension")
    fun getSuspensionStatus(@Query("lang") language: String): Observable<SuspensionStatus>

    @GET("v1/komission/commission")
    fun getQuestCommission(): Observable<QuestCommission>

    @GET("v1/faqs")
    fun getFaqs(@Query("ride_type") rideServiceCode: String): Observable<FaqRootEntity>

    @POST("v1/devices/set_fcm_token")
    fun registerFcmToken(@Body request: RegisterFcmToken): Observable<CommonResponse>

    /**
     * All four filters are non-null and always sent. Here ride_type is an Int, while getFaqs sends
     * ride_type as a String.
     */
    @GET("v1/ratings/cancellation-reasons")
    fun getCancellationReasons(
        @Query("ride_type") service: Int,
        @Query("platform") platform: String,
        @Query("language") language: String,
        @Query("user_type") userType: String
    ): Observable<CancellationReasons>

    @GET("v1/ratings/driver/badges")
    fun getDriverBadges(@Query("driver_id") driverId: Long,
                        @Query("language") language: String): Observable<BadgeRootEntity>


    @GET("v1/subscription/subscription-benefits")
    fun getSubscriptionBenefits(@Query("lang") language: String): Observable<SubscriptionBenefitsRoot>


    /**
     * Returns a Call instead of an Observable, so the caller runs it with execute() on its own
     * thread or with enqueue(). A Call runs only once and must be cloned before a retry. The
     * Authorization header is taken from the argument for this request only.
     */
    @POST("v2/auth/authorize")
    fun refreshAuthToken(
        @Header("Authorization") header: String,
        @Body body: RefreshTokenRequest
    ): Call<RefreshTokenResponse>

    @GET("v1/me/subscription/purchase-block-amount")
    fun getPurchaseBlockAmount(): Observable<SubscriptionDueAmount>

    @GET("v2/identity/status")
    fun getDriverStatus(): Observable<DriverStatus>

    /**
     * When preferredDriverType is null it is left out of the query string, so only hash is sent.
     * The raw ResponseBody bypasses the converter, so the subscriber must parse it and close it to
     * release the connection.
     */
    @GET("v2/incentives/heatmap")
    fun getIncentiveHeatmap(
        @Query("hash") hash: String,
        @Query("preferred_driver_type") preferredDriverType: Int?
    ): Observable<ResponseBody>

    @GET("v1/plutus/due-amount")
    fun getDueAmount(@Query("lang") language: String): Observable<DueAmount>

    /**
     * A null lastDisbursedAtUnixTimestamp drops that parameter, leaving only page_size. Passing
     * 12345 appends last_disbursed_at_unix=12345 to continue from that point.
     */
    @GET("v1/plutus/disbursements")
    fun getDisbursements(
        @Query("page_size") pageSize: Int,
        @Query("last_disbursed_at_unix") lastDisbursedAtUnixTimestamp: Long?
    ): Observable<Disbursement>

    @GET("v1/me/subscription/status")
    fun getSubscriptionStatus(): Observable<SubscriptionStatus>

    /**
     * With Unit as the result type the response body is not mapped to a model, so only success or
     * failure reaches the subscriber.
     */
    @POST("v2/identity/tickets")
    fun createReportTicket(
        @Body ticket: ReportTicket,
    ): Observable<Unit>


    /**
     * The template ends with a slash, and the request keeps it. For example, product type 2 and
     * order "A1" request v1/fraud/product/2/order/A1/flag/driver-app/.
     */
    @GET("v1/fraud/product/{product_type}/order/{order_id}/flag/driver-app/")
    fun getReconciliationStatus(@Path("product_type") productType: Int,
                                @Path("order_id") orderId: String): Observable<ReconciliationStatusResponse>


    @POST("v1/fraud/reconciliation/order/driver-app/")
    fun submitReconciliation(@Body request: ReconcileSubmitRequest): Observable<ReconciliationSubmitResponse>


    /**
     * The commas in the template join each latitude and longitude into one segment. From (23.7,
     * 90.4) to (23.8, 90.3) this requests v1/gmaps/distance/23.7,90.4/23.8,90.3.
     */
    @GET("v1/gmaps/distance/{from_latitude},{from_longitude}/{to_latitude},{to_longitude}")
    fun getDistanceDirection(
        @Path("from_latitude") srcLat: Double,
        @Path("from_longitude") srcLon: Double,
        @Path("to_latitude") destLat: Double,
        @Path("to_longitude") destLon: Double
    ): Observable<Direction>

    /**
     * The fixed faq_for query stays in the path and lang is appended after it, giving
     * faq_for=voice-training&lang=en for "en".
     */
    @GET("v2/help/faqs/top?faq_for=voice-training")
    fun getVoiceTrainingFaqs(@Query("lang") language: String): Observable<InAppAudioData>

    @GET("v3/sonar/city/{city_id}/zonelist")
    fun getHotZoneSchedule(
        @Path("city_id") cityId: String,
        @Query("event") event: String
    ): Observable<HotZoneScheduleEntity>

    @GET("v2/quest/reward")
    fun getQuestRewardStatus(): Observable<QuestCompletionStatusRoot>

    @GET("v1/me/referrals")
    fun getReferrals(): Observable<ReferrelRoot>

    /**
     * Uses the same path as getOfferedPackages and differs from it only by the fixed type=rental
     * query.
     */
    @GET("v1/me/subscription/offered-packages?type=rental")
    fun getRentalPackages(): Observable<SubscriptionPackagesRoot>


    /**
     * page is sent as a String while per_page is an Int. The response is a bare list, parsed
     * straight into an ArrayList with no wrapper object.
     */
    @GET("v1/me/rides")
    fun getRideHistory(
        @Query("status") status: String,
        @Query("ride_type") rideType: String,
        @Query("page") page: String,
        @Query("per_page") perPage: Int
    ): Observable<ArrayList<RideHistoryEntity>>

    @POST("v1/driver-device/clone/")
    fun cloneDevice(@Body request: DewRequest): Observable<DewResponse>

    @GET("v1/me/subscription/offered-packages")
    fun getOfferedPackages(): Observable<SubscriptionPackagesRoot>

    @GET("v1/me/sawyer/v1/drivers/own/earnings")
    fun getOwnEarnings(): Observable<OwnEarningRoot>

    @GET("v1/me/sawyer/v1/drivers/own/progress")
    fun getOwnProgress(): Observable<OwnProgressRoot>

    @GET("v1/me/choice/v1/users")
    fun getPreDestinationZones(): Observable<PreDestinationRoot>

    @PATCH("v3/driver/account")
    fun updatePayoutMethod(@Body request: PayoutMethodRequest): Observable<CommonResponse>

    @POST("v2/quest/check-status")
    fun checkOrderQuestStatus(@Body request: OrderQuestStatusRequest): Observable<OrderQuestStatusResponse>

    /**
     * This endpoint pages with page and page_size, while getQuestList pages with page and limit.
     */
    @GET("v2/quest/{quest_id}/restaurants")
    fun getQuestRestaurants(
        @Path("quest_id") questId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Observable<QuestRestaurantResponse>

    @GET("v2/quest")
    fun getQuestList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String
    ): Observable<QuestListResponse>

    @GET("v2/quest/{quest_id}")
    fun getQuestDetails(@Path("quest_id") questId: String): Observable<QuestDetailsResponse>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

    @POST("v2/auth/delete/init")
    fun initDeleteAccount(@Body request: InitDeleteAccount): Observable<AccountDeleteInfo>

    @POST("v2/auth/delete/account")
    fun deleteAccount(@Body request: DeleteAccount): Observable<CommonResponse>

    @GET("v1/ratings/driver/compliments-improvements")
    fun getComplimentsImprovements(
        @Query("driver_id") driverId: Long,
        @Query("language") language: String
    ): Observable<ComplimentRootEntity>


    @POST("webbifrost/v1/auth/get-otp?service=chatwoot&source=driverapp&vertical=driver")
    fun getLiveChatConfig(@Query("country_id") countryId: Int): Observable<DriverLiveChatConfig>

    /**
     * Both this method and updateProfile PATCH v1/me. This one serializes only the keys the caller
     * puts in the map and returns CommonResponse. updateProfile sends the fixed UpdateProfileParam
     * shape and returns MyProfileEntity.
     */
    @PATCH("v1/me")
    fun updateProfileFields(@Body fields: HashMap<String, Any>): Observable<CommonResponse>

    @PATCH("v1/me")
    fun updateProfile(@Body request: UpdateProfileParam): Observable<MyProfileEntity>


    @GET("v2/identity/profile")
    fun getDriverProfile(): Observable<DriverProfile>

    @GET("v1/servertime")
    fun getServerTime(): Observable<ServerTimeResponse>


    @GET("v1/me/leaderboard/earning")
    fun getEarningLeaderboard(): Observable<LeaderBoardEarningRoot>

    /**
     * The leading slash resolves this path from the host root and drops any path segments of the
     * base URL; payDue does the same. If the base URL has no path, the result is the same as a
     * relative path.
     */
    @PATCH("/v3/driver/online")
    fun updateOnlineStatus(@Body request: OnlineOfflineRequest): Observable<CommonResponse>

    /**
     * POSTs to the same path that getPreDestinationZones reads with GET, sending the selection and
     * returning ZoneUpdateRoot.
     */
    @POST("v1/me/choice/v1/users")
    fun updatePreDestinationZones(@Body request: PdSelectionRequest): Observable<ZoneUpdateRoot>

    @GET("v1/plutus/today-earnings")
    fun getTodayEarnings(@Query("lang") language: String): Observable<TodayEarningsResponse>

    @POST("v3/driver/preference")
    fun updatePreferences(
        @Body request: PreferenceUpdateRequest
    ):Observable<CommonResponse>

    @GET("v1/ratings/driver/badges-compliment/stat")
    fun getComplimentStats(@Query("driver_id") driverId: Long):Observable<BadgeComplimentStatRootEntity>

    @POST("/v1/plutus/pay_due")
    fun payDue (@Body generateInvoice: GenerateInvoice): Observable<Invoice>

    @POST("v1/me/subscription/create-invoice")
    fun createSubscriptionInvoice(@Body invoice: InvoiceRequest): Observable<SubscriptionInvoiceRoot>

    /**
     * A List query repeats its key once per element, so [1, 2] gives status=1&status=2, and an
     * empty list sends no status. The page key is spelled with a hyphen, page-number.
     */
    @GET("v1/me/subscription/subscribed-packages")
    fun getSubscriptionHistory(
        @Query("status") status:List<Int>,
        @Query("order") sorting: String,
        @Query("page-number") pageNumber: Int
    ): Observable<SubscriptionHistoryRoot>

    @PUT("v1/subscription/subscribed-packages/{subscriptionId}/issue-reported")
    fun reportSubscriptionIssue(@Path("subscriptionId") subscriptionId:String): Observable<SubscriptionReportTrackEntity>

    /**
     * Pages with current_page and per_page, unlike the page and per_page keys used by the
     * notification and ride lists.
     */
    @GET("v1/me/sawyer/v1/drivers/referred/progress")
    fun getReferredList(
        @Query("current_page") pageNumber: Int,
        @Query("per_page") perPageLimit: Int,
    ): Observable<MyReferredListRoot>

    /**
     * The fixed referral_type_id query stays in the path and city_id is appended after it.
     */
    @GET("v1/sawyer/v1/campaigns/active?referral_type_id=2")
    fun getActiveCampaign(@Query("city_id") cityId:String): Observable<ActiveCampaignRoot>


    /**
     * page_size=20 is fixed in the path. A null cursor or cf_balance is dropped, so a first
     * request can send neither, and any non-null value is appended after page_size.
     */
    @GET("v1/plutus/due-statement?page_size=20")
    fun getDueStatement(
        @Query("cursor") cursorId: Long?,
        @Query("cf_balance") cf_balance: Double?,
    ): Observable<DueList>


    @GET("v1/me/notificationtest")
    fun testNotification():Observable<CommonResponse>

    @Multipart
    @POST("v2/documents")
    fun uploadDocument(
        @Part multipartBody: MultipartBody.Part
    ): Observable<DocumentImageUploadResponse>


    /**
     * The absolute URL in the annotation replaces the base URL entirely, so this call goes to a
     * different host from every other method here.
     */
    @POST("https://locations.driverapp.example/v1/me/batch")
    fun uploadLocationBatch(@Body request: LocationPingRequest): Observable<LocationUpdateResponse>


    @POST("webbifrost/v1/auth/get-otp?service=tickets")
    fun requestSupportDeskOtp(): Observable<IxdenixDeskInfo>

    /**
     * The screen name is the only query value added to the request.
     */
    @GET("v1/attha/stickies?")
    fun getScreenData(@Query("screen") screenName: String): Observable<ScreenDataRoot>
}
