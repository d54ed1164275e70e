/*
 * Drives the ongoing rental ride screen by moving the ride through its status sequence and posting
 * status updates, cancellations, counter offers, offer lookups and contact flags through the ride
 * API helper. Each response is turned into view calls. A status change starts in
 * onCancelRequested, which picks the next status with mapStatusToNext. Statuses that depend on
 * location pass through processLocationUpdate, which may wait for a newer fused-provider fix,
 * bounded by a timeout, before dispatchStatusUpdate sends the request. Every API subscription is
 * added to the shared disposables. The handler, the pending flag and the timeout runnable together
 * hold the state of one location correction, and detachView removes any timeout still queued.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.presenter

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.rental.RentalOfferDetail
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.domain.entity.tracker.OrderTrackerInfo
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.rental.counter_offer.model.RentalCounterOfferRequest
import com.ixdenix.driver.ui.rides.rental.counter_offer.model.RentalCounterOfferResponse
import com.ixdenix.driver.ui.rides.rental.offer_details.model.RentalOfferCancelRequest
import com.ixdenix.driver.ui.rides.rental.offer_details.model.RentalOfferCancelResponse
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.OngoingRentalFlowContract
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.CancellationReasonRequest
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideMiscData
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideSuspendRoot
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.Stop
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper
import com.ixdenix.driver.utility.remote.RemoteConfigService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException
import java.util.Calendar

/**
 * Presenter for the Ongoing Rental Flow screen.
 */
