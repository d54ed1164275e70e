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
    fun fetchDriverDocument(eventLocId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTripHistory(tripId: String, callbacks: ApiCallBack<*>): Disposable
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
    fun fetchDailyGoal(driverId: Int, callbacks: ApiCallBack<*>): Disposable

    fun updateOnlineStatus(request: OnlineOfflineRequest, callbacks: ApiCallBack<*>): Disposable
    fun fetchNearbyPlaces(bId: Double, tId: Double, callbacks: ApiCallBack<*>): Disposable

    fun submitReport(report: ReportTicket, callbacks: ApiCallBack<*>): Disposable
    fun fetchReportCategories(callbacks: ApiCallBack<*>): Disposable

    // DEW
    fun submitDew(request: DewRequest, callbacks: ApiCallBack<*>): Disposable
    fun submitRating(
        caution: String,
        reportId: String,
        complaint: Int,
        callbacks: ApiCallBack<*>
    ): Disposable

    // Activity & Bonus
    fun fetchEarningsByRange(adrs: Int, mstreet: Int, callbacks: ApiCallBack<*>): Disposable
    /**
     * driverId may be null, so implementations must handle a missing driver id.
     */
    fun fetchShiftSummary(offerCode: Int, driverId: Long?, callbacks: ApiCallBack<*>): Disposable
    fun fetchIncentives(callbacks: ApiCallBack<*>): Disposable
    fun fetchBalanceHistory(callbacks: ApiCallBack<*>): Disposable
    /**
     * weeks and days are both Int, so swapping them still compiles.
     */
    fun fetchWeeklyReport(weeks: Int, days: Int, callbacks: ApiCallBack<*>): Disposable

    // Location & Route
    fun updateSavedAddress(
        id: Int,
        params: SaveAddressRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * lat comes before lng, and swapping the two Doubles compiles silently.
     */
    fun reverseGeocode(flags: String, lat: Double, lng: Double, callbacks: ApiCallBack<*>): Disposable
    fun fetchRouteEstimate(from: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Unlike updateSavedAddress, this takes no id.
     */
    fun saveAddress(
        saveAddressRequest: SaveAddressRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * pickLat comes before pickLng, and swapping them compiles silently.
     */
    fun fetchDistanceMatrix(pickLat: Double, pickLng: Double, trip: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchRouteWithWaypoints(
        routeWithWayPointsRequest: RouteWithWayPointsRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * page is nullable, so a caller can leave it out. isRead is passed as text, not a Boolean.
     */
    fun fetchNotifications(language: String, callbacks: ApiCallBack<*>): Disposable

    // Promotions
    fun fetchPromotions(payload: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchCampaign(eId: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTicketStatus(statuscheck: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchSupportTicket(statuscheck: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchBonusDetails(rsrpn: Int, callbacks: ApiCallBack<*>): Disposable

    //Subscription
    fun fetchSubscriptionPlans(callbacks: ApiCallBack<*>): Disposable
    fun fetchInvoiceStatus(invoiceId: String, callbacks: ApiCallBack<*>): Disposable
    fun requestInvoice(invoiceRequest: InvoiceRequest, callbacks: ApiCallBack<*>): Disposable
    fun verifySubscriptionPayment(ipnRequest: IPNRequest, callbacks: ApiCallBack<*>): Disposable
    /**
     * invoiceId and paymentRef are both Strings, so their order matters and a swap still compiles.
     */
    fun updateSubscriptionStatus(
        bonusReq: Int,
        invoiceId: String,
        paymentRef: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /// Invoice
    fun generateInvoice(request: GenerateInvoice, eThread: ApiCallBack<*>): Disposable
    fun fetchPayoutStatus(it: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTripReceipt(dat: Long, treceiptvm: String, callbacks: ApiCallBack<*>): Disposable

    /// payout
    fun fetchPaymentMethods(onlypayout: String, callbacks: ApiCallBack<*>): Disposable
    fun updatePayoutMethod(payoutMethodRequest: PayoutMethodRequest, callbacks: ApiCallBack<*>): Disposable
    fun fetchPayoutMethods(callbacks: ApiCallBack<*>): Disposable

    // Trip & Orders
    fun submitBatchUpdate(
        dstateUpdateData: List<Int>,
        readRecepMsg: String,
        ugsateid: Int,
        callbacks: ApiCallBack<*>
    ): Disposable

    fun fetchOrderDetails(campid: String, callbacks: ApiCallBack<*>): Disposable
    /**
     * Both arguments are Strings, so keep them in the declared order.
     */
    fun fetchTripSummary(ticketBreakupTicket: String, ticketbreakupName: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTripMessages(readRecepMsgtopic: Long, msgtopic: String, callbacks: ApiCallBack<*>): Disposable
    fun fetchTripById(intent: Long, callbacks: ApiCallBack<*>): Disposable
    fun submitReconciliation(
        reconcileSubmitRequest: ReconcileSubmitRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    // Referral
    fun fetchReferralCode(callbacks: ApiCallBack<*>): Disposable

    // User Journey
    fun submitIssueReport(
        etopicName: String,
        eddlstype: Long,
        stypetext: String,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Three String arguments in a row; a reordering compiles silently.
     */
    fun submitFeedback(freTopic: String, freDesp: String, freTrackId: String, callbacks: ApiCallBack<*>): Disposable

    // favourites destinations
    fun savePreferredDestinations(
        pdselectRequest: PdSelectionRequest,
        callbacks: ApiCallBack<*>
    ): Disposable

    /**
     * Both values are nullable, and either may be absent on its own.
     */
    fun fetchFareEstimate(zomePickup: Long?, turnCount: Double?, callbacks: ApiCallBack<*>): Disposable

    // distanceMatrices and Bounding_boxes

    fun fetchBoundingBoxRides(
        x: Double, y: Double, z: Double, t: Double, callbacks: ApiCallBack<*>
    ): Disposable

    // fcm_token
    fun registerFcmToken(tokenData: RegisterFcmToken, callbacks: ApiCallBack<*>): Disposable
    fun fetchCommissionRate(withDrivers: String, status: Int, callbacks: ApiCallBack<*>): Disposable
    fun fetchCancellationReasons(callbacks: ApiCallBack<*>): Disposable
    fun fetchAvailableZones(callbacks: ApiCallBack<*>): Disposable
    fun fetchOfferDetails(joinReq: String, callbacks: ApiCallBack<*>): Disposable

    fun fetchRatingSummary(callbacks: ApiCallBack<*>): Disposable
    fun fetchAnnouncements(callbacks: ApiCallBack<*>): Disposable
    fun fetchSurvey(callbacks: ApiCallBack<*>): Disposable
    fun updatePreferences(request: PreferenceUpdateRequest, callbacks: ApiCallBack<*>): Disposable
    fun fetchDriverStats(callbacks: ApiCallBack<*>): Disposable

    /// PAY
    fun fetchTransactionPage(nextTokenM: String, page: Int, netBalance: Int, callbacks: ApiCallBack<*>): Disposable

    /// SETTINGS
    fun fetchAppConfig(callbacks: ApiCallBack<*>): Disposable
    /**
     * page and rejoinGroups are both Int, so keep them in the declared order.
     */
    fun fetchRideHistoryPage(traceAck: String, page: Int, rejoinGroups: Int, callbacks: ApiCallBack<*>): Disposable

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
    fun fetchZoneStatus(payAck: String, cityId: Int?, callbacks: ApiCallBack<*>): Disposable
}
