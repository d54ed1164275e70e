/*
 * Drives the ride details screen: each presenter method issues one call through rideApiHelper and
 * updates the attached view from that call's success or error callback. Every returned disposable
 * is added to the shared disposables container from the base presenter. Callbacks reach the view
 * only through the nullable activeView, so view updates are skipped when no view is attached.
 * Errors not handled locally go to handleError.
 */
package com.ixdenix.driver.ui.rides.tripdetails.presenter

import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.reconcile.ReconciliationStatusResponse
import com.ixdenix.driver.domain.entity.reconcile.RideReportNotifyRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.tripdetails.RideDetailsContract
import com.ixdenix.driver.ui.rides.tripdetails.model.RideDetailsEntity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException

/**
 * Presenter for the ride details screen.
 *
 * @property rideApiHelper handle network call
 */
class RideDetailsPresenterImpl(mCompositeDisposable: CompositeDisposable,
                               session: Session,
                               private val rideApiHelper: RideApiHelper,
                               appEventTracker: AppEventTracker
)
    : BaseMvpPresenter<RideDetailsContract.RideDetailsView>(mCompositeDisposable, session, appEventTracker)
        , RideDetailsContract.RideDetailsPresenter {

    /**
     * Sends a request carrying the device name to the review-request eligibility endpoint for
     * rideId, after hiding the custom dialog.
     */
    override fun loadTripDetails(rideId: String) {
        val request = RideReportNotifyRequest()
        request.deviceModel = CommonTasks.getDeviceName()

        activeView?.hideCustomDialog()
        disposables.add(
                rideApiHelper.callRideReviewRequestEligibility(rideId,
                        request, object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(commonResponse: CommonResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            showError()
                        }
                    }

                    // Unlike onStart, this passes every failure to handleError, with no special
                    // case for 404.
                    override fun onError(t: Throwable) {
                        activeView?.hideWheelProgress()
                        activeView?.showLoading()
                        handleError(t)
                    }
                })
        )
    }

    /**
     * Requires an attached view, because the non-null assertion throws if activeView is null.
     * Copies the view's driver note to the clipboard through the application context.
     */
    override fun retry() {
        CommonTasks.copyOtpToClipboard(DriverApplication.getInstance(), activeView!!.getDriverNote())
    }

    /**
     * Fetches the ride named by the view in the current locale; if the view or its id is absent,
     * an empty string is sent as the ride id.
     */
    override fun onStart() {
        activeView?.hideProgressBar()
        disposables.add(
                rideApiHelper.fetchRideDetails(
                        activeView?.getRideId()
                                ?: "", CommonTasks.getLocale(), object : ApiCallBack<RideDetailsEntity> {
                    override fun onSuccess(rideDetailsEntity: RideDetailsEntity) {
                        activeView?.apply {
                            showProgressBar()
                            showDetails(rideDetailsEntity)
                        }
                    }

                    override fun onError(t: Throwable) {
                        activeView?.apply {
                            showProgressBar()
                            eventTracker.logScreen("trip_details")
                            // A 404 on the ErrorModel path only hides loading and skips
                            // handleError; the screen event is logged on every failure, before
                            // this check.
                            if (t is ErrorModel && t.errorCode == 404) {
                                hideLoading()
                            } else {
                                handleError(t)
                            }
                        }
                    }
                })
        )

    }

    /**
     * Queries the ride's flag status and passes it to showStatus as an integer.
     */
    override fun submitRating(rideId: String) {
        activeView?.hideCustomDialog()
        disposables.add(
                rideApiHelper.getRideFlagStatus(rideId, object : ApiCallBack<ReconciliationStatusResponse> {
                    override fun onSuccess(reconciliationStatusResponse: ReconciliationStatusResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            // A null status string leaves showStatus uncalled; a value such as "2"
                            // becomes 2.
                            val status: Int? = reconciliationStatusResponse.reconciliationStatus?.toInt()
                            status?.let {
                                showStatus(it)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            // This 404 check uses Retrofit's HttpException rather than ErrorModel;
                            // the return leaves onError after the wheel progress is hidden,
                            // without calling handleError.
                            if (t is HttpException && t.code() == 404) {
                                return
                            } else {
                                handleError(t)
                            }
                        }
                    }
                }))
    }
}
