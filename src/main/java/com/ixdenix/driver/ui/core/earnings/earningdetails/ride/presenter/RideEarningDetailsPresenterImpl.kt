/*
 * Fetches the ride earnings breakdown for a date range and moves the view through its loading,
 * result and error states. The request goes through the ride API helper with an ApiCallBack, and
 * the returned handle is added to the base presenter's disposables.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.RideEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdownData
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RideEarningDetailsPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val rideApiHelper: RideApiHelper
) : BaseMvpPresenter<RideEarningDetailsContract.RideEarningDetailView>(compositeDisposable, session, appEventTracker),
    RideEarningDetailsContract.RideEarningDetailsPresenter {

    /**
     * Each call starts its own request and does not cancel an earlier one. Both callbacks go
     * through activeView?., so they do nothing while no view is attached, and each hides loading
     * before showing the breakdown or the error.
     */
    override fun loadEarningDetails(selectedDate: DateRange) {
        activeView?.showLoading()
        disposables.add(
            rideApiHelper.getRideEarningsBreakdown(
                selectedDate.getFromDateKey(),
                selectedDate.getToDateIso(),
                CommonTasks.getLocale(),
                object : ApiCallBack<DynamicEarningBreakdownData> {
                    override fun onSuccess(response: DynamicEarningBreakdownData) {
                        activeView?.run {
                            hideLoading()
                            showBreakdown(response.dynamicEarningBreakdown)
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.run {
                            hideLoading()
                            showError()
                        }
                    }
                }
            )
        )
    }
}
