/*
 * Drives the rental trip detail screen through three network calls: load the ride detail when the
 * screen resumes, send a report notice for an order, and look up a ride's reconciliation status.
 * Each call's subscription is added to the shared disposables from BaseMvpPresenter, so it lives
 * only as long as the presenter's subscriptions do. Callbacks read activeView again when they run,
 * because the view may have been detached while the request was in flight. Failures go to
 * handleError unless a 404 is handled as a normal outcome, and that case is handled differently in
 * onResume and cancelTrip.
 */
package com.ixdenix.driver.ui.rides.rental.tripdetail.presenter

import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.reconcile.ReconciliationStatusResponse
import com.ixdenix.driver.domain.entity.reconcile.RentalReportNotifyRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail
import com.ixdenix.driver.ui.rides.rental.tripdetail.RentalTripDetailContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException
import java.net.HttpURLConnection

class RentalTripDetailPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker
) :
    BaseMvpPresenter<RentalTripDetailContract.RentalTripDetailView>(compositeDisposable, session, appEventTracker),
    RentalTripDetailContract.RentalTripDetailPresenter {
    /**
     * Fetches the rental ride detail for the view's ride id and current locale, and sends an empty
     * id when no view is attached.
     */
    override fun onResume() {
        activeView?.hideProgressBar()
        disposables.add(
            rideApiHelper.getRentalRideDetail(
                activeView?.getRideId()
                    ?: "",
                CommonTasks.getLocale(), object : ApiCallBack<RentalRideDetail> {
                    override fun onSuccess(value: RentalRideDetail) {
                        activeView?.showProgressBar()
                        activeView?.showRideDetail(value)
                    }

                    override fun onError(e: Throwable) {
                        // If the view is already gone, the error is dropped entirely, so
                        // handleError is not reached either.
                        val view = activeView ?: return
                        view.showProgressBar()
                        if (e is ErrorModel) {
                            // A 404 reported as ErrorModel is not treated as an error here; the
                            // view shows its loading state instead of an error message.
                            if (e.errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                                view.showLoading()
                            } else {
                                handleError(e)
                            }
                        } else {
                            handleError(e)
                        }
                    }
                })
        )
    }

    /**
     * Posts a report notice for orderId and closes the screen on success; on failure the wheel
     * progress and loading state are cleared before handleError runs.
     */
    override fun loadTripDetail(orderId: String) {
        activeView?.hideCustomDialog()
        val body = RentalReportNotifyRequest()
        // The request is sent with requested set explicitly to false.
        body.requested = false
        disposables.add(
            rideApiHelper.callRentalReviewRequestEligibility(
                orderId,
                body,
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(value: CommonResponse) {
                        activeView?.hideWheelProgress()
                        activeView?.finishScreen()
                    }

                    override fun onError(e: Throwable) {
                        activeView?.hideWheelProgress()
                        activeView?.hideLoading()
                        handleError(e)
                    }
                })
        )
    }

    override fun onDestroy() {
        CommonTasks.copyOtpToClipboard(
            DriverApplication.getInstance(),
            activeView!!.getRideStatus()
        )
    }

    /**
     * Looks up the reconciliation flag status for rideId and passes it to the view as an Int.
     */
    override fun cancelTrip(rideId: String) {
        activeView?.hideCustomDialog()
        disposables.add(
            rideApiHelper.getRideFlagStatus(rideId, object : ApiCallBack<ReconciliationStatusResponse> {
                override fun onSuccess(response: ReconciliationStatusResponse) {
                    val view = activeView ?: return
                    view.hideWheelProgress()
                    val status = response.reconciliationStatus
                    // A null status leaves the view as it is apart from hiding the wheel progress.
                    if (status != null) {
                        view.showStatus(status.toInt())
                    }
                }

                override fun onError(e: Throwable) {
                    if (activeView == null) return
                    activeView?.hideWheelProgress()
                    // Unlike onResume, this checks Retrofit's HttpException, and a 404 ends
                    // quietly after the progress is hidden.
                    if (e is HttpException && e.code() == 404) return
                    handleError(e)
                }
            })
        )
    }
}
