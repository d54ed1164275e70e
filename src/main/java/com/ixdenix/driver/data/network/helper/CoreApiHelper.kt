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

/**
 * Same contract as the other helpers: the result goes to callbacks and the returned Disposable
 * belongs to the caller. callbacks is star-projected, so these signatures do not fix a response
 * type.
 */
interface CoreApiHelper {
    fun fetchDashboard(callbacks: ApiCallBack<*>): Disposable

    // Driver Profile
    fun fetchProfile(callbacks: ApiCallBack<*>): Disposable
    fun fetchVehicleList(callbacks: ApiCallBack<*>): Disposable
    fun updateProfile(updateProfileParam: UpdateProfileParam, callbacks: ApiCallBack<*>): Disposable
    fun fetchDriverDocument(questId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTripHistory(driverType: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchFaqs(callbacks: ApiCallBack<*>): Disposable
    fun fetchTermsAndConditions(callbacks: ApiCallBack<*>): Disposable
    // Delete Account
    fun initiateAccountDeletion(
        initDeleteAccount: InitDeleteAccount,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun confirmAccountDeletion(deleteAccount: DeleteAccount, callbacks: ApiCallBack<*>): Disposable

    //Online Offline
    fun fetchLeaderboard(callbacks: ApiCallBack<*>): Disposable
    fun fetchDailyGoal(countryId: Int, callbacks: ApiCallBack<*>): Disposable

    fun updateOnlineStatus(request: OnlineOfflineRequest, callbacks: ApiCallBack<*>): Disposable
    fun fetchNearbyPlaces(lat: Double, lng: Double, callbacks: ApiCallBack<*>): Disposable

    fun submitReport(report: ReportTicket, callbacks: ApiCallBack<*>): Disposable
    fun fetchReportCategories(callbacks: ApiCallBack<*>): Disposable

    // DEW
    fun submitDew(request: DewRequest, callbacks: ApiCallBack<*>): Disposable
    fun submitRating(
        fromDate: String,
        toDate: String,
        verticalId: Int,
        callbacks: ApiCallBack<*>
    ): Disposable

    // Activity & Bonus
    fun fetchEarningsByRange(page: Int, limit: Int, callbacks: ApiCallBack<*>): Disposable
    /**
     * lastDisbursedAt may be null, so implementations must handle a missing cursor.
     */
    fun fetchShiftSummary(pageSize: Int, lastDisbursedAt: Long?, callbacks: ApiCallBack<*>): Disposable
    fun fetchIncentives(callbacks: ApiCallBack<*>): Disposable
    fun fetchBalanceHistory(callbacks: ApiCallBack<*>): Disposable
    /**
     * page and limit are both Int, so swapping them still compiles.
     */
    fun fetchWeeklyReport(page: Int, limit: Int, callbacks: ApiCallBack<*>): Disposable

    // Location & Route
    fun updateSavedAddress(
        id: Int,
        params: SaveAddressRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * lat comes before lng, and swapping the two Doubles compiles silently.
     */
    fun reverseGeocode(supportCenterType: String, lat: Double, lng: Double, callbacks: ApiCallBack<*>): Disposable
    fun fetchRouteEstimate(language: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Unlike updateSavedAddress, this takes no id.
     */
    fun saveAddress(
        saveAddressRequest: SaveAddressRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * latitude comes before longitude, and swapping them compiles silently.
     */
    fun fetchDistanceMatrix(latitude: Double, longitude: Double, keyword: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchRouteWithWaypoints(
        routeWithWayPointsRequest: RouteWithWayPointsRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * page is nullable, so a caller can leave it out. isRead is passed as text, not a Boolean.
     */
    fun fetchNotifications(language: String, callbacks: ApiCallBack<*>): Disposable

    // Promotions
    fun fetchPromotions(lang: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchCampaign(screen: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTicketStatus(language: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchSupportTicket(cityId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchBonusDetails(addressId: Int, callbacks: ApiCallBack<*>): Disposable

    //Subscription
    fun fetchSubscriptionPlans(callbacks: ApiCallBack<*>): Disposable
    fun fetchInvoiceStatus(subscriptionId: String, callbacks: ApiCallBack<*>): Disposable
    fun requestInvoice(invoiceRequest: InvoiceRequest, callbacks: ApiCallBack<*>): Disposable
    fun verifySubscriptionPayment(ipnRequest: IPNRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * platform and locale are both Strings, so their order matters and a swap still compiles.
     */
    fun updateSubscriptionStatus(
        rideType: Int,
        platform: String,
        locale: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /// Invoice
    fun generateInvoice(request: GenerateInvoice, callbacks: ApiCallBack<*>): Disposable
    fun fetchPayoutStatus(jsonObject: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTripReceipt(driverId: Long, language: String, callbacks: ApiCallBack<*>): Disposable

    /// payout
    fun fetchPaymentMethods(subscriptionId: String, callbacks: ApiCallBack<*>): Disposable
    fun updatePayoutMethod(payoutMethodRequest: PayoutMethodRequest, callbacks: ApiCallBack<*>): Disposable
    fun fetchPayoutMethods(callbacks: ApiCallBack<*>): Disposable

    // Trip & Orders
    fun submitBatchUpdate(
        statusList: List<Int>,
        historyOrder: String,
        pageId: Int,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchOrderDetails(cityId: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Both arguments are Strings, so keep them in the declared order.
     */
    fun fetchTripSummary(imagePath: String, imageParamName: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTripMessages(driverId: Long, language: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTripById(driverId: Long, callbacks: ApiCallBack<*>): Disposable
    fun submitReconciliation(
        reconcileSubmitRequest: ReconcileSubmitRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    // Referral
    fun fetchReferralCode(callbacks: ApiCallBack<*>): Disposable

    // User Journey
    fun submitIssueReport(
        url: String,
        timeStamp: Long,
        locale: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Three String arguments in a row; a reordering compiles silently.
     */
    fun submitFeedback(status: String, rideType: String, page: String, callbacks: ApiCallBack<*>): Disposable

    // favourites destinations
    fun savePreferredDestinations(
        pdSelectionRequest: PdSelectionRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Both values are nullable, and either may be absent on its own.
     */
    fun fetchFareEstimate(lastId: Long?, lastBalance: Double?, callbacks: ApiCallBack<*>): Disposable

    // distanceMatrices and Bounding_boxes

    fun fetchBoundingBoxRides(
        fromLat: Double, fromLng: Double, toLat: Double, toLng: Double, callbacks: ApiCallBack<*>
    ): Disposable

    // fcm_token
    fun registerFcmToken(tokenData: RegisterFcmToken, callbacks: ApiCallBack<*>): Disposable
    fun fetchCommissionRate(orderId: String, productType: Int, callbacks: ApiCallBack<*>): Disposable
    fun fetchCancellationReasons(callbacks: ApiCallBack<*>): Disposable
    fun fetchAvailableZones(callbacks: ApiCallBack<*>): Disposable
    fun fetchOfferDetails(language: String, callbacks: ApiCallBack<*>): Disposable

    fun fetchRatingSummary(callbacks: ApiCallBack<*>): Disposable
    fun fetchAnnouncements(callbacks: ApiCallBack<*>): Disposable
    fun fetchSurvey(callbacks: ApiCallBack<*>): Disposable
    fun updatePreferences(request: PreferenceUpdateRequest, callbacks: ApiCallBack<*>): Disposable
    fun fetchDriverStats(callbacks: ApiCallBack<*>): Disposable

    /// PAY
    fun fetchTransactionPage(questId: String, page: Int, pageSize: Int, callbacks: ApiCallBack<*>): Disposable

    /// SETTINGS
    fun fetchAppConfig(callbacks: ApiCallBack<*>): Disposable
    /**
     * page and limit are both Int, so keep them in the declared order.
     */
    fun fetchRideHistoryPage(status: String, page: Int, limit: Int, callbacks: ApiCallBack<*>): Disposable

    /// Available rides
    fun fetchRideHistory(callbacks: ApiCallBack<*>): Disposable

    /// Quest
    fun fetchQuestList(callbacks: ApiCallBack<*>): Disposable
    fun updateOrderQuestStatus(
        request: OrderQuestStatusRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /// Location ping
    fun sendLocationPing(request: LocationPingRequest, callbacks: ApiCallBack<*>)
    fun fetchHelpTopics(callbacks: ApiCallBack<*>): Disposable
    fun fetchZoneStatus(hash: String, driverType: Int?, callbacks: ApiCallBack<*>): Disposable
}
