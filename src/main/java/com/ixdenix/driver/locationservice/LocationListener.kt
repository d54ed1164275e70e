/*
 * Receives fused location callbacks, filters each batch of fixes by accuracy and service area, and
 * sends the accepted fixes as one batched ping to an endpoint picked by the active service type. A
 * watchdog Timer runs while no fix arrives and keeps showing a GPS notification as long as the
 * session is in a tracked state; the next location result cancels it. Counters for failed pings,
 * out-of-range fixes and non-mock readings persist across callbacks and raise notifications once
 * remote-config limits are passed. After each result, a change of service type, stored in
 * session.currency, calls onConfigChangeNeeded on the supplied callback.
 */
package com.ixdenix.driver.locationservice

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.SystemClock
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.LocationUpdateResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.LocationConfig
import com.ixdenix.driver.domain.entity.locationping.BatchLocationPing
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.locationservice.entity.LocationTrackerResponse
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.notification.NotificationUtil
import retrofit2.HttpException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class LocationListener(private val context: Context, private val locationCallback: LocationConfigChangeNeededCallback?) : LocationCallback() {

    private val session: Session = CommonTasks.getAppComponent().session()
    private val coreApiHelper: CoreApiHelper = CommonTasks.getAppComponent().coreApiHelper()
    private val parcelApiHelper: ParcelApiHelper = CommonTasks.getAppComponent().parcelApiHelper()
    private val foodApiHelper: FoodApiHelper = CommonTasks.getAppComponent().foodApiHelper()
    private val rideApiHelper: RideApiHelper = CommonTasks.getAppComponent().rideApiHelper()

    /**
     * Counts failed pings while tracking is active; cleared by any successful response or when it
     * passes the fail limit.
     */
    private var errorCount: Int = 0
    /**
     * Counts out-of-range fixes; cleared by any in-range fix or when it passes the false-location
     * limit.
     */
    private var outOfRangeCount: Int = 0
    /**
     * Counts shouldForceSync calls since the last mock reading, capped at 1,000,000; at 20 the
     * remembered mock fix is dropped.
     */
    private var mockLocationCount: Int = 0
    private var mockLocation: Location? = null
    private var checkTimer: Timer? = null
    /**
     * Read once at construction and passed as the radius argument to the service-area check.
     */
    private val updateInterval: Int = session.rideCount

    /**
     * Handles responses from the service-specific ping endpoints; pingCount is kept only so
     * failures can be reported with the batch size.
     */
    private fun createTrackerCallback(purpose: String, pingCount: Int): ApiCallBack<List<LocationTrackerResponse>> =
        object : ApiCallBack<List<LocationTrackerResponse>> {
            override fun onSuccess(response: List<LocationTrackerResponse>) {
                resetErrorCount()
                response.forEach { it ->
                    if (it.statusCode == 403) {
                        when (purpose) {
                            "RIDE" -> session.refreshToken = it.orderId
                            "FOOD" -> session.authToken = it.orderId
                            "PARCEL" -> session.isGpsEnabled = false
                            "RENTAL" -> session.isVibrationEnabled = false

                        }
                    } else {
                        if (purpose == "RIDE") {
                            session.updateSuccessfulSyncCount(it.orderId, 10)
                        }
                    }
                }
            }


            override fun onError(error: Throwable) {
                // Only HTTP errors are sorted by status; any other error is reported but does not
                // add to errorCount.
                if (error is HttpException) {
                    val statusCode = error.code()
                    when (statusCode) {
                        403 -> when (purpose) {
                            "RIDE" -> session.resetRideState()
                            "FOOD" -> session.clearSession()
                            "PARCEL" -> session.isGpsEnabled = false
                            "RENTAL" -> session.isVibrationEnabled = false
                        }
                        // Token expiry also stops the location service, inside broadcastAction.
                        401 -> broadcastAction("action_token_expired")
                        else -> {
                            handleError(true, statusCode)
                            reportTrackingFailure(pingCount, error)
                        }
                    }
                } else {
                    reportTrackingFailure(pingCount, error)
                }
            }
        }


    private fun createLocationUpdateCallback(pingCount: Int): ApiCallBack<LocationUpdateResponse> =
        object : ApiCallBack<LocationUpdateResponse> {
            override fun onSuccess(response: LocationUpdateResponse) {
                resetErrorCount()
            }

            override fun onError(error: Throwable) {
                // This endpoint signals failures as ErrorModel, so reportTrackingFailure, which
                // reads codes only from HttpException, sends a null status code for these.
                if (error is ErrorModel) {
                    val statusCode = error.errorCode
                    val activeRideType = CommonTasks.getActiveServiceType()
                    if (statusCode == 404 && activeRideType == "PARCEL") {
                        session.isGpsEnabled = false
                    } else if (statusCode == 401) {
                        broadcastAction("action_token_expired")
                    } else {
                        handleError(true, statusCode)
                        reportTrackingFailure(pingCount, error)
                    }
                } else {
                    reportTrackingFailure(pingCount, error)
                }
            }
        }


    private fun applyRideConfig(purpose: String?) {
        if (purpose == "RIDE") {
            session.retryCount = 10
        }
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        super.onLocationAvailability(locationAvailability)

        if (!locationAvailability.isLocationAvailable) {
            broadcastAction("location_not_available")
        }

        // Returns only when a fix is available and the watchdog is already running, so an
        // available callback with no timer still starts one.
        if (locationAvailability.isLocationAvailable && checkTimer != null) {
            return
        }

        if (session.isOnline() || session.hasSchedule() ||
            session.isTripActive() || session.isVibrationEnabled || session.isSoundEnabled
        ) {
            startTimer()
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)

        // Any result proves fixes are arriving, so the watchdog is cancelled before anything else.
        if (checkTimer != null) {
            stopTimer()
        }

        // With auto-accept off the service is stopped and the batch is dropped without sending.
        if (!session.isAutoAccept) {
            CommonTasks.stopLocationService(context)
        } else {
            CommonTasks.logDebug("TRACKER_CONFIG", session.cityName)

            val curLocation = locationResult.lastLocation
            val shouldSync = shouldForceSync(curLocation)
            CommonTasks.sendLocationInfo(curLocation, shouldSync)
            broadcastAction("locaton_found_update")

            // The tracker config is read once per result and used for every fix in the batch.
            val config = CommonTasks.getRemoteConfigService().getTrackerConfig().selectLocationConfig()
            val pendingRides = CommonTasks.getActiveServiceType()
            val batchList = ArrayList<BatchLocationPing>()
            locationResult.locations.forEach {
                if (isLocationEligible(it, updateInterval, config, pendingRides)) {
                    // Each ping carries the send time in wall-clock milliseconds, the fix age (for
                    // a fix taken 1.5 s ago, 1,500,000,000 ns becomes 1500 ms) and the fix time;
                    // the flag is the negation of shouldForceSync for that fix.
                    val ping = BatchLocationPing(
                        it.accuracy.toString(),
                        it.bearing.toString(),
                        it.altitude,
                        it.latitude,
                        it.longitude,
                        System.currentTimeMillis(),
                        TimeUnit.NANOSECONDS.toMillis(
                            abs(SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos)
                        ),
                        it.time,
                        !shouldForceSync(it),
                        it.speed.toString()
                    )
                    batchList.add(ping)
                }
            }

            // A batch in which every fix was rejected sends nothing, so errorCount is left
            // unchanged.
            if (batchList.isNotEmpty()) {
                val request = CommonTasks.buildLocationPingRequest(
                    context,
                    pendingRides,
                    batchList
                )
                sendPings(pendingRides, request)
            }

            CommonTasks.logDebug("TRACKER_CONFIG", "Last Known Ping Purpose:: ${session.currency}")
            // Runs after sending, so the new purpose is stored only once this batch has already
            // gone out under it.
            if (isPurposeChanged(pendingRides)) {
                session.currency = pendingRides
                locationCallback?.onConfigChangeNeeded()
            }
        }
    }

    private fun startTimer() {
        // Cancels any running timer first so no more than one watchdog exists.
        stopTimer()
        checkTimer = Timer()
        val task = object : TimerTask() {
            // Runs on the Timer's own thread; once auto-accept is off or no tracked state remains,
            // the task cancels its own timer.
            override fun run() {
                if (session.isAutoAccept && (session.isOnline() ||
                            session.hasSchedule() || session.isTripActive() || session.isVibrationEnabled || session.isSoundEnabled)
                ) {
                    CommonTasks.logDebug("TRACKER_CONFIG", "initiateTimerToCheckLocation")
                    NotificationUtil.showLocationUpdateNotification(
                        context,
                        "GPS",
                        "CHECK YOUR GPS",
                    )
                } else {
                    stopTimer()
                }
            }
        }

        val locationConfig = CommonTasks.getRemoteConfigService().getTrackerConfig().selectLocationConfig()
        // Timer.schedule takes milliseconds: the first check waits the default interval and later
        // checks repeat at the fallback interval.
        checkTimer?.schedule(
            task,
            locationConfig.defaultLocationRequestInterval,
            locationConfig.fallbackLocationRequestInterval
        )
    }

    private fun isLocationEligible(location: Location, radius: Int, config: LocationConfig, purpose: String?): Boolean {
        // Zone-level purposes tolerate coarser fixes: an accuracy of 120 m passes for ONLINE but
        // is rejected for RIDE; rejections on accuracy leave outOfRangeCount untouched.
        val requiredAccuracy = if (purpose == "ONLINE" || purpose == "OFFLINE") 200 else 50
        if (location.accuracy > requiredAccuracy) {
            return false
        }

        if (!CommonTasks.isInServiceArea(radius, location.latitude, location.longitude)) {
            // With a limit of 3, the fourth consecutive out-of-range fix resets the count and
            // shows the notification if tracking is active.
            if ((++outOfRangeCount) > config.getTrackerFalseLocationLimit()) {
                resetOutOfRangeCount()
                if (isTrackingActive()) {
                    CommonTasks.logDebug("TRACKER_CONFIG", "isLocationEligibleForSync")

                    NotificationUtil.showLocationUpdateNotification(
                        context,
                        "GPS",
                        "Check Your GPS"
                    )
                }
            }
            return false
        }

        resetOutOfRangeCount()
        return true
    }

    /**
     * Returns true when no mock fix is remembered, otherwise only when this fix is more than 1000
     * m from the last mock fix; a mock fix itself is 0 m from itself, so it returns false.
     */
    private fun shouldForceSync(location: Location?): Boolean {
        if (location == null) return false

        // Build.VERSION_CODES.S added Location.isMock; older releases only offer
        // isFromMockProvider.
        val isMockLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.isMock
        } else {
            location.isFromMockProvider
        }

        if (isMockLocation) {
            mockLocation = location
            mockLocationCount = 0
        } else {
            // Every call counts, including the call for lastLocation and the call for each fix in
            // the batch, so one result can advance the count several times.
            mockLocationCount = minOf(mockLocationCount + 1, 1000000)
        }

        if (mockLocationCount >= 20) {
            mockLocation = null
        }

        val lastMockLoc = mockLocation ?: return true
        if (lastMockLoc == null) return true
        return location.distanceTo(lastMockLoc) > 1000
    }

    fun stopTimer() {
        checkTimer?.apply {
            cancel()
            purge()
        }
        // Nulling the field is what onLocationAvailability and onLocationResult test to tell
        // whether the watchdog is running.
        checkTimer = null
    }

    /**
     * API failures count only with a known status other than 401 or 403, network-unavailable
     * failures count without a status, and both only while tracking is active.
     */
    private fun handleError(isApiError: Boolean, statusCode: Int?) {
        if (isApiError) {
            if (isTrackingActive() && statusCode != null && statusCode != 401 && statusCode != 403) {
                errorCount++
            }
        } else {
            if (isTrackingActive()) {
                errorCount++
            }
        }

        val locationConfig = CommonTasks.getRemoteConfigService().getTrackerConfig().selectLocationConfig()
        // Uses a strict comparison, so with a limit of 5 the sixth counted failure resets the
        // count and shows the network notification.
        if (errorCount > locationConfig.getTrackerLocationPingFailLimit()) {
            resetErrorCount()
            if (isTrackingActive()) {

                NotificationUtil.showLocationUpdateNotification(
                    context,
                    context.getString(R.string.label_network),
                    context.getString(R.string.message_network_fail_fallback)
                )
            }
        }
    }

    private fun resetErrorCount() {
        errorCount = 0
    }

    private fun resetOutOfRangeCount() {
        outOfRangeCount = 0
    }

    private fun broadcastAction(action: String) {
        // The broadcast is sent only for a logged-in session, but token expiry stops the service
        // either way.
        if (session.isLoggedIn()) {
            context.sendBroadcast(Intent(action))
        }

        if (action == "action_token_expired") {
            CommonTasks.stopLocationService(context)
        }
    }

    private fun sendPings(purpose: String, request: LocationPingRequest) {
        // Applied before the connectivity check, so the retry count is set even when no ping is
        // sent.
        applyRideConfig(purpose)

        // No connection counts as a non-API failure and the batch is dropped rather than queued.
        if (!CommonTasks.isNetworkConnected(context)) {
            handleError(false, null)
            return
        }

        val pingCount = request.batchLocationPings.size

        when (purpose) {
            "RIDE" -> {
                // Each purpose fills orderIds from a different session value before sending.
                request.orderIds = session.rideList
                rideApiHelper.sendRideLocationPing(request, createTrackerCallback(purpose, pingCount))
            }

            "FOOD" -> {
                request.orderIds = session.pendingRides
                foodApiHelper.sendFoodLocationPing(request, createTrackerCallback(purpose, pingCount))
            }

            "PARCEL" -> {
                request.orderIds = listOf(session.lastRideTime.toString())
                parcelApiHelper.sendParcelLocationPing(request, createTrackerCallback(purpose, pingCount))
            }

            "RENTAL" -> {
                request.orderIds = listOf(session.getCountryCode())
                rideApiHelper.sendRideTrackingPing(request, createTrackerCallback(purpose, pingCount))
            }

            else -> {
                // Any purpose without its own endpoint, such as ONLINE or OFFLINE, goes to the
                // core endpoint with the simpler callback.
                coreApiHelper.sendLocationPing(request, createLocationUpdateCallback(pingCount))
            }
        }
    }

    /**
     * Reports a failed location ping when tracker failure reporting is enabled in the remote config.
     */
    private fun reportTrackingFailure(pingCount: Int, error: Throwable) {
        val config = CommonTasks.getRemoteConfigService()
        if (!config.isTrackerEnabled) return

        // Unlike isTrackingActive, this leaves out the online flag.
        val hasActiveState = session.isTripActive() || session.isVibrationEnabled ||
                session.hasSchedule() || session.isSoundEnabled
        val statusCode = (error as? HttpException)?.code()

        CommonTasks.getCoreEventService().sendTrackingFailure(
            pingCount,
            session.isLoggedIn(),
            hasActiveState,
            statusCode
        )
    }

    /**
     * The same set of session flags gates the watchdog start, the timer task and the error and
     * out-of-range notifications.
     */
    private fun isTrackingActive(): Boolean =
        session.isOnline() || session.hasSchedule() || session.isTripActive() ||
                session.isVibrationEnabled || session.isSoundEnabled

    private fun isPurposeChanged(purpose: String): Boolean {
        // Besides a plain change of purpose, RENTAL also counts as changed when cityName does not
        // match the label expected for the current notifications flag.
        return session.currency != purpose ||
                (session.currency == "RENTAL" && session.isNotificationsEnabled &&
                        (session.cityName != "RENTAL_CONFIG")) ||
                (session.currency == "RENTAL" && !session.isNotificationsEnabled &&
                        (session.cityName != "ACTIVE_ORDER_CONFIG"))
    }

}
