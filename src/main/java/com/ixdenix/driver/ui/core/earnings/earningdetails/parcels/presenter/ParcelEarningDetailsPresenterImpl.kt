/*
 * Presenter that fetches the dynamic earnings breakdown for a date range and pushes the outcome to
 * the attached view. A call shows loading, requests through the parcel API helper, then on success
 * or error hides loading and shows either the breakdown or a warning.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.ParcelEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningshome.base.model.DynamicEarningBreakdownData
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ParcelEarningDetailsPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val parcelApiHelper: ParcelApiHelper
) : BaseMvpPresenter<ParcelEarningDetailsContract.ParcelEarningDetailsView>(
    compositeDisposable, session, appEventTracker
), ParcelEarningDetailsContract.ParcelEarningDetailsPresenter {

    /**
     * Sends the range's from key and ISO to value with the device locale; with no view attached
     * the loading indicator is skipped.
     */
    override fun loadEarningDetails(selectedDate: DateRange) {

        activeView?.showLoading()

        val disposable = parcelApiHelper.getEarningsBreakdown(
            selectedDate.getFromDateKey(),
            selectedDate.getToDateIso(),
            CommonTasks.getLocale(),
            object : ApiCallBack<DynamicEarningBreakdownData> {
                // activeView is read when the response arrives, so a view detached meanwhile
                // receives nothing.
                override fun onSuccess(result: DynamicEarningBreakdownData) {
                    //Update View
                    activeView?.apply {
                        hideLoading()
                        showEarningBreakdown(result.dynamicEarningBreakdown)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.apply {
                        hideLoading()
                        showWarning()
                    }
                }
            })
        // Registered in the disposable container held by the base presenter so the request can be
        // disposed along with other subscriptions.
        disposables.add(disposable)

    }
}
