/*
 * Presenter that fetches ride performance from the ride API and the earnings summary from the core
 * API. It reports each result to the attached view. Each load shows loading, starts one request
 * and registers it in the inherited `disposables`. On success or error, the callback hides loading
 * and calls the matching show or error method.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.ride.presnter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.RideEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.model.RidePerformance
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class RideEarningPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<RideEarningContract.RideEarningView>(
    mCompositeDisposable, session,
    appEventTracker
), RideEarningContract.RideEarningPresenter {

    override fun loadTotalEarnings(fromDate: String, toDate: String) {
        activeView?.showLoading()
        // The range strings are passed through unchanged, together with a fixed argument of 1.
        val d = coreApiHelper.getEarningsSummary(fromDate, toDate, 1, object : ApiCallBack<TotalEarning> {
            override fun onSuccess(data: TotalEarning) {
                // The view is looked up again when the response arrives. If it has been detached
                // by then, the result is dropped without touching the UI.
                activeView?.let {
                    it.hideLoading()
                    it.showTotalEarning(data)
                }
            }

            override fun onError(error: Throwable) {
                activeView?.let {
                    it.hideLoading()
                    it.showTotalEarningError()
                }
            }

        })
        // Keeping the returned disposable in the shared container lets the base presenter cancel
        // the request together with the others.
        disposables.add(d)
    }

    override fun loadRidePerformance(fromDate: String, toDate: String) {
        activeView?.showLoading()
        // Both loads share one loading indicator, so whichever response arrives first hides it
        // while the other is still pending.
        val d = rideApiHelper.getRidePerformanceData(fromDate, toDate, object : ApiCallBack<RidePerformance> {
            override fun onSuccess(data: RidePerformance) {
                activeView?.let {
                    it.hideLoading()
                    it.showRidePerformance(data)
                }
            }

            override fun onError(error: Throwable) {
                activeView?.let {
                    it.hideLoading()
                    it.showRidePerformanceError()
                }
            }

        })
        disposables.add(d)
    }
}
