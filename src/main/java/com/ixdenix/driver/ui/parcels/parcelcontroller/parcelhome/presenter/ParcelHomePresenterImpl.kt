/*
 * Drives the parcel screen for a driver: it loads the active parcel, sends PATCH status updates
 * and turns the results into view calls. Each request is added to the shared disposables, and each
 * callback checks activeView, so results are dropped once the view is detached. A status update
 * carries the view's current parcelStatus plus the session location in the fields that match that
 * status. After a successful update, dispatchStatus reads the view's status again to pick the
 * screen. Location tracking is a pair of session values, switched on for in-progress parcels and
 * off on cancel, on completion or on a 404 while loading.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.ParcelHomeContract
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsResponseModel
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model.ParcelsUpdateBaseModel
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.CancellationReasonRequest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The disposables, session and event tracker are passed to BaseMvpPresenter, which this class uses
 * as disposables, session and eventTracker; only parcelApiHelper is kept here.
 */
class ParcelHomePresenterImpl(mCompositeDisposable: CompositeDisposable,
                          session: Session,
                          private val parcelApiHelper: ParcelApiHelper,
                          appEventTracker: AppEventTracker
) : BaseMvpPresenter<ParcelHomeContract.ParcelHomeView>(mCompositeDisposable, session, appEventTracker), ParcelHomeContract.ParcelHomePresenter  {

    /**
     * Turns GPS on in the session and stores the given id in lastRideTime. Callers pass either the
     * id of a loaded parcel or, after acceptance, the userId argument.
     */
    private fun startTracking(resolvedId: Long) {
        session.gpsEnabled = true
        session.lastRideTime = resolvedId
    }

    /**
     * Resets both session values, storing -1 as the id, when the parcel ends or is not found.
     */
    private fun stopTracking() {
        session.gpsEnabled = false
        session.lastRideTime = -1
    }

    /**
     * Adds the current session location as the cancel point. The status stays whatever the view
     * reports, because getBaseModel copies it.
     */
    private fun getCancelBaseModel(): ParcelsUpdateBaseModel {
        val baseModel = getBaseModel()
        val latLng = session.locationInfo
        baseModel.canceledLatitude = latLng.latitude
        baseModel.canceledLongitude = latLng.longitude
        return baseModel
    }

    /**
     * Used when the view status is COMPLETED, so the completion request reports the driver's
     * location as the receiver point.
     */
    private fun getReceiverAddressBaseModel(): ParcelsUpdateBaseModel {
        val baseModel = getBaseModel()
        val latLng = session.locationInfo
        baseModel.receiverAddressLat = latLng.latitude
        baseModel.receiverAddressLon = latLng.longitude
        return baseModel
    }

    /**
     * Runs after a successful update and picks the screen from the view's status, not from the
     * response. A null status, or one outside the five constants, does nothing.
     */
    private fun dispatchStatus() {
        val status = activeView?.parcelStatus ?: return
        when (status) {
            STATUS_ACCEPTED -> onAccepted()
            STATUS_PICKED -> onPicked()
            STATUS_STARTED -> onStarted()
            STATUS_CANCELLED -> onCancelled()
            STATUS_COMPLETED -> onCompleted()
        }
    }

    fun onAccepted() {
        activeView?.let { it.showParcelAccepted() }
    }

    private fun onPicked() {
        activeView?.let { it.showParcelPicked() }
    }

    private fun onStarted() {
        activeView?.let { it.showParcelStarted() }
    }

    /**
     * Shows the message, clears notifications and sound, ends tracking and then shows the
     * cancelled screen, in that order. All of it is skipped when no view is attached.
     */
    private fun onCancelled() {
        activeView?.let {
            it.showMessageRes(R.string.parcel_details_cancelled)
            CommonTasks.clearNotificationsAndSound()
            stopTracking()
            it.showParcelCancelled()
        }
    }

    /**
     * Completion ends tracking before the view is told, without the message that cancellation
     * shows.
     */
    private fun onCompleted() {
        activeView?.let {
            stopTracking()
            it.showParcelCompleted()
        }
    }

    /**
     * Used when the view status is STARTED, so that update reports the current location as the
     * pickup point.
     */
    private fun getPickupAddressBaseModel(): ParcelsUpdateBaseModel {
        val baseModel = getBaseModel()
        val latLng = session.locationInfo
        baseModel.pickupAddressLat = latLng.latitude
        baseModel.pickupAddressLon = latLng.longitude
        return baseModel
    }


    /**
     * A null parcel shows the not-found message and stops. Otherwise the details are shown first,
     * and tracking is keyed by the inner parcel's id. Other statuses leave tracking as it was.
     */
    private fun handleParcelResponse(parcel: ParcelEntity?) {
        activeView?.let {
            parcel ?: run {
                it.showMessageRes(R.string.parcel_details_not_found)
                return
            }
            it.showParcelDetails(parcel)
            val parcelEntity = parcel.parcel
            val status = parcelEntity.parcelStatus
            // Parcels that are still in progress keep location tracking on
            if (
                status == STATUS_ACCEPTED ||
                status == STATUS_STARTED ||
                status == "ASSIGNED"
            ) {
                startTracking(parcelEntity.id)
            }
        }
    }

    /**
     * Branches are checked in order. A 418 with an empty message shows not-found rather than the
     * upgrade prompt. A null message skips the second branch and, unless the code is 418, ends in
     * not-found in the last branch.
     */
    private fun handleRideDetailsError(throwable: ErrorModel) {
        activeView?.let {
            // A 404 means there is no active parcel, so tracking is switched off and localized
            // text from the remote config service is shown.
            if (throwable.errorCode == ERROR_404_CODE) {
                stopTracking()
                it.showToast(CommonTasks.getRemoteConfigService().getLocalizedText(CommonTasks.getLocale()))
            } else if (throwable.errorMessage?.isEmpty() == true) {
                it.showMessageRes(R.string.parcel_details_not_found)
                eventTracker.logEvent("active_parcel", null)
            } else if (throwable.errorCode == ERROR_418_CODE) {
                it.showUpgradeRequired()
            } else {
                val message = throwable.errorMessage
                if (message != null) it.showToast(message) else it.showMessageRes(R.string.parcel_details_not_found)
            }
        }
    }


    /**
     * A null message counts as empty. A 404 reloads the parcel so the screen catches up with the
     * server instead of showing an error.
     */
    private fun handleUpdateParcelStatusError(throwable: ErrorModel) {
        val errorCode = throwable.errorCode
        val errorMessage = throwable.errorMessage ?: ""
        if (errorCode == ERROR_404_CODE) {
            fetchParcel()
        } else if (errorMessage.isEmpty()) {
            activeView?.showMessageRes(R.string.parcel_details_not_found)
            eventTracker.logEvent("parcel_update", null)
        } else {
            activeView?.showErrorMessage(errorMessage)
        }
    }


    /**
     * Does nothing without a view; otherwise closes any open dialog and reloads.
     */
    override fun refreshParcel() {
        activeView?.let {
            it.hideCustomDialog()
            fetchParcel()
        }
    }

    /**
     * Builds its own request instead of calling getBaseModel, because the status must be ACCEPTED
     * whatever the view shows. The request is sent with userId as the id argument.
     */
    override fun acceptParcel(userId: Long) {
        activeView?.hideCustomDialog()

        val parcelsUpdateBaseModel = ParcelsUpdateBaseModel()
        parcelsUpdateBaseModel.method = "PATCH"
        parcelsUpdateBaseModel.userType = "driver"
        parcelsUpdateBaseModel.status = STATUS_ACCEPTED

        disposables.add(
            parcelApiHelper.updateParcelDetails(
                userId, CommonTasks.getLocale(), parcelsUpdateBaseModel,
                object : ApiCallBack<ParcelsResponseModel> {
                    override fun onSuccess(parcelResponseModel: ParcelsResponseModel) {
                        activeView?.let {
                            // Both outcomes reload the parcel, so the screen shows the server
                            // state whether or not the accept went through; only success starts
                            // tracking.
                            startTracking(userId)
                            refreshParcel()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.let {
                            refreshParcel()
                        }
                    }
                })
        )
    }

    /**
     * Example: a view status of STARTED gives a PATCH with status STARTED and the pickup fields
     * set to the session location. PICKED or ACCEPTED sends only the method, user type and status.
     */
    override fun updateParcelStatus() {
        val currentView = activeView ?: return
        val base = when (currentView.parcelStatus) {
            STATUS_STARTED -> getPickupAddressBaseModel()
            STATUS_COMPLETED -> getReceiverAddressBaseModel()
            else -> getBaseModel()
        }
        sendUpdate(base)
    }

    /**
     * Shared by status updates and cancellation. The parcel id is read from the view at send time,
     * and -1 is sent if the view is already gone.
     */
    private fun sendUpdate(baseModel: ParcelsUpdateBaseModel) {
        activeView?.hideCustomDialog()

        disposables.add(
            parcelApiHelper.updateParcelDetails(activeView?.parcelId ?: -1L, CommonTasks.getLocale(),
                baseModel, object : ApiCallBack<ParcelsResponseModel> {
                    // When no view is attached, these expression bodies return Unit, so the result
                    // is dropped.
                    override fun onSuccess(parcelResponseModel: ParcelsResponseModel) = activeView?.run {
                        hideWheelProgress()
                        dispatchStatus()
                    } ?: Unit


                    // An ErrorModel goes to the parcel-specific handler; any other throwable goes
                    // to the base presenter's handleError.
                    override fun onError(throwable: Throwable) = activeView?.run {
                        hideWheelProgress()
                        if (throwable is ErrorModel) {
                            handleUpdateParcelStatusError(throwable)
                        } else {
                            handleError(throwable)
                        }
                    } ?: Unit
                })
        )
    }

    /**
     * Each request built here starts as a PATCH with user type driver. The status is the view's
     * current one, or null when no view is attached.
     */
    private fun getBaseModel(): ParcelsUpdateBaseModel {
        val baseModel = ParcelsUpdateBaseModel()
        baseModel.method = "PATCH"
        baseModel.userType = "driver"
        activeView?.let {
            baseModel.status = it.parcelStatus
        }
        return baseModel
    }

    /**
     * Loads the driver's active parcel rather than one by id. On success it hides the progress
     * wheel and hands the entity to handleParcelResponse.
     */
    private fun fetchParcel() {

        disposables.add(
            parcelApiHelper.getActiveParcel(
                object : ApiCallBack<ParcelEntity> {
                    override fun onSuccess(parcelEntity: ParcelEntity) = activeView?.run {
                        hideWheelProgress()
                        handleParcelResponse(parcelEntity)
                    } ?: Unit

                    override fun onError(throwable: Throwable) = activeView?.run {
                        hideWheelProgress()
                        // The load-error state is shown for every failure, before the specific
                        // message or toast.
                        showLoadError()
                        if (throwable is ErrorModel) {
                            handleRideDetailsError(throwable)
                        } else {
                            handleError(throwable)
                        }
                    } ?: Unit
                })
        )
    }

    /**
     * A null reason sends no reason object. Otherwise its id, slug and title are copied into the
     * request, along with the cancel coordinates and the view's current status.
     */
    override fun cancelParcel(cancellationReason: CancellationReason?) {
        sendUpdate(
            getCancelBaseModel().apply {
                cancellationReasonRequest = cancellationReason?.let {
                    CancellationReasonRequest(it.id, it.slug, it.title)
                }
            }
        )
    }

    /**
     * The status strings are compared with the view's parcelStatus and sent to the server; the
     * error codes are matched against ErrorModel.errorCode.
     */
    companion object {
        private const val STATUS_ACCEPTED = "ACCEPTED"
        private const val STATUS_CANCELLED = "CANCELLED"
        private const val STATUS_STARTED = "STARTED"
        private const val STATUS_PICKED = "PICKED"
        private const val STATUS_COMPLETED = "COMPLETED"

        private const val ERROR_404_CODE = 404
        private const val ERROR_418_CODE = 418
    }

}
