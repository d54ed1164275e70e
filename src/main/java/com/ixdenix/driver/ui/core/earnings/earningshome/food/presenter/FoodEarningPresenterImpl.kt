/*
 * Presenter that fetches two independent results for a date range: food stats from FoodApiHelper
 * and the earnings summary from CoreApiHelper. Each load shows progress, then on success or error
 * hides it and calls the matching view method. The callbacks do nothing when no view is attached.
 * Both returned subscriptions are added to the inherited disposables.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.earningdata.TotalEarning
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.food.FoodEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.food.model.FoodStat
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodEarningPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val foodApiHelper: FoodApiHelper,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<FoodEarningContract.FoodEarningView>(mCompositeDisposable, session, appEventTracker),
    FoodEarningContract.FoodEarningPresenter {
    /**
     * Any failure ends in showEmptyState, and the view is never told the cause of the error.
     */
    override fun loadFoodEarnings(fromDate: String, toDate: String) {
        activeView?.showProgress()
        val foodStatDisposable = foodApiHelper.getFoodStats(fromDate, toDate, object :
            ApiCallBack<FoodStat> {
            override fun onSuccess(foodStat: FoodStat) {
                activeView?.let {
                    it.hideProgress()
                    it.showFoodStats(foodStat)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.let {
                    it.hideProgress()
                    it.showEmptyState()
                }
            }

        })
        // The subscription is kept in disposables so it is cleared together with the presenter's
        // other subscriptions.
        disposables.add(foodStatDisposable)
    }

    /**
     * This load runs independently of loadFoodEarnings, and both share one progress bar. When the
     * fragment starts both, whichever response arrives first hides the bar while the other may
     * still be pending.
     */
    override fun loadFoodEarningsForPeriod(fromDate: String, toDate: String) {
        activeView?.showProgress()
        val earningDisposable = coreApiHelper.getEarningsSummary(fromDate, toDate, 2, object : ApiCallBack<TotalEarning>{
            override fun onSuccess(totalEarning: TotalEarning) {
                activeView?.let {
                    it.hideProgress()
                    it.showTotalEarning(totalEarning)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.let {
                    it.hideProgress()
                    it.showTotalEarningError()
                }
            }

        })
        disposables.add(earningDisposable)
    }
}
