/*
 * Declares the general driver-app network calls: profile and app settings, online status, saved
 * addresses, geocoding and routes, earnings, dues and payouts, subscriptions and invoices, quests
 * and leaderboards, notifications, referrals, reports and reconciliation. Each method receives
 * query values or a typed request body together with an ApiCallBack. All but sendLocationPing
 * return an RxJava Disposable that the caller holds to cancel the request; sendLocationPing
 * returns nothing, so a ping cannot be cancelled through this interface. Callbacks are
 * star-projected, so the compiler does not check which response a callback should parse.
 */
package com.ixdenix.driver.data.network.helper

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.model.OrderQuestStatusRequest
import com.ixdenix.driver.data.network.model.PayoutMethodRequest
import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest
import com.ixdenix.driver.data.network.model.RegisterFcmToken
import com.ixdenix.driver.domain.entity.ReportTicket
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.reconcile.ReconcileSubmitRequest
import com.ixdenix.driver.ui.base.routefragment.model.RouteWithWayPointsRequest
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

import io.reactivex.rxjava3.disposables.Disposable

interface CoreApiHelper {
    fun getPurchaseBlockAmount(callbacks: ApiCallBack<*>): Disposable

    // Driver Profile
    fun fetchProfile(callbacks: ApiCallBack<*>): Disposable
    /**
     * Takes no arguments, as getRentalSubscriptionOfferedPackages does, so the two differ only by
     * the method chosen.
     */
    fun getSubscriptionOfferedPackages(callbacks: ApiCallBack<*>): Disposable
    fun updateProfile(updateProfileParam: UpdateProfileParam, callbacks: ApiCallBack<*>): Disposable
    /**
     * questId is a String here and in getRestaurantsForQuest.
     */
    fun getQuestById(questId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * driverType is a String here, while getSurgeData takes driverType as a nullable Int.
     */
    fun getFaqs(driverType: String, callbacks: ApiCallBack<*>): Disposable
    fun getRentalSubscriptionOfferedPackages(callbacks: ApiCallBack<*>): Disposable
    fun getAppSettings(callbacks: ApiCallBack<*>): Disposable
    // Delete Account
    fun initiateAccountDeletion(
        initDeleteAccount: InitDeleteAccount,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Takes a DeleteAccount body, a different type from the InitDeleteAccount body of
     * initiateAccountDeletion. Nothing in these signatures makes the confirm call wait for the
     * initiate call.
     */
    fun confirmAccountDeletion(deleteAccount: DeleteAccount, callbacks: ApiCallBack<*>): Disposable

    //Online Offline
    fun checkDriverStatus(callbacks: ApiCallBack<*>): Disposable
    /**
     * countryId is an Int, matching getCities in the auth calls.
     */
    fun getLiveChatConfig(countryId: Int, callbacks: ApiCallBack<*>): Disposable

    fun updateOnlineStatus(request: OnlineOfflineRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * Latitude comes before longitude, and both are Double, so reversed coordinates compile
     * without warning.
     */
    fun getGeoCodedAddress(lat: Double, lng: Double, callbacks: ApiCallBack<*>): Disposable

    fun submitReport(report: ReportTicket, callbacks: ApiCallBack<*>): Disposable
    fun getSavedAddresses(callbacks: ApiCallBack<*>): Disposable

    // DEW
    fun cloneDevice(request: DewRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * fromDate and toDate are plain Strings, so the type does not check their format and reversing
     * them compiles; verticalId is an Int.
     */
    fun getEarningsSummary(
        fromDate: String,
        toDate: String,
        verticalId: Int,
        callbacks: ApiCallBack<*>
    ): Disposable

    // Activity & Bonus
    fun getNotificationListV2(page: Int, limit: Int, callbacks: ApiCallBack<*>): Disposable
    /**
     * lastDisbursedAt may be null, so implementations must handle a missing cursor.
     */
    fun getDisbursements(pageSize: Int, lastDisbursedAt: Long?, callbacks: ApiCallBack<*>): Disposable
    fun getPreferDestinationStatus(callbacks: ApiCallBack<*>): Disposable
    fun getOwnEarning(callbacks: ApiCallBack<*>): Disposable
    /**
     * page and limit are both Int, so swapping them still compiles.
     */
    fun getMyReferredList(page: Int, limit: Int, callbacks: ApiCallBack<*>): Disposable

    // Location & Route
    fun updateSavedAddress(
        id: Int,
        params: SaveAddressRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * supportCenterType comes first, then latitude and longitude as Doubles in that order.
     */
    fun getHelpCenter(supportCenterType: String, lat: Double, lng: Double, callbacks: ApiCallBack<*>): Disposable
    fun getVoiceTrainingFaqs(language: String, callbacks: ApiCallBack<*>): Disposable
    fun saveAddress(
        saveAddressRequest: SaveAddressRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * latitude comes before longitude, and swapping them compiles silently.
     */
    fun getAddressSuggestions(latitude: Double, longitude: Double, keyword: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchRouteWithWaypoints(
        routeWithWayPointsRequest: RouteWithWayPointsRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Like getSuspensionStatus and getTodayEarnings, takes the language as a String, with no type
     * restricting its values.
     */
    fun getDueAmount(language: String, callbacks: ApiCallBack<*>): Disposable

    // Promotions
    fun getSubscriptionBenefits(lang: String, callbacks: ApiCallBack<*>): Disposable
    fun getScreenData(screen: String, callbacks: ApiCallBack<*>): Disposable
    fun getSuspensionStatus(language: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * cityId is a String here and in getActiveCampaign, while getVehicles in the auth calls takes
     * cityId as an Int.
     */
    fun getHotZoneSchedule(cityId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * addressId is an Int, as is the id of updateSavedAddress; saveAddress takes no id.
     */
    fun deleteSavedAddress(addressId: Int, callbacks: ApiCallBack<*>): Disposable

    //Subscription
    fun getCommission(callbacks: ApiCallBack<*>): Disposable
    /**
     * subscriptionId is a String, as in getSubscriptionDetails.
     */
    fun trackSubscriptionReportSubmission(subscriptionId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * createInvoiceForSubscription and submitSubscriptionIpn take separate body types,
     * InvoiceRequest and IPNRequest, so the body of one cannot be passed to the other.
     */
    fun createInvoiceForSubscription(invoiceRequest: InvoiceRequest, callbacks: ApiCallBack<*>): Disposable
    fun submitSubscriptionIpn(ipnRequest: IPNRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * platform and locale are both Strings, so their order matters and a swap still compiles.
     */
    fun getCancellationReasons(
        rideType: Int,
        platform: String,
        locale: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /// Invoice
    fun payDue(request: GenerateInvoice, callbacks: ApiCallBack<*>): Disposable
    /**
     * The body arrives as a String named jsonObject, so any text compiles and no model type checks
     * its content.
     */
    fun acknowledgeMessage(jsonObject: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * driverId is a Long here and in getComplimentsImprovements and getComplimentStats.
     */
    fun getDriverBadges(driverId: Long, language: String, callbacks: ApiCallBack<*>): Disposable

    /// payout
    fun getSubscriptionDetails(subscriptionId: String, callbacks: ApiCallBack<*>): Disposable
    fun updatePayoutMethod(payoutMethodRequest: PayoutMethodRequest, callbacks: ApiCallBack<*>): Disposable
    fun getSubscriptionLatestPackage(callbacks: ApiCallBack<*>): Disposable

    // Trip & Orders
    fun getSubscriptionHistory(
        statusList: List<Int>,
        historyOrder: String,
        pageId: Int,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun getActiveCampaign(cityId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * imagePath and imageParamName are both Strings, so the compiler does not check their order.
     */
    fun uploadImageAndSendImageUrl(imagePath: String, imageParamName: String, callbacks: ApiCallBack<*>): Disposable
    fun getComplimentsImprovements(driverId: Long, language: String, callbacks: ApiCallBack<*>): Disposable
    fun getComplimentStats(driverId: Long, callbacks: ApiCallBack<*>): Disposable
    /**
     * Takes a ReconcileSubmitRequest, a different body from submitRideReconciliation in the ride
     * calls.
     */
    fun submitReconciliation(
        reconcileSubmitRequest: ReconcileSubmitRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    // Referral
    fun getServerTime(callbacks: ApiCallBack<*>): Disposable

    // User Journey
    fun downloadSoundFile(
        url: String,
        timeStamp: Long,
        locale: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * status, rideType and page are all Strings, so any two can be swapped without a compile
     * error. page is a String here, not the Int used by the other paged calls.
     */
    fun getLastCompletedRides(status: String, rideType: String, page: String, callbacks: ApiCallBack<*>): Disposable

    // favourites destinations
    fun updatePrefZonePostRequest(
        pdSelectionRequest: PdSelectionRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * lastId and lastBalance are both nullable, so a caller may pass null for either, and the
     * implementation decides how that is sent.
     */
    fun getDueStatement(lastId: Long?, lastBalance: Double?, callbacks: ApiCallBack<*>): Disposable

    // distanceMatrices and Bounding_boxes

    fun getRouteDirection(
        fromLat: Double, fromLng: Double, toLat: Double, toLng: Double, callbacks: ApiCallBack<*>
    ): Disposable

    // fcm_token
    fun registerFcmToken(tokenData: RegisterFcmToken, callbacks: ApiCallBack<*>): Disposable
    fun getReconciliationStatus(orderId: String, productType: Int, callbacks: ApiCallBack<*>): Disposable
    fun requestDeskOtp(callbacks: ApiCallBack<*>): Disposable
    fun getReferralData(callbacks: ApiCallBack<*>): Disposable
    fun getTodayEarnings(language: String, callbacks: ApiCallBack<*>): Disposable

    fun testNotification(callbacks: ApiCallBack<*>): Disposable
    fun getLeaderBoardTripList(callbacks: ApiCallBack<*>): Disposable
    fun getOwnProgress(callbacks: ApiCallBack<*>): Disposable
    fun updatePreferences(request: PreferenceUpdateRequest, callbacks: ApiCallBack<*>): Disposable
    fun getUnseenNotificationCount(callbacks: ApiCallBack<*>): Disposable

    /// PAY
    fun getRestaurantsForQuest(questId: String, page: Int, pageSize: Int, callbacks: ApiCallBack<*>): Disposable

    /// SETTINGS
    fun getSubscriptionStatus(callbacks: ApiCallBack<*>): Disposable
    /**
     * page and limit are both Int, so keep them in the declared order.
     */
    fun getQuestHistory(status: String, page: Int, limit: Int, callbacks: ApiCallBack<*>): Disposable

    /// Available rides
    fun getQuestStatus(callbacks: ApiCallBack<*>): Disposable

    /// Quest
    fun getLeaderBoardEarningList(callbacks: ApiCallBack<*>): Disposable
    fun checkOnOrderAssignmentQuestStatus(
        request: OrderQuestStatusRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /// Location ping
    fun sendLocationPing(request: LocationPingRequest, callbacks: ApiCallBack<*>)
    fun getPreferredZoneList(callbacks: ApiCallBack<*>): Disposable
    /**
     * hash is a String and driverType a nullable Int, so null is a legal driver type at compile
     * time.
     */
    fun getSurgeData(hash: String, driverType: Int?, callbacks: ApiCallBack<*>): Disposable
}
