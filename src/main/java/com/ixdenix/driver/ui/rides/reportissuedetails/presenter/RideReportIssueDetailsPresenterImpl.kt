/*
 * Presenter that sends a driver's issue report for either a ride or a rental. Each submit method
 * hides the custom dialog and builds a request flagged as requested, carrying the view's reason.
 * It passes that request, the view's ride id and a callback to RideApiHelper, then adds the
 * returned disposable to the base presenter's disposables. Both callbacks do nothing if the view
 * has detached; otherwise they hide the wheel progress. Success then shows a message and calls
 * onSubmitSuccess, while failure goes to handleError.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.reconcile.RentalReportNotifyRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReportNotifyRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.reportissuedetails.ReportIssueDetailsContract.ReportIssueDetailsPresenter
import com.ixdenix.driver.ui.rides.reportissuedetails.ReportIssueDetailsContract.ReportIssueDetailsView
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class RideReportIssueDetailsPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<ReportIssueDetailsView>(mCompositeDisposable, session, appEventTracker), ReportIssueDetailsPresenter {

    /**
     * This is the rental variant: the reason goes into description and no device model is sent,
     * unlike in submitRideReport.
     */
    override fun submitRentalReport() {
        activeView?.hideCustomDialog()
        val request = RentalReportNotifyRequest()
        request.requested = true
        request.description = activeView?.getReason()
        // A view must be attached when this runs: the ride id is read with activeView!!, which
        // throws when the view is null. A null reason simply leaves description null.
        disposables.add(
            rideApiHelper.callRentalReviewRequestEligibility(
                activeView!!.getRideId(),
                request,
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(data: CommonResponse) {
                        // The view may detach while the request is in flight, so nothing is shown
                        // once it is gone.
                        if (activeView == null) {
                            return
                        }
                        activeView?.hideWheelProgress()
                        activeView?.showMessageRes(R.string.successfully_sent)
                        activeView?.onSubmitSuccess()
                    }

                    override fun onError(throwable: Throwable) {
                        if (activeView == null) {
                            return
                        }
                        activeView?.hideWheelProgress()
                        handleError(throwable)
                    }
                })
        )
    }

    /**
     * This is the ride variant: it adds the device model from CommonTasks and puts the reason in
     * the reason field instead of description.
     */
    override fun submitRideReport() {
        activeView?.hideCustomDialog()
        val request = RideReportNotifyRequest()
        request.deviceModel = CommonTasks.getDeviceName()
        request.requested = true
        request.reason = activeView?.getReason()
        disposables.add(
            rideApiHelper.notifyServerAboutSuccessfulRideReport(
                activeView!!.getRideId(),
                request,
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(data: CommonResponse) {
                        if (activeView == null) {
                            return
                        }
                        activeView?.hideWheelProgress()
                        activeView?.showMessageRes(R.string.successfully_sent)
                        activeView?.onSubmitSuccess()
                    }

                    override fun onError(throwable: Throwable) {
                        if (activeView == null) {
                            return
                        }
                        activeView?.hideWheelProgress()
                        handleError(throwable)
                    }
                })
        )
    }
}
