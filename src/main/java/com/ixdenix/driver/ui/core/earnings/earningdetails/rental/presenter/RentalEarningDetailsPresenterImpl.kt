/*
 * Loads the rental earnings breakdown for a date range through RideApiHelper and routes the
 * outcome to the attached view. loadDetails shows loading and starts the request with the range's
 * from key, its ISO to date and the current locale. It keeps the returned handle in disposables,
 * which is inherited from BaseMvpPresenter. The callback then either shows the breakdown or an
 * error, and hides loading in both cases.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.rental.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningdetails.rental.RentalEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdownData
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RentalEarningDetailsPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val rideApiHelper: RideApiHelper
) : BaseMvpPresenter<RentalEarningDetailsContract.RentalEarningDetailView>(
    compositeDisposable, session, appEventTracker
), RentalEarningDetailsContract.RentalEarningDetailsPresenter {

    override fun loadDetails(selectedDate: DateRange) {
        val view = activeView
        // If no view is attached, the request still starts, but no loading indicator is shown.
        view?.showLoading()
        disposables.add(
            rideApiHelper.getEarningsBreakdown(
                selectedDate.getFromDateKey(),
                selectedDate.getToDateIso(),
                CommonTasks.getLocale(),
                object : ApiCallBack<DynamicEarningBreakdownData> {
                    override fun onSuccess(t: DynamicEarningBreakdownData) {
                        // activeView is read again when the result arrives because the view may
                        // have been detached or replaced while the request ran; with no view
                        // attached, the result is dropped.
                        val view = activeView
                        if (view != null) {
                            view.hideLoading()
                            view.showBreakdown(
                                dynamicEarningBreakdown = t.dynamicEarningBreakdown
                            )
                        }
                    }
                    // Every failure takes this path; the Throwable is not passed on, so the view
                    // only gets showError.
                    override fun onError(t: Throwable) {
                        val view = activeView
                        if (view != null) {
                            view.hideLoading()
                            view.showError()
                        }
                    }
                }
            )
        )
    }

}
