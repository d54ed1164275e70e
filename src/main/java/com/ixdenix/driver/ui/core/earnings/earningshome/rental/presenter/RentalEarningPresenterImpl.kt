/*
 * Loads rental earnings for a date range by firing two independent requests, one for a summary of
 * totals and one for a performance report, and routes each result to the attached view. The
 * summary result goes to an inline callback. The performance result goes to
 * RentalPerformanceCallBack, which reaches the view through currentView. Both requests are added
 * to the inherited disposables, and the code assumes no order between their results.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.rental.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.RentalEarningContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class RentalEarningPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker,
) : BaseMvpPresenter<RentalEarningContract.RentalEarningView>(
        mCompositeDisposable,
        session,
        appEventTracker,
    ),
    RentalEarningContract.RentalEarningPresenter {
    // Exposes the attached view to callbacks declared outside this class.
    fun currentView(): RentalEarningContract.RentalEarningView? = activeView

    /**
     * Shows the spinner, then fetches totals and, separately, the performance. Each outcome hides
     * the spinner before showing its data or error.
     */
    override fun loadEarningData(
        fromDate: String,
        toDate: String,
    ) {
        // One show call covers both requests, and the first result to arrive hides the spinner
        // while the other request may still be pending.
        activeView?.showLoading()
        // The fixed 5 is passed to getEarningsSummary unchanged, and the returned handle joins the
        // performance request in disposables.
        disposables.add(
            coreApiHelper.getEarningsSummary(
                fromDate,
                toDate,
                5,
                object : ApiCallBack<TotalEarning> {
                    override fun onSuccess(data: TotalEarning) {
                        // A detached view makes activeView null, and the result is then dropped
                        // silently.
                        activeView?.apply {
                            hideLoading()
                            showTotalEarning(data)
                        }
                    }

                    // A failed summary clears the spinner and shows only the totals error; the
                    // performance request runs on its own and can still succeed.
                    override fun onError(throwable: Throwable) {
                        activeView?.apply {
                            hideLoading()
                            showLoadError()
                        }
                    }
                },
            ),
        )
        // The callback's lateinit presenter is assigned inside also, before the callback reaches
        // the API helper, so it is set before either callback method can run.
        disposables.add(
            rideApiHelper.getRidePerformanceData(fromDate, toDate, RentalPerformanceCallBack().also { it.presenter = this }),
        )
    }
}
