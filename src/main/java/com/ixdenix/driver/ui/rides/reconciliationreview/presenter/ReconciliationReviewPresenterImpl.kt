/*
 * Sends a reconciliation to one of two endpoints, chosen by the request type. Type 1 builds a
 * RideReconciliationRequest for rideApiHelper, and type 2 builds a ReconcileSubmitRequest for
 * coreApiHelper. Both paths first hide the view's custom dialog and then add the returned
 * subscription to the inherited disposables. They share one callback shape that hides the wheel
 * progress and then reports either success or the error.
 */
package com.ixdenix.driver.ui.rides.reconciliationreview.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.reconcile.ReconcileSubmitRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReconciliationRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.reconciliationreview.ReconciliationReviewContract.ReconciliationReviewPresenter
import com.ixdenix.driver.ui.rides.reconciliationreview.ReconciliationReviewContract.ReconciliationReviewView
import com.ixdenix.driver.ui.rides.reportissuedetails.model.ReconciliationSubmitResponse
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReconciliationReviewPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val rideApiHelper: RideApiHelper,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<ReconciliationReviewView>(mCompositeDisposable, session, appEventTracker),
    ReconciliationReviewPresenter {

    /**
     * The view is captured when the call starts, so the result goes to that view rather than to
     * whatever activeView is later. If it is null, success does nothing, while an error still goes
     * through handleError.
     */
    private fun getApiCallBack(view: ReconciliationReviewView?): ApiCallBack<ReconciliationSubmitResponse> {
        return object : ApiCallBack<ReconciliationSubmitResponse> {
            override fun onSuccess(reconciliationSubmitResponse: ReconciliationSubmitResponse) {
                view?.run {
                    hideWheelProgress()
                    showMessageRes(R.string.thank_you_your_submission)
                    onReconciliationSubmitted(reconciliationSubmitResponse)
                }
            }

            override fun onError(t: Throwable) {
                view?.hideWheelProgress()
                handleError(t)
            }
        }
    }

    /**
     * This overload has the same name as the public override but takes (String?, String, String),
     * so the call in the type-2 branch resolves here instead of recursing.
     */
    private fun submitReconciliation(id: String?, body: String, selectedReason: String) {
        activeView?.hideCustomDialog()
        val request = ReconcileSubmitRequest(2, id, null, selectedReason, body)
        disposables.add(
            coreApiHelper.submitReconciliation(
                request,
                getApiCallBack(activeView)
            )
        )
    }

    private fun submitRideReconciliation(id: String?, body: String, selectedReason: String) {
        activeView?.hideCustomDialog()
        val request = RideReconciliationRequest().apply {
            requestReason = selectedReason
            rideMaskId = id
            requestBody = body
        }
        // The subscription is added to the presenter's disposables so that it is managed together
        // with the presenter's other calls.
        disposables.add(
            rideApiHelper.submitRideReconciliation(
                request,
                getApiCallBack(activeView)
            )
        )
    }

    override fun submitReconciliation(
        id: String?,
        requestType: Int?,
        requestReason: String,
        des: String
    ) {
        // 1 submits a ride reconciliation, 2 a general reconciliation
        when (requestType) {
            1 -> {
                // The private helpers take the description before the reason, the reverse of the
                // public method's order.
                submitRideReconciliation(id, des, requestReason)
            }
            2 -> {
                submitReconciliation(id, des, requestReason)
            }
        }
    }
}
