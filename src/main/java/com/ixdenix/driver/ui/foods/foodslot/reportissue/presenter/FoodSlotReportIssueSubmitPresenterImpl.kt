/*
 * Sends a time-slot issue report through the food API and routes the outcome to whichever view is
 * attached. The request's disposable goes into the container held by the base presenter, so its
 * lifetime follows that container. Both callbacks reach the view through activeView with safe
 * calls, so if no view is attached when the reply arrives, they skip the UI updates.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.foodslot.reportissue.FoodSlotReportIssueContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodSlotReportIssueSubmitPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val foodApiHelper: FoodApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<FoodSlotReportIssueContract.FoodSlotReportIssueSubmitView>(
    mCompositeDisposable,
    session,
    appEventTracker
), FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter {

    override fun submitIssue(timeSlotId: String) {
        // The dialog is closed before the request starts, and each outcome then hides the wheel
        // progress indicator.
        activeView?.hideCustomDialog()
        disposables.add(
            foodApiHelper.reportTimeSlotIssue(timeSlotId, object : ApiCallBack<CommonResponse> {
                // Success passes no response data to the view, only the onIssueSubmitted signal.
                override fun onSuccess(response: CommonResponse) {
                    activeView?.apply {
                        hideWheelProgress()
                        onIssueSubmitted()
                    }
                }

                // Any failure shows the generic error string and does not call onIssueSubmitted.
                override fun onError(e: Throwable) {
                    activeView?.apply {
                        hideWheelProgress()
                        showMessageRes(R.string.error)
                    }
                }
            })
        )
    }
}
