/*
 * Runs the ride-control screen. It fetches the driver's current orders, picks one to show, and
 * moves it through ASSIGNED, ACCEPTED, WAITING, STARTED and ENDED by calling the ride API. Every
 * API callback checks activeView before it touches the UI, and every call's disposable goes into
 * the shared disposables. Start, end, stoppage and cancellation carry a position. Before sending
 * one, the code checks the cached session location against remote-config limits. If the location
 * fails the check, it asks the fused location provider for its last fix and races that request
 * against a main-thread timeout. The cached rides list is replaced on each successful fetch and
 * trimmed when a ride is skipped, and its size drives the multi-ride branches.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.presenter

import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.Location
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.data.network.model.OrderQuestStatusRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.ride.RideEndInfo
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.domain.entity.ride.RideStoppage
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.domain.entity.tracker.OrderTrackerInfo
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.RideHomeContract
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.CancellationReasonRequest
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideMiscData
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideSuspendRoot
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.Stop
import com.ixdenix.driver.ui.rides.tripdetails.model.RideDetailsEntity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper
import com.ixdenix.driver.utility.remote.RemoteConfigService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar

/**
 * The first three constructor arguments go to BaseMvpPresenter, which supplies the activeView,
 * disposables, session and eventTracker members used throughout. The helpers and remote config are
 * held here.
 */
class RideHomePresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val rideApiHelper: RideApiHelper,
    private val remoteConfigService: RemoteConfigService,
    private val rideEventHelper: RideEventHelper,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<RideHomeContract.RideHomeView>(mCompositeDisposable, session, appEventTracker), RideHomeContract.RideHomePresenter {

    /**
     * Holds the last list from getRideOrderInfo. It is null until the first success and is set
     * back to null on a 403 or 404. requestSkipRide removes skipped rides from it, and countRides
     * treats null as zero.
     */
    private var rides: ArrayList<RideInfo>? = null
    /**
     * Set only by a successful assignOrderQuest and never cleared in this class, so it keeps the
     * value from the last successful check.
     */
    private var orderQuestStatus: OrderQuestStatus? = null
    /**
     * Set to true just before each correction request. Whichever of onLocationResult and
     * onLocationTimeout runs first clears it, and the later one then returns without acting, so
     * the callback fires once.
     */
    private var locationCorrectionPending = false
    /**
     * Replaced on each requestLocationCorrection. detachView and onLocationResult remove it from
     * timeoutHandler so a finished or abandoned lookup does not report a timeout.
     */
    private var timeoutRunnable: Runnable? = null
    private var timeoutHandler: Handler? = null

    /**
     * For each correction request, exactly one of these is called, as arbitrated by
     * locationCorrectionPending.
     */
    private interface LocationCorrectionCallBack {
        fun onCorrectionFailed()
        fun onCorrectionFound(latLng: LatLng)
    }

    /**
     * Scans rides in order and returns the first ride whose isActive is false. For example, [A
     * active, B inactive, C inactive] gives B. It returns null when rides is null or every ride is
     * active.
     */
    override fun getRideInfo(): RideInfo? {
        rides?.let {
            for (rideInfo in it) {
                if (!rideInfo.isActive) {
                    return rideInfo
                }
            }
        }
        return null
    }

    /**
     * Advances the view's current ride by one step through getNextStatus. The request's misc
     * records the cached session coordinates as the original position. ACCEPTED to WAITING is sent
     * directly, while WAITING to STARTED first goes through the location check.
     */
    override fun onCallClicked() {
        val mvpView = activeView ?: return
        val rideInfo = mvpView.getRideInfo() ?: return
        trackRideEvent(rideInfo)
        // Notifications and sound are cleared only when leaving the ASSIGNED state.
        if (rideInfo.status == "ASSIGNED") {
            CommonTasks.clearNotificationsAndSound()
        }
        val nextStatus = getNextStatus(rideInfo.status)
        val locationInfo = session.getLocationInfo()
        val statusUpdateRequest = RideStatusUpdateRequest()
        statusUpdateRequest.status = nextStatus
        val miscData = RideMiscData()
        statusUpdateRequest.misc = miscData
        miscData.originalLat = locationInfo.latitude
        miscData.originalLon = locationInfo.longitude
        // Only the position-bearing transitions are validated against the cached fix. ACCEPTED and
        // WAITING are sent as they are.
        when (nextStatus) {
            "STARTED", "ENDED" -> processLocationUpdate(nextStatus, statusUpdateRequest, locationInfo)
            else -> sendStatusUpdate(statusUpdateRequest)
        }
    }

    /**
     * Marks orderId as ACCEPTED with no location data. On success, the session ride list becomes
     * just this id and notifications are enabled. Both success and error then reload through
     * startRide, so the screen refreshes even when the accept fails.
     */
    override fun sendMessage(orderId: String) {
        activeView?.hideCustomDialog()
        val updateRequest = RideStatusUpdateRequest()
        updateRequest.status = "ACCEPTED"
        disposables.add(
            rideApiHelper.updateRideStatus(
                orderId, updateRequest, object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(commonResponse: CommonResponse) {
                        activeView ?: return
                        storeRides(arrayListOf(orderId))
                        startRide()
                    }

                    override fun onError(throwable: Throwable) {
                        activeView ?: return
                        startRide()
                    }
                })
        )
    }

    /**
     * Reloads every order for the driver. On success it replaces rides and renders through
     * showRides. On error it hides the map, sends an ErrorModel's message and code to showError,
     * and passes any other throwable to the base handleError.
     */
    override fun startRide() {
        activeView?.hideCustomDialog()
        disposables.add(
            rideApiHelper.getRideOrderInfo(
                object : ApiCallBack<ArrayList<RideInfo>> {
                    override fun onSuccess(rideList: ArrayList<RideInfo>) {
                        val mvpView = activeView ?: return
                        mvpView.hideWheelProgress()
                        rides = rideList
                        showRides(rideList)
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            hideMap()
                        }
                        if (throwable is ErrorModel) {
                            showError(throwable.errorMessage, throwable.errorCode)
                        } else {
                            handleError(throwable)
                        }
                    }
                })
        )
    }

    override fun getOrderQuestStatus(): OrderQuestStatus? = orderQuestStatus

    /**
     * Removes a pending location timeout so onLocationTimeout cannot fire after the view is gone.
     */
    override fun detachView() {
        super.detachView()
        timeoutRunnable?.let { r ->
            timeoutHandler?.removeCallbacks(r)
        }
    }

    /**
     * Fetches details for rideId in the current locale and shows them. A null id returns before
     * any request is made.
     */
    override fun dialNumber(rideId: String?) {
        if (rideId == null) return
        activeView?.hideCustomDialog()
        val disposable = rideApiHelper.fetchRideDetails(rideId, CommonTasks.getLocale(),
            object : ApiCallBack<RideDetailsEntity> {
                override fun onSuccess(rideDetailsEntity: RideDetailsEntity) {
                    activeView?.let {
                        it.hideWheelProgress()
                        it.showRideDetails(rideDetailsEntity)
                    }
                }

                override fun onError(throwable: Throwable) {
                    activeView?.let {
                        it.hideWheelProgress()
                        handleError(throwable)
                    }
                }
            })
        disposables.add(disposable)
    }

    /**
     * A null id resets the session ride state. Otherwise the id is recorded as described in
     * updateActiveRideId.
     */
    override fun onNavigate(rideId: String?) {
        updateActiveRideId(rideId)
    }

    /**
     * Sends a stop update that carries stoppage.sequence and no status. The "stoppage" key makes
     * buildStatusRequest fill in the stop coordinates and tracker data. Because the key is not
     * STARTED, processLocationUpdate measures distance against the drop location.
     */
    override fun onStoppageSelected(stoppage: RideStoppage) {
        val stopUpdateRequest = RideStatusUpdateRequest()
        stopUpdateRequest.stop = Stop(stoppage.sequence)
        val locationInfo = session.getLocationInfo()
        val misc = RideMiscData()
        stopUpdateRequest.misc = misc
        misc.originalLat = locationInfo.latitude
        misc.originalLon = locationInfo.longitude
        processLocationUpdate("stoppage", stopUpdateRequest, locationInfo)
    }

    /**
     * Builds a suspend request using state as the status, the cached coordinates as the cancel
     * position, and location details in misc. Only the age of the cached fix is compared with the
     * validity time here. The distance from pickup is recorded in misc but never gates the
     * request.
     */
    override fun cancelRide(rideId: String, state: String, isTowardCityBounce: Boolean, cancellationReason: CancellationReason?) {
        val updateRequest = RideStatusUpdateRequest()
        updateRequest.status = state
        val locInfo = session.getLocationInfo()
        updateRequest.canceledLatitude = locInfo.latitude
        updateRequest.canceledLongitude = locInfo.longitude
        // Marks the request with goOffline = 1. requestSkipRide separately takes the session
        // offline on its last-ride or suspension path.
        if (isTowardCityBounce) {
            updateRequest.goOffline = 1
        }
        cancellationReason?.let { updateRequest.cancelationReason = CancellationReasonRequest(it.id, it.slug, it.title) }
        activeView?.hideCustomDialog()
        val elapsedTime = getElapsedSinceLocation(locInfo)
        val curView = activeView
        val pickupLocation = curView?.getPickupLocation()
        val currentPoint = LatLng(locInfo.latitude, locInfo.longitude)
        // When the view has no pickup location, the distance is recorded as 0.
        val distanceDiffInMeters = if (pickupLocation != null) computeDistance(currentPoint, pickupLocation) else 0L
        val miscData = RideMiscData()
        updateRequest.misc = miscData
        miscData.originalLat = locInfo.latitude
        miscData.originalLon = locInfo.longitude
        miscData.timeDiffInMilli = elapsedTime
        miscData.distanceDiffInMeters = distanceDiffInMeters
        miscData.locationSpeed = locInfo.speed
        val view = activeView
        miscData.batteryLevel = view?.getCurrentStep()
        miscData.locationAccuracy = locInfo.accuracy
        miscData.locationBearing = locInfo.bearing
        val rideLocationValidityTime = remoteConfigService.getTrackerConfig().selectLocationConfig().getRideLocationValidityTime()
        // For example, with a 30000 ms validity time, a fix 12000 ms old is sent at once, while a
        // fix 45000 ms old triggers a correction first.
        if (elapsedTime < rideLocationValidityTime) {
            requestSkipRide(rideId, updateRequest, isTowardCityBounce)
        } else {
            // A found correction replaces only the cancel coordinates. misc keeps the cached
            // position, time and distance.
            locationCorrectionPending = true
            requestLocationCorrection(object : LocationCorrectionCallBack {
                override fun onCorrectionFailed() {
                    requestSkipRide(rideId, updateRequest, isTowardCityBounce)
                }

                override fun onCorrectionFound(latLng: LatLng) {
                    updateRequest.canceledLatitude = latLng.latitude
                    updateRequest.canceledLongitude = latLng.longitude
                    requestSkipRide(rideId, updateRequest, isTowardCityBounce)
                }
            })
        }
    }

    /**
     * Only flags the driver as having contacted the rider. Nothing is reloaded.
     */
    override fun refreshRide() {
        notifyRiderCalled()
    }

    /**
     * Shows the city message only when more than one ride is held, then always reloads.
     */
    override fun stopTracking() {
        if (countRides() > 1) {
            showCityMessage()
        }
        startRide()
    }

    /**
     * Records rideId through updateActiveRideId. The branch uses the rides count from before any
     * reload: with more than one ride it refetches, otherwise it shows completion.
     */
    override fun onMessageReceived(rideId: String) {
        updateActiveRideId(rideId)
        if (countRides() > 1) {
            startRide()
        } else {
            val view = activeView
            view?.showCompletion()
        }
    }

    /**
     * Reacts only when the push's orderId matches a held ride. The status it tests is the view's
     * current ride, not the matched one. When that status is actionable, it shows one toast and
     * stops scanning.
     */
    override fun onChatPushReceived(chatPushMeta: ChatPushMeta) {
        rides?.let {
            for (rideInfo in it) {
                if (rideInfo.rideId == chatPushMeta.orderId) {
                    val rideStatus = activeView?.getRideInfo()?.status
                    if (hasActionableStatus(rideStatus)) {
                        activeView?.showToast3(chatPushMeta.orderId)
                        return
                    }
                }
            }
        }
    }

    /**
     * Logs an event only when the current status is ACCEPTED or WAITING. Other statuses log
     * nothing.
     */
    private fun trackRideEvent(rideInfo: RideInfo) {
        when (rideInfo.status) {
            "ACCEPTED" -> rideEventHelper.trackAccepted(rideInfo)
            "WAITING" -> rideEventHelper.trackWaiting(rideInfo)
        }
    }

    /**
     * Mutates and returns the same request, writing latLng into the pickup, dropoff or stop fields
     * according to the key. ENDED and stoppage also attach the session's tracker counters for the
     * view's ride id, using an empty id when none is known. Any other key leaves the request as it
     * was.
     */
    private fun buildStatusRequest(nextStatus: String, request: RideStatusUpdateRequest, latLng: LatLng, locationInfo: LocationInfo): RideStatusUpdateRequest {
        when (nextStatus) {
            "STARTED" -> {
                request.pickupLatitude = latLng.latitude
                request.pickupLongitude = latLng.longitude
            }
            "ENDED" -> {
                request.dropoffLatitude = latLng.latitude
                request.dropoffLongitude = latLng.longitude
                val orderTracker = session.findOrderTracker(activeView?.getRideInfo()?.rideId ?: "")
                fillMiscData(request, orderTracker, locationInfo)
            }
            "stoppage" -> {
                // If stop is null these assignments are skipped. onStoppageSelected always sets
                // stop before reaching this point.
                request.stop?.latitude = latLng.latitude
                request.stop?.longitude = latLng.longitude
                val orderTracker = session.findOrderTracker(activeView?.getRideInfo()?.rideId ?: "")
                fillMiscData(request, orderTracker, locationInfo)
            }
        }
        return request
    }

    /**
     * Enables notifications even when the list is empty, and overwrites the stored ride list.
     */
    private fun storeRides(rideIdList: ArrayList<String>) {
        session.setNotificationsEnabled(true)
        session.setRideList(rideIdList)
    }

    /**
     * A null id clears the ride state and disables notifications. Otherwise the id is stored with
     * setRefreshToken. Notifications are disabled only when a stored list exists and is empty; a
     * null list leaves them unchanged.
     */
    private fun updateActiveRideId(rideId: String?) {
        if (rideId == null) {
            session.resetRideState()
            session.setNotificationsEnabled(false)
            return
        }
        session.setRefreshToken(rideId)
        val rideList = session.getRideList()
        if (rideList != null) {
            if (rideList.isEmpty()) {
                session.setNotificationsEnabled(false)
            }
        }
    }

    /**
     * Does nothing unless misc was already set, which every caller does. The tracker fields become
     * null when the session holds no tracker for the ride.
     */
    private fun fillMiscData(request: RideStatusUpdateRequest, orderTrackerInfo: OrderTrackerInfo?, locationInfo: LocationInfo) {
        request.misc?.apply {
            isBooted = orderTrackerInfo?.isDeviceBooted
            totalPingAttempt = orderTrackerInfo?.totalPingCount
            successfulApiSyncCount = orderTrackerInfo?.successfulPingCount
            locationSpeed = locationInfo.speed
            locationAccuracy = locationInfo.accuracy
            locationBearing = locationInfo.bearing
            batteryLevel = activeView?.getCurrentStep()
        }
    }

    private fun onLocationResult(callback: LocationCorrectionCallBack, task: android.location.Location?) {
        activeView?.hideWheelProgress()
        // A timeout that already fired has cleared the flag, so a late fix is ignored.
        if (!locationCorrectionPending) return
        // Removed so the timeout cannot report failure after a result has been handled.
        timeoutRunnable?.let { timeoutHandler?.removeCallbacks(it) }
        locationCorrectionPending = false
        // lastLocation may succeed with no fix, or with one no newer than the cached fix; either
        // counts as a failed correction.
        if (task == null || task.time <= session.getLocationInfo().locationTime) {
            callback.onCorrectionFailed()
        } else {
            callback.onCorrectionFound(LatLng(task.latitude, task.longitude))
        }
    }

    /**
     * Runs after the configured waiting time. If no fix arrived, it reports failure so the caller
     * goes ahead with the cached coordinates.
     */
    private fun onLocationTimeout(callback: LocationCorrectionCallBack) {
        if (locationCorrectionPending) {
            locationCorrectionPending = false
            activeView?.hideWheelProgress()
            callback.onCorrectionFailed()
        }
    }

    /**
     * isCancellation receives snapToDestination, which is true only after updateRideStatus. With
     * more than one ride, it shows the active ride and then re-renders the whole list;
     * countRides() > 1 means rides is non-null here. showRides calls showRideState again with the
     * flag false, so this branch runs at most once per update.
     */
    private fun showAcceptedState(view: RideHomeContract.RideHomeView, isCancellation: Boolean) {
        if (isCancellation && countRides() > 1) {
            rides?.let {
                val currentInfo = it.firstOrNull { rideInfo -> rideInfo.isActive }
                currentInfo?.let { active -> view.showRideInfo(active) }
            }
            showRides(rides!!)
        } else {
            view.showNoRide()
        }
    }

    private fun showAssignedState(view: RideHomeContract.RideHomeView) = view.hideProgress()

    private fun showWaitingState(view: RideHomeContract.RideHomeView) = view.dismissDialog()

    private fun showStartedState(view: RideHomeContract.RideHomeView) = view.showWaiting()

    private fun showCityMessage() = activeView?.showToast(remoteConfigService.getConfigValue(CommonTasks.getLocale()))

    /**
     * Returns quietly without a view or current ride. On success it copies the request's status
     * onto the local ride and renders the end screen with rideEndInfo. On error it refetches
     * everything.
     */
    private fun endRide(endRideRequest: RideStatusUpdateRequest) {
        val view = activeView ?: return
        val rideInfo = view.getRideInfo() ?: return
        activeView?.hideCustomDialog()
        activeView?.showLoading()
        val disposable = rideApiHelper.endRide(rideInfo.rideId, endRideRequest,
            object : ApiCallBack<RideEndInfo> {
                override fun onSuccess(rideEndInfo: RideEndInfo) {

                    activeView?.let {
                        it.hideWheelProgress()
                        it.showCancelled()
                        rideInfo.status = endRideRequest.status ?: ""
                        showRideState(rideInfo, it, rideEndInfo)
                    }
                }

                override fun onError(throwable: Throwable) {

                    activeView?.let {
                        it.hideWheelProgress()
                        it.showCancelled()
                        startRide()
                    }
                }
            })

        disposables.add(disposable)
    }

    /**
     * Follows the same pattern as endRide. A stop request marks the pending stoppage as reached
     * instead of changing the status. Passing true as snapToDestination lets an ACCEPTED ride
     * re-render the list.
     */
    private fun updateRideStatus(updateRequest: RideStatusUpdateRequest) {
        val view = activeView ?: return
        val rideInfo = view.getRideInfo() ?: return
        activeView?.hideCustomDialog()
        view.showLoading()
        val disposable = rideApiHelper.updateRideStatus(rideInfo.rideId, updateRequest,
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(commonResponse: CommonResponse) {

                    activeView?.let {
                        it.hideWheelProgress()
                        it.showCancelled()
                        if (updateRequest.stop != null) {
                            rideInfo.pendingStoppage?.isReached = true
                        } else {
                            rideInfo.status = updateRequest.status ?: ""
                        }
                        showRideState(rideInfo, it, null, true)
                    }
                }

                override fun onError(throwable: Throwable) {

                    activeView?.let {
                        it.hideWheelProgress()
                        it.showCancelled()
                        startRide()
                    }
                }
            })
        disposables.add(disposable)
    }

    /**
     * Sends only the isDriverContacted flag for the view's ride, or for an empty id when there is
     * none. Both outcomes are ignored.
     */
    private fun notifyRiderCalled() {
        val updateRequest = RideStatusUpdateRequest()
        updateRequest.isDriverContacted = true
        disposables.add(rideApiHelper.updateRideStatus(activeView?.getRideInfo()?.rideId ?: "", updateRequest, object : ApiCallBack<CommonResponse> {
            override fun onSuccess(commonResponse: CommonResponse) {
            }

            override fun onError(throwable: Throwable) {
            }
        }))
    }

    /**
     * Calls the suspend API. With more than one ride and no suspension info, it drops the ride
     * locally and re-renders without a refetch. Otherwise a suspended type shows the dialog, a
     * warning type shows the info, and a missing or other type shows completion; type is compared
     * ignoring case. An error triggers a reload.
     */
    private fun requestSkipRide(rideId: String, updateRequest: RideStatusUpdateRequest, isTowardCityBounce: Boolean) {
        val disposable = rideApiHelper.suspendRide(rideId, updateRequest,
            object : ApiCallBack<RideSuspendRoot> {
                override fun onSuccess(rideSuspendRoot: RideSuspendRoot) {

                    activeView?.let {
                        it.hideWheelProgress()
                        updateActiveRideId(rideId)
                        if (countRides() > 1 && rideSuspendRoot.info == null) {
                            // countRides() > 1 means rides is non-null at this point.
                            val rideListIterator = rides!!.listIterator()
                            while (rideListIterator.hasNext()) {
                                val rideInfo = rideListIterator.next()
                                if (rideInfo.rideId == rideId) {
                                    rideListIterator.remove()
                                    break
                                }
                            }
                            // For example, skipping A from [A, B] leaves [B], and B is then marked
                            // active.
                            if (rides?.size == 1) rides?.get(0)?.isActive = true
                            showRides(rides!!)
                        } else {
                            if (isTowardCityBounce) {
                                // Goes offline only when the cancellation was toward a
                                // city bounce and this was the last ride or a suspension came
                                // back.
                                session.isOnline = false
                            }
                            val rideSuspend = rideSuspendRoot.info
                            if (rideSuspend == null) {
                                it.showCompletion()
                            } else {
                                if (rideSuspend.type.equals("suspended", true)) {
                                    it.showSuspendDialog(rideSuspend)
                                } else if (rideSuspend.type.equals("warning", true)) {
                                    it.showSuspendInfo(rideSuspend)
                                } else {
                                    it.showCompletion()
                                }
                            }
                        }
                    }
                }

                override fun onError(throwable: Throwable) {

                    activeView?.let {
                        it.hideWheelProgress()
                        startRide()
                    }
                }
            })

        disposables.add(disposable)
    }

    /**
     * Any status after WAITING maps to ENDED, including STARTED, an empty string or an unknown
     * value.
     */
    private fun getNextStatus(status: String): String = when (status) {
        "ASSIGNED" -> "ACCEPTED"
        "ACCEPTED" -> "WAITING"
        "WAITING" -> "STARTED"
        else -> "ENDED"
    }

    private fun countRides(): Int {
        return rides?.size ?: 0
    }

    /**
     * Wall-clock milliseconds minus the fix time. A locationTime ahead of the device clock gives a
     * negative value, which is below any positive validity limit.
     */
    private fun getElapsedSinceLocation(locationInfo: LocationInfo): Long {
        return Calendar.getInstance().timeInMillis - locationInfo.locationTime
    }

    /**
     * Shows the toast only when a ride matched the chat push and the displayed ride has an
     * actionable status.
     */
    private fun notifyNextRide(current: RideInfo?, next: RideInfo?) {
        if (next == null || current == null || !hasActionableStatus(current.status)) return
        activeView?.showToast3(next.rideId)
    }

    /**
     * The checks run in order. Both null gives the network message, 418 asks for an upgrade, 403
     * or 404 clears rides and the session ride and then completes, and 401 logs out. For example,
     * code 500 with an empty message shows no_current_ride and logs the screen.
     */
    private fun showError(error: String?, errorCode: Int?) {
        val curView = activeView ?: return
        if (error == null && errorCode == null) {
            curView.showMessageRes(R.string.please_check_your_network)
        } else if (errorCode != null && errorCode == 418) {
            curView.showUpgradeRequired()
        } else if (errorCode != null && (errorCode == 403 || errorCode == 404)) {
            showCityMessage()
            rides = null
            updateActiveRideId(null)
            curView.showCompletion()
        } else if (errorCode != null && errorCode == 401) {
            curView.forceLogout()
        } else {
            if (error.isNullOrEmpty()) {
                curView.showMessageRes(R.string.no_current_ride)
                eventTracker.logScreen("ride")
            } else {
                curView.showToast(error)
            }
        }
    }

    /**
     * An empty list shows completion. Otherwise one pass picks the ride to display, stores the ids
     * of in-progress rides in the session, and finds the ride named by the pending chat push.
     * Rides with other statuses, such as ENDED, are each passed to setRefreshToken, so the last
     * such ride wins.
     */
    private fun showRides(list: ArrayList<RideInfo>) {
        val mvpView = activeView ?: return
        if (list.isEmpty()) {
            mvpView.showCompletion()
        } else {
            val chatPushMeta = mvpView.getChatMeta()
            val rideIdList = ArrayList<String>()
            var priorityInfo: RideInfo? = null
            var newActive: RideInfo? = null
            for (rideInfo in list) {
                val rideStatus = rideInfo.status
                // The first active ride is taken, but any ASSIGNED ride overrides it, and the last
                // ASSIGNED ride wins. For example, [ACCEPTED, STARTED active, ASSIGNED] picks the
                // ASSIGNED ride.
                if ((rideInfo.isActive && priorityInfo == null) || rideStatus == "ASSIGNED") {
                    priorityInfo = rideInfo
                }
                when (rideStatus) {
                    "ASSIGNED", "ACCEPTED", "STARTED", "WAITING" -> rideIdList.add(rideInfo.rideId)
                    else -> session.setRefreshToken(rideInfo.rideId)
                }
                if (chatPushMeta?.orderId == rideInfo.rideId) newActive = rideInfo
            }
            storeRides(rideIdList)
            // With no active or ASSIGNED ride, the first ride in the list is shown.
            priorityInfo = priorityInfo ?: list[0]
            assignOrderQuest(priorityInfo)
            mvpView.showRideInfo(priorityInfo)
            mvpView.showStep(countRides())
            showRideState(priorityInfo, mvpView)
            notifyNextRide(priorityInfo, newActive)
        }
    }

    /**
     * Stop requests have a null status and therefore go to updateRideStatus.
     */
    private fun sendStatusUpdate(statusUpdateRequest: RideStatusUpdateRequest) {
        if (statusUpdateRequest.status == "ENDED") {
            endRide(statusUpdateRequest)
        } else {
            updateRideStatus(statusUpdateRequest)
        }
    }

    /**
     * Measures distance against pickup for STARTED and against the drop location otherwise. A
     * missing reference gives 0, leaving only age to decide. For example, with limits of 60000 ms
     * and 200 m, a fix 10000 ms old and 350 m away triggers a correction. misc always holds the
     * cached fix's time and distance.
     */
    private fun processLocationUpdate(nextStatus: String, statusUpdateRequest: RideStatusUpdateRequest, locationInfo: LocationInfo) {
        val currPoint = LatLng(locationInfo.latitude, locationInfo.longitude)
        val timeElapsed = getElapsedSinceLocation(locationInfo)
        val locationReference = if (nextStatus == "STARTED") {
            activeView?.getPickupLocation()
        } else {
            activeView?.getDropLocation()
        }
        val distanceDiff = if (locationReference != null) computeDistance(currPoint, locationReference) else 0L
        statusUpdateRequest.misc?.apply {
            distanceDiffInMeters = distanceDiff
            timeDiffInMilli = timeElapsed
        }
        // A stale or far-off cached location triggers a fresh location lookup before sending
        val locationConfig = remoteConfigService.getTrackerConfig().selectLocationConfig()
        if (timeElapsed < locationConfig.getRideLocationValidityTime() && distanceDiff < locationConfig.getRideLocationValidityDistance()) {
            sendStatusUpdate(buildStatusRequest(nextStatus, statusUpdateRequest, LatLng(locationInfo.latitude, locationInfo.longitude), locationInfo))
        } else {
            locationCorrectionPending = true
            // Hides the dialog before the asynchronous lookup starts.
            activeView?.hideCustomDialog()
            requestLocationCorrection(object : LocationCorrectionCallBack {
                override fun onCorrectionFailed() {
                    sendStatusUpdate(buildStatusRequest(nextStatus, statusUpdateRequest, LatLng(locationInfo.latitude, locationInfo.longitude), locationInfo))
                }

                override fun onCorrectionFound(latLng: LatLng) {
                    sendStatusUpdate(buildStatusRequest(nextStatus, statusUpdateRequest, latLng, locationInfo))
                }
            })
        }
    }

    /**
     * Runs only for ASSIGNED rides while the session has an active parcel. rideType fills both
     * vehicle fields, and hashedId is used as the order id. On success the status is stored and
     * the map is cleared. Errors are ignored, so any earlier status remains.
     */
    private fun assignOrderQuest(rideInfo: RideInfo) {
        if (session.hasActiveParcel() && "ASSIGNED" == rideInfo.status) {
            val updateRequest = OrderQuestStatusRequest()
            updateRequest.vertical = "ride"
            updateRequest.cityId = rideInfo.cityId
            updateRequest.vehicleType = rideInfo.rideType
            updateRequest.vehicleTypeId = rideInfo.rideType
            updateRequest.orderId = rideInfo.hashedId
            updateRequest.screen = "assign"
            val location = Location()
            location.lat = rideInfo.estimatedPickupLatitude
            location.lon = rideInfo.estimatedPickupLongitude
            updateRequest.pickupLocation = location
            disposables.add(coreApiHelper.checkOnOrderAssignmentQuestStatus(updateRequest, object : ApiCallBack<OrderQuestStatus> {
                override fun onSuccess(orderQuestStatus: OrderQuestStatus) {
                    this@RideHomePresenterImpl.orderQuestStatus = orderQuestStatus
                    activeView?.clearMap()
                }

                override fun onError(throwable: Throwable) {}
            }))
        }
    }

    /**
     * Returns false for null, an empty string and ASSIGNED, and true for any other status.
     */
    private fun hasActionableStatus(status: String?) = !status.isNullOrEmpty() && status != "ASSIGNED"

    /**
     * Great-circle distance in metres, truncated toward zero, so 149.9 becomes 149.
     */
    private fun computeDistance(current: LatLng, target: LatLng) = SphericalUtil.computeDistanceBetween(current, target).toLong()

    /**
     * Callers set locationCorrectionPending first. This starts a lastLocation query and a
     * main-looper timeout of getRideLocationWaitingTime ms. Only a success listener is attached,
     * so a failed query is resolved by the timeout.
     */
    private fun requestLocationCorrection(callback: LocationCorrectionCallBack) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(checkNotNull(DriverApplication.getInstance()))
        fusedLocationClient.lastLocation.addOnSuccessListener { location -> onLocationResult(callback, location) }
        timeoutRunnable = Runnable { onLocationTimeout(callback) }
        timeoutHandler = Handler(Looper.getMainLooper())
        val locationConfig = remoteConfigService.getTrackerConfig().selectLocationConfig()
        timeoutHandler?.postDelayed(timeoutRunnable!!, locationConfig.getRideLocationWaitingTime())
    }

    /**
     * Dispatches on the ride's status, and an unlisted status does nothing. rideEndInfo is used
     * only for ENDED, and snapToDestination only for ACCEPTED.
     */
    private fun showRideState(rideInfo: RideInfo, view: RideHomeContract.RideHomeView, rideEndInfo: RideEndInfo? = null, snapToDestination: Boolean = false) {
        when (rideInfo.status) {
            "ACCEPTED" -> showAcceptedState(view, snapToDestination)
            "ASSIGNED" -> showAssignedState(view)
            "WAITING" -> showWaitingState(view)
            "STARTED" -> showStartedState(view)
            "ENDED" -> view.showRideEnd(rideEndInfo)
        }
    }
}