class OngoingRentalFlowPresenterImpl(
    session: Session,
    private val remoteConfigService: RemoteConfigService,
    eventTracker: AppEventTracker,
    private val rideEventHelper: RideEventHelper,
    private val rideApiHelper: RideApiHelper,
    private val coreApiHelper: CoreApiHelper,
    compositeDisposable: CompositeDisposable
) : BaseMvpPresenter<OngoingRentalFlowContract.OngoingRentalFlowView>(
    compositeDisposable, session, eventTracker
),
    OngoingRentalFlowContract.OngoingRentalFlowPresenter {

    /**
     * Cached copy of the last detail fetched by handleStatusUpdate, cleared on a 403 or 404 in
     * handleErrorModel; status updates read the view's getRideDetail instead of this field.
     */
    private var rideDetail: RentalRideDetail? = null
    /**
     * Stays null until CheckQuestCallBack succeeds; getOrderQuestStatus only returns it and never
     * triggers a fetch.
     */
    internal var questStatus: OrderQuestStatus? = null

    // Timeout-aware location correction state
    private var handler: Handler? = null
    /**
     * True while a correction is outstanding. Whichever of the fix listener or the timeout
     * runnable runs first clears it, and the other then returns without acting, so one request
     * invokes its callback at most once.
     */
    private var locationCorrectionPending = false
    /**
     * Kept so the fix listener and detachView can remove the queued timeout from handler.
     */
    private var timeoutRunnable: Runnable? = null

    override fun getOrderQuestStatus(): OrderQuestStatus? = questStatus

    override fun detachView() {
        super.detachView()
        // Removes a queued timeout so it cannot dispatch a status update after the view has
        // detached.
        timeoutRunnable?.let { handler?.removeCallbacks(it) }
    }

    /** Callback for location correction result. */
    private interface LocationCorrectionCallBack {
        /**
         * Receives a fix newer than the session's stored location time.
         */
        fun onLocationCorrected(latLng: LatLng)
        /**
         * Invoked when no newer fix exists or the wait time runs out; both callers then fall back
         * to the session coordinates.
         */
        fun onLocationUnavailable()
    }

    // ─── Status progression ──────────────────────────────────────────────────

    override fun onCancelRequested() {
        // Does nothing if the view is gone or has no ride detail.
        val task = activeView?.getRideDetail() ?: return
        // Notifications and sound are cleared only when the current status is ASSIGNED, before the
        // next status is chosen.
        if (task.status == "ASSIGNED") {
            CommonTasks.clearNotificationsAndSound()
        }

        // Both the request coordinates and misc.originalLat/originalLon start from the session
        // location; processLocationUpdate may later replace only the request coordinates.
        val latestStatus = mapStatusToNext(task)
        val locationInfo = session.locationInfo

        val request = RideStatusUpdateRequest().apply {
            status = latestStatus
            latitude = locationInfo.latitude
            longitude = locationInfo.longitude
            misc = RideMiscData().apply {
                originalLat = locationInfo.latitude
                originalLon = locationInfo.longitude
            }
        }

        // Only the statuses that bound a driving leg are checked against location age and
        // distance. For example ACCEPTED maps to PICKINGUP, which is sent at once with the session
        // coordinates.
        when (latestStatus) {
            "STARTED", "RSTARTED", "ENDED", "LAYOVER" ->
                processLocationUpdate(latestStatus, request, locationInfo)
            else ->
                dispatchStatusUpdate(request)
        }
    }

    /** Next status in the rental ride sequence; anything unknown ends the ride. */
    private fun mapStatusToNext(task: RentalRideDetail): String {
        // Outbound leg: ACCEPTED, PICKINGUP, WAITING, STARTED. A round trip continues STARTED to
        // LAYOVER, RPICKINGUP, RWAITING, RSTARTED. Any other status, RSTARTED included, maps to
        // ENDED, and so does STARTED when the ride is not a round trip.
        return when (task.status) {
            "RPICKINGUP" -> "RWAITING"
            "ACCEPTED"   -> "PICKINGUP"
            "RWAITING"   -> "RSTARTED"
            "STARTED"    -> if (task.isRoundTrip()) "LAYOVER" else "ENDED"
            "LAYOVER"    -> "RPICKINGUP"
            "PICKINGUP"  -> "WAITING"
            "WAITING"    -> "STARTED"
            else         -> "ENDED"
        }
    }

    // ─── Location correction with timeout ────────────────────────────────────

    private fun requestCurrentLocation(callBack: LocationCorrectionCallBack) {
        // getInstance() is forced with !!, so a null application instance throws here.
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(DriverApplication.getInstance()!!)

        // The listener hides the progress wheel on every result but acts only while the correction
        // is pending. It then cancels the timeout, and it reads timeoutRunnable and handler when
        // it runs, not when it is registered.
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                activeView?.hideWheelProgress()
                if (!locationCorrectionPending) return@addOnSuccessListener
                timeoutRunnable?.let { handler?.removeCallbacks(it) }
                locationCorrectionPending = false

                // A fix no newer than the session's locationTime counts as unavailable. For
                // example, a fix stamped 5000 while the session holds 5000 is rejected, and one
                // stamped 5001 is accepted.
                if (location == null || location.time <= session.locationInfo.locationTime) {
                    callBack.onLocationUnavailable()
                } else {
                    callBack.onLocationCorrected(
                        LatLng(location.latitude, location.longitude)
                    )
                }
            }

        // Fallback for when the listener has not cleared the flag in time. Only a success listener
        // is attached, so a failed lastLocation task is also resolved here.
        timeoutRunnable = Runnable {
            if (!locationCorrectionPending) return@Runnable
            locationCorrectionPending = false
            activeView?.hideWheelProgress()
            callBack.onLocationUnavailable()
        }
        // A new main-looper Handler is created for each request, and the delay is the remote
        // config's ride location waiting time in milliseconds.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(
            timeoutRunnable!!,
            remoteConfigService.getTrackerConfig().selectLocationConfig().getRideLocationWaitingTime()
        )
    }

    /**
     * Decides whether the session fix is good enough to send. It records the fix's age and its
     * distance to the relevant point in misc, then sends directly or after a correction attempt.
     */
    private fun processLocationUpdate(
        latestStatus: String,
        request: RideStatusUpdateRequest,
        locationInfo: LocationInfo
    ) {
        val currentLatLng = LatLng(locationInfo.latitude, locationInfo.longitude)
        val timeDiffInMilli = timeSinceLocation(locationInfo)
        var destinationLatLng: LatLng? = null

        // STARTED measures to pickup, RSTARTED and LAYOVER to destination, and ENDED to pickup
        // only while the view reports the ride as ongoing. Everything else, including stoppage and
        // ENDED otherwise, measures to destination.
        when {
            latestStatus == "STARTED" ->
                destinationLatLng = activeView?.getPickupLocation()

            latestStatus == "RSTARTED" ||
                    latestStatus == "LAYOVER" ->
                destinationLatLng = activeView?.getDestinationLocation()

            latestStatus == "ENDED" && activeView?.isRideOngoing() == true ->
                destinationLatLng = activeView?.getPickupLocation()

            else ->
                destinationLatLng = activeView?.getDestinationLocation()
        }

        // Without a destination the distance is 0, so only the age of the fix decides.
        val locationDistance = if (destinationLatLng != null) {
            calculateDistance(currentLatLng, destinationLatLng)
        } else 0L

        // Every caller in this class sets misc before calling, so these diagnostics are filled
        // here; they describe the session fix even if a newer fix is sent later.
        request.misc?.apply {
            distanceDiffInMeters = locationDistance
            this.timeDiffInMilli = timeDiffInMilli
        }

        val locationConfig = remoteConfigService.getTrackerConfig().selectLocationConfig()

        // A fresh and nearby fix is used as is; otherwise a current location is requested first
        if (timeDiffInMilli < locationConfig.getRideLocationValidityTime() &&
            locationDistance < locationConfig.getRideLocationValidityDistance()
        ) {
            // Both limits are strict. For example, with a validity time of 30000 ms and a distance
            // of 200 m, a fix 10 s old and 150 m away is sent as is, while one 30 s old or 200 m
            // away triggers a correction.
            dispatchStatusUpdate(
                populateRequest(
                    latestStatus, request,
                    LatLng(locationInfo.latitude, locationInfo.longitude),
                    locationInfo
                )
            )
            return
        }

        // Must be set before requestCurrentLocation so that both the listener and the timeout find
        // a pending request.
        locationCorrectionPending = true
        // Dialogs are hidden before the correction starts, since the status update is sent only
        // after the fix listener or the timeout resolves.
        activeView?.hideCustomDialog()

        // Either outcome sends the update. Only the request coordinates differ, and locationInfo
        // is still passed so the tracker diagnostics use the session fix.
        requestCurrentLocation(object : LocationCorrectionCallBack {
            override fun onLocationCorrected(latLng: LatLng) {
                dispatchStatusUpdate(
                    populateRequest(latestStatus, request, latLng, locationInfo)
                )
            }

            // The session coordinates are sent even though they failed the freshness or distance
            // check.
            override fun onLocationUnavailable() {
                dispatchStatusUpdate(
                    populateRequest(
                        latestStatus, request,
                        LatLng(locationInfo.latitude, locationInfo.longitude),
                        locationInfo
                    )
                )
            }
        })
    }

    /**
     * SphericalUtil gives the great-circle distance in meters, and toLong truncates it, e.g. 149.9
     * m becomes 149.
     */
    private fun calculateDistance(from: LatLng, to: LatLng): Long =
        SphericalUtil.computeDistanceBetween(from, to).toLong()

    private fun timeSinceLocation(locationInfo: LocationInfo): Long {
        // Milliseconds since the session fix. It is negative if locationTime is ahead of the
        // device clock, and then it passes the age check whenever the validity time is positive.
        val timeDiffInMilli = Calendar.getInstance().timeInMillis - locationInfo.locationTime
        return timeDiffInMilli
    }

    /**
     * Overwrites the request coordinates with the chosen position. Only ENDED and the stoppage
     * label add tracker diagnostics, and the request object is changed in place and returned.
     */
    private fun populateRequest(
        latestStatus: String,
        request: RideStatusUpdateRequest,
        latLng: LatLng,
        locationInfo: LocationInfo
    ): RideStatusUpdateRequest {
        request.latitude = latLng.latitude
        request.longitude = latLng.longitude

        when {
            latestStatus == "ENDED" -> {
                // With no view the order id is empty, and the lookup result is passed on even if
                // null.
                val orderTrackerInfo = session.findOrderTracker(
                    activeView?.getOrderId() ?: ""
                )
                fillTrackerInfo(request, orderTrackerInfo, locationInfo)
            }
            // Case-sensitive match for the lowercase label that onStoppageReached passes.
            latestStatus == "stoppage" -> {
                val orderTrackerInfo = session.findOrderTracker(
                    activeView?.getOrderId() ?: ""
                )
                fillTrackerInfo(request, orderTrackerInfo, locationInfo)
            }
        }
        return request
    }

    /**
     * Tracker counts become null when no tracker is found, while speed, accuracy and bearing
     * always come from the session location.
     */
    private fun fillTrackerInfo(
        request: RideStatusUpdateRequest,
        orderTrackerInfo: OrderTrackerInfo?,
        locationInfo: LocationInfo
    ) {
        request.misc?.apply {
            isBooted = orderTrackerInfo?.isDeviceBooted
            totalPingAttempt = orderTrackerInfo?.totalPingCount
            successfulApiSyncCount = orderTrackerInfo?.successfulPingCount
            locationSpeed = locationInfo.speed
            locationAccuracy = locationInfo.accuracy
            locationBearing = locationInfo.bearing
            batteryLevel = activeView?.getRideStatus()
        }
    }

    // ─── API calls ───────────────────────────────────────────────────────────

    private fun sendStatusRequest(request: RideStatusUpdateRequest) {
        // Returns without sending if the view or its ride detail is missing. The callbacks then
        // mutate that same detail object.
        val rideDetail = activeView?.getRideDetail() ?: return
        activeView?.hideCustomDialog()
        activeView?.requestLocationPermission()

        disposables.add(
            rideApiHelper.updateRentalStatus(rideDetail.orderId, request,
                object : ApiCallBack<CommonResponse> {

                    override fun onSuccess(successModel: CommonResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            showLoading()
                            // The new status is taken from the request, not the response. A null
                            // request status becomes an empty string, which matches no branch in
                            // updateViewForStatus.
                            rideDetail.status = request.status ?: ""

                            // LAYOVER bypasses updateViewForStatus, so showLayoverState and the
                            // online flag update do not run on this path.
                            if (rideDetail.status == "LAYOVER") {
                                activeView?.showPickupAddress(rideDetail.status)
                                showRideStarted()
                            } else {
                                updateViewForStatus(rideDetail, this)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            showLoading()
                            // On failure the detail is refetched to resync the screen, and an HTTP
                            // 406 also resets the map camera.
                            handleStatusUpdate(rideDetail.orderId)

                            if (e is HttpException) {
                                val code = e.code()
                                if (code == 406) resetMapCamera()
                            }
                        }
                    }
                })
        )
    }

    /**
     * Unlike sendStatusRequest, success here also refetches the detail. ENDED is therefore
     * rendered twice: first with the local status, then with the server's.
     */
    private fun sendEndedRequest(request: RideStatusUpdateRequest) {
        val view = activeView ?: return
        val rideDetail = view.getRideDetail() ?: return
        activeView?.hideCustomDialog()
        activeView?.requestLocationPermission()

        disposables.add(
            rideApiHelper.updateRentalStatus(rideDetail.orderId, request,
                object : ApiCallBack<CommonResponse> {

                    override fun onSuccess(successModel: CommonResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            showLoading()
                            rideDetail.status = request.status ?: ""
                            updateViewForStatus(rideDetail, this)
                            handleStatusUpdate(rideDetail.orderId)
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            showLoading()
                            handleStatusUpdate(rideDetail.orderId)
                        }
                    }
                })
        )
    }

    /**
     * Fetches the rental detail in the current locale. On success it caches the detail, sets the
     * session online flag from its status and redraws through onRideDetailReceived.
     */
    override fun handleStatusUpdate(rideId: String) {
        activeView?.hideCustomDialog()

        disposables.add(
            rideApiHelper.getRentalRideDetail(rideId, CommonTasks.getLocale(),
                object : ApiCallBack<RentalRideDetail> {

                    override fun onSuccess(successModel: RentalRideDetail) {
                        activeView?.apply {
                            hideWheelProgress()
                            this@OngoingRentalFlowPresenterImpl.rideDetail = successModel
                            session.setOnline(CommonTasks.isActiveRideStatus(successModel.status))
                            onRideDetailReceived(successModel)
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            hideProgress()
                        }

                        // ErrorModel carries the server's message and code; any other throwable
                        // goes to the base handleError.
                        if (e is ErrorModel) {
                            handleErrorModel(
                                e.errorMessage,
                                e.errorCode
                            )
                        } else {
                            handleError(e)
                        }
                    }
                })
        )
    }

    private fun handleErrorModel(
        errorMessage: String?,
        errorCode: Int?
    ) {
        // Checks in order: codes 418, 403 or 404, 401, then a non-empty message, then a generic
        // fallback. For example, code 500 with message "busy" shows "busy", and code 500 with an
        // empty message shows the fallback and logs a screen event.
        val view = activeView ?: return

        // When both fields are null, a fixed message resource is shown and nothing else runs.
        if (errorMessage == null && errorCode == null) {
            view.showMessageRes(2131952844)
            return
        }

        if (errorCode != null && errorCode == 418) {
            view.showUpgradeRequired()
        } else if (errorCode != null && (errorCode == 403 || errorCode == 404)) {
            showConfiguredError()
            // A 403 or 404 drops the cached detail and the session ride state before the stoppage
            // dialog is shown.
            rideDetail = null
            clearSessionRide(null)
            view.showStoppageDialog()
        } else if (errorCode != null && errorCode == 401) {
            view.forceLogout()
        } else if (errorMessage != null && errorMessage.isNotEmpty()) {
            view.showToast(errorMessage)
        } else {
            view.showMessageRes(2131953188)
            eventTracker.logScreen("ride")
        }
    }

    /**
     * Returns early without a view. Otherwise it saves session state, shows the detail, renders
     * the status and then checks for a pending chat push, in that order.
     */
    private fun onRideDetailReceived(rideDetail: RentalRideDetail) {
        val view = activeView ?: return
        saveRideIdToSession(rideDetail.orderId)
        view.showRideDetail(rideDetail)
        updateViewForStatus(rideDetail, view)
        updateRideTitle(rideDetail)
    }

    private fun updateViewForStatus(rideDetail: RentalRideDetail, view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        // Statuses not listed, such as an empty string, only update the online flag and the pickup
        // address.
        val status = rideDetail.status
        session.setOnline(CommonTasks.isActiveRideStatus(status))
        view.showPickupAddress(status)

        when (status) {
            "RPICKINGUP" -> showRPickingUpState(view)
            "ACCEPTED" -> showAcceptedState(view)
            "PICKINGUP" -> showPickingUpState(view)
            "WAITING" -> showWaitingState(view)
            "RWAITING" -> showRWaitingState(view)
            "STARTED" -> showStartedState(view)
            "RSTARTED" -> showRStartedState(view)
            "LAYOVER" -> showLayoverState(view)
            "COMPLETED" -> view.showStoppageDialog()
            "ENDED" -> view.updateRideDetail(rideDetail)
        }
    }

    private fun showPickingUpState(view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        view.showCancelDialog()
    }

    private fun showWaitingState(view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        view.clearRouteOnMap()
    }

    private fun showRPickingUpState(view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        view.showNavigationPrompt()
    }

    private fun showRStartedState(view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        view.showRouteOverview()
    }

    private fun showRWaitingState(view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        view.showRideError()
    }

    private fun showStartedState(view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        view.showCompletion()
    }

    private fun showAcceptedState(view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        view.dismissDialog()
    }

    private fun showLayoverState(view: OngoingRentalFlowContract.OngoingRentalFlowView) {
        view.showPaymentSheet()
    }

    /**
     * ENDED takes its own path because its success handler also refetches the detail; every other
     * status goes to sendStatusRequest.
     */
    private fun dispatchStatusUpdate(request: RideStatusUpdateRequest) {
        if (request.status == "ENDED") {
            sendEndedRequest(request)
        } else {
            sendStatusRequest(request)
        }
    }

    private fun saveRideIdToSession(rideId: String?) {
        session.setVibrationEnabled(true)
        session.setLanguage(rideId)
    }

    private fun updateRideTitle(rideDetail: RentalRideDetail?) {
        val pendingPush = activeView?.getPendingChatPush()
        // The toast appears only when the detail exists, a chat push is pending and the status is
        // active.
        if (rideDetail != null && pendingPush != null && isActiveStatus(rideDetail.status)) {
            activeView?.showToast2(rideDetail.orderId)
        }
    }

    private fun isActiveStatus(status: String?): Boolean {
        // Case-sensitive. For example, WAITING is active, while null, empty, PENDING, ONGOING and
        // ENDED are not.
        return !status.isNullOrEmpty() &&
                status != "PENDING" &&
                status != "ONGOING" &&
                status != "ENDED"
    }

    private fun showConfiguredError() {
        activeView?.showToast(remoteConfigService.getConfigValue(CommonTasks.getLocale()))
    }

    private fun clearSessionRide(orderId: String?) {
        session.setVibrationEnabled(false)
    }

    /**
     * Sends the given state with the session coordinates and full diagnostics, with no location
     * correction. Distance is measured to pickUpLatLng rather than to the view's locations.
     */
    override fun cancelRide(
        orderId: String,
        state: String,
        pickUpLatLng: LatLng,
        reason: CancellationReason?
    ) {
        activeView?.hideCustomDialog()

        val request = RideStatusUpdateRequest().apply {
            status = state
        }

        val locationInfo = session.locationInfo

        request.latitude = locationInfo.latitude
        request.longitude = locationInfo.longitude

        // A null reason sends the request without any cancellation reason.
        if (reason != null) {
            request.cancelationReason = CancellationReasonRequest(
                    reason.id,
                    reason.slug,
                    reason.title
                )
        }

        val locationLatLng = LatLng(locationInfo.latitude, locationInfo.longitude)

        request.misc = RideMiscData().apply {
            originalLat = locationInfo.latitude
            originalLon = locationInfo.longitude
            locationSpeed = locationInfo.speed
            batteryLevel = activeView?.getRideStatus()
            locationAccuracy = locationInfo.accuracy
            locationBearing = locationInfo.bearing
            // Same truncated great-circle distance as calculateDistance, and the time difference
            // is computed as in timeSinceLocation.
            distanceDiffInMeters = SphericalUtil.computeDistanceBetween(locationLatLng, pickUpLatLng).toLong()
            timeDiffInMilli = Calendar.getInstance().timeInMillis - locationInfo.locationTime
        }

        disposables.add(
            rideApiHelper.cancelRentalOrder(orderId, request,
                object : ApiCallBack<RideSuspendRoot> {

                    override fun onSuccess(successModel: RideSuspendRoot) {
                        activeView?.apply {
                            hideWheelProgress()
                            showRideCompleted()
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            if (e is ErrorModel) {
                                val errorMessage = e.errorMessage
                                val errorCode = e.errorCode
                                // Only a 403 with a non-empty message goes to showEta; every other
                                // error goes to handleError.
                                if (errorCode == 403 && errorMessage != null && errorMessage.isNotEmpty()) {
                                    showEta(errorMessage)
                                } else {
                                    handleError(e)
                                }
                            } else {
                                handleError(e)
                            }
                        }
                    }
                })
        )
    }

    override fun handleChatPush(chatPushMeta: ChatPushMeta) {
        val view = activeView ?: return
        if (isActiveStatus(view.getCustomerName())) {
            activeView?.showToast2(chatPushMeta.orderId)
        }
    }

    /**
     * Submits a counter offer for amount. On success the returned offer id, or an empty string, is
     * passed to showMessage.
     */
    override fun trackRideEvent(amount: Long, orderId: String, offerId: String) {
        activeView?.hideCustomDialog()

        disposables.add(
            rideApiHelper.submitRentalCounterOffer(
                RentalCounterOfferRequest(amount, orderId, offerId),
                object : ApiCallBack<RentalCounterOfferResponse> {

                    override fun onSuccess(successModel: RentalCounterOfferResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            showMessage(successModel.getOfferId() ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            if (e is HttpException) {
                                // Unlisted HTTP codes end in showCancelled just like 409, and
                                // non-HTTP errors go to handleError.
                                when (e.code()) {
                                    409 -> showCancelled()
                                    481 -> hideLoading()
                                    482 -> hideCallButton()
                                    402 -> showRetryButton()
                                    else -> showCancelled()
                                }
                            } else {
                                handleError(e)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Skips mapStatusToNext and the location checks. LAYOVER moves to RPICKINGUP and any other
     * status moves to PICKINGUP, sent with the session coordinates.
     */
    override fun updateRideStatus(orderId: String, orderStatus: String) {
        activeView?.hideCustomDialog()

        val locationInfo = session.locationInfo

        val request = RideStatusUpdateRequest().apply {
            status = if (orderStatus == "LAYOVER")
                "RPICKINGUP"
            else
                "PICKINGUP"

            latitude = locationInfo.latitude
            longitude = locationInfo.longitude

            misc = RideMiscData().apply {
                originalLat = locationInfo.latitude
                originalLon = locationInfo.longitude
            }
        }

        disposables.add(
            rideApiHelper.updateRentalStatus(orderId, request,
                object : ApiCallBack<CommonResponse> {

                    override fun onSuccess(successModel: CommonResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            // Saves session state only after the server accepts the change.
                            saveRideIdToSession(orderId)
                            showDriverArrived()
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            // A 406 only resets the camera and is not passed to handleError.
                            if (e is HttpException && e.code() == 406) {
                                resetMapCamera()
                            } else {
                                handleError(e)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Loads the offer detail. Success sets the online flag from the order status, while any
     * failure sets it to false.
     */
    override fun onPhoneCall(offerId: String) {
        activeView?.hideCustomDialog()

        disposables.add(
            rideApiHelper.getRentalOfferDetail(offerId,
                object : ApiCallBack<RentalOfferDetail> {

                    override fun onSuccess(successModel: RentalOfferDetail) {
                        session.setOnline(CommonTasks.isActiveRideStatus(successModel.orderStatus))
                        activeView?.apply {
                            hideWheelProgress()
                            showOfferDetails(successModel)
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            session.setOnline(false)
                            // A 400 or 404 shows the cancelled state and keeps the screen; any
                            // other error is handled and the activity is finished.
                            if (e is HttpException && (e.code() == 400 || e.code() == 404)) {
                                showCancelled()
                            } else {
                                handleError(e)
                                finishActivity()
                            }
                        }
                    }
                })
        )
    }

    /**
     * Builds a stop request carrying the stoppage sequence. It is routed through
     * processLocationUpdate under the stoppage label, so it gets the destination distance check
     * and tracker diagnostics.
     */
    override fun onStoppageReached(stoppage: RideStoppage) {
        val locationInfo = session.locationInfo
        val request = RideStatusUpdateRequest().apply {
            stop = Stop(stoppage.sequence)
            latitude = locationInfo.latitude
            longitude = locationInfo.longitude
            misc = RideMiscData().apply {
                originalLat = locationInfo.latitude
                originalLon = locationInfo.longitude
            }
        }

        processLocationUpdate("stoppage", request, locationInfo)
    }

    /**
     * Every resume posts the contacted flag again.
     */
    override fun onResume() {
        callRiderCalled()
    }

    private fun callRiderCalled() {
        // Only isDriverContacted is set on this request, so no status or coordinates are assigned
        // here.
        val request = RideStatusUpdateRequest().apply {
            isDriverContacted = true
        }

        // Goes through updateRideStatus rather than updateRentalStatus, and sends an empty order
        // id when no view is attached. Both outcomes are ignored.
        disposables.add(
            rideApiHelper.updateRideStatus(activeView?.getOrderId() ?: "", request,
                object : ApiCallBack<CommonResponse> {

                    override fun onSuccess(successModel: CommonResponse) {
                    }

                    override fun onError(throwable: Throwable) {
                    }
                })
        )
    }

    override fun onNavigateClicked() {
        // Refetches the ride detail for the view's order, using an empty id when no view is
        // attached.
        handleStatusUpdate(activeView?.getOrderId() ?: "")
    }

    /**
     * Cancels the rental offer identified by offerId and orderId and reports the outcome through
     * showOrderCompleted or showError.
     */
    override fun sendMessage(offerId: String, orderId: String) {
        activeView?.hideCustomDialog()

        disposables.add(
            rideApiHelper.cancelRentalOffer(RentalOfferCancelRequest(offerId, orderId),
                object : ApiCallBack<RentalOfferCancelResponse> {

                    override fun onSuccess(successModel: RentalOfferCancelResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            // A response with status false shows the server's message, which may
                            // be null.
                            if (successModel.status) {
                                showOrderCompleted()
                            } else {
                                showError(successModel.data?.message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            if (e is ErrorModel) {
                                val errorMessage = e.errorMessage
                                val errorCode = e.errorCode
                                // Only a 409 with a non-empty message shows that message. Other
                                // failures go through handleError and then showError with an empty
                                // string.
                                if (errorCode == 409 && errorMessage != null && errorMessage.isNotEmpty()) {
                                    showError(e.errorMessage)
                                } else {
                                    handleError(e)
                                    showError("")
                                }
                            } else {
                                handleError(e)
                                showError("")
                            }
                        }
                    }
                })
        )
    }

    override fun loadRideDetails(rideId: String) {
        // Clears session ride state and shows the stoppage dialog without any network fetch.
        clearSessionRide(rideId)
        activeView?.showStoppageDialog()
    }
}
