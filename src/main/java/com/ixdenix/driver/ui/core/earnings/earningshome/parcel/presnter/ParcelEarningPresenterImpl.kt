/*
 * Presenter that loads the two data sets of the parcel earnings screen for one date range:
 * performance from the parcel API helper and the earnings summary from the core API helper. Each
 * load calls showLoading on the attached view and starts a request with a callback. The returned
 * disposable is added to the base presenter's disposables, so its lifetime follows that container.
 * Replies go through activeView, so nothing reaches the view once none is attached. Both loads
 * drive the same loading indicator, so whichever reply arrives first hides it.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel.presnter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.ParcelEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.model.ParcelPerformance
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ParcelEarningPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val parcelApiHelper: ParcelApiHelper,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<ParcelEarningContract.ParcelEarningView>(mCompositeDisposable, session, appEventTracker),
    ParcelEarningContract.ParcelEarningPresenter {

    /**
     * Repeated calls are not merged; each one starts a new request and adds another disposable.
     */
    override fun loadParcelPerformance(fromDate: String, toDate: String) {
        activeView?.showLoading()
        val d = parcelApiHelper.getPerformance(fromDate, toDate, object : ApiCallBack<ParcelPerformance> {
            override fun onSuccess(parcelPerformance: ParcelPerformance) {
                // The view may be gone by the time the reply lands; activeView?. skips the update then.
                activeView?.run {
                    hideLoading()
                    showParcelPerformance(parcelPerformance)
                }
            }

            // Every failure maps to the same error display, and the throwable is not inspected.
            override fun onError(t: Throwable) {
                activeView?.run {
                    hideLoading()
                    showParcelPerformanceError()
                }            }
        })
        disposables.add(d)
    }

    override fun loadTotalEarning(fromDate: String, toDate: String) {
        activeView?.showLoading()
        // The constant 3 is passed to getEarningsSummary unchanged. The fragment reports the same
        // number when it hands a range to its parent.
        val d = coreApiHelper.getEarningsSummary(fromDate, toDate, 3, object : ApiCallBack<TotalEarning> {
            override fun onSuccess(totalEarning: TotalEarning) {
                activeView?.run {
                    hideLoading()
                    showTotalEarning(totalEarning)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.run {
                    hideLoading()
                    showTotalEarningError()
                }
            }
        })
        disposables.add(d)
    }
}
