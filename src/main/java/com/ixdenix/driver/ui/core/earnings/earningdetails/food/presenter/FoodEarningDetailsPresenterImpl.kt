/*
 * Fetches the food earning breakdown for a date range and hands it to whatever view is attached.
 * `loadEarnings` first shows progress on the view. It then calls `foodApiHelper.fetchFoodRoute`
 * with the range's from-date key, its to-date ISO value and `CommonTasks.locale`, passing an
 * `ApiCallBack`. On success the callback hides progress and shows the breakdown; on error it hides
 * progress and shows the empty state.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.FoodEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdownData
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodEarningDetailsPresenterImpl(compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        private val foodApiHelper: FoodApiHelper) : BaseMvpPresenter<FoodEarningDetailsContract.FoodEarningDetailsView>(compositeDisposable, session, appEventTracker), FoodEarningDetailsContract.FoodEarningDetailsPresenter {
    override fun loadEarnings(selectedDate: DateRange) {
        activeView?.showProgress()
        // The two bounds go in through different accessors (`getFromDateKey` for the start,
        // `getToDateIso` for the end), so each bound arrives in whatever format its own method
        // produces.
        val disposable = foodApiHelper.fetchFoodRoute(selectedDate.getFromDateKey(), selectedDate.getToDateIso(), CommonTasks.locale,
                object :
                        ApiCallBack<DynamicEarningBreakdownData> {
                    override fun onSuccess(t: DynamicEarningBreakdownData) {
                        // activeView is null-checked, so a result that arrives after the view has
                        // detached is dropped.
                        activeView?.apply {
                            hideProgress()
                            showEarningBreakdown(t.dynamicEarningBreakdown)
                        }
                    }

                    // The throwable is not inspected or passed on, so every failure looks the same
                    // to the view: the empty state.
                    override fun onError(t: Throwable) {
                        activeView?.apply {
                            hideProgress()
                            showEmptyState()
                        }

                    }
                }

        )
        // Adding the request to the base presenter's `disposables` ties its lifetime to that
        // composite rather than leaving it untracked.
        disposables.add(disposable)
    }
}
