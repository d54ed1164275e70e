/*
 * Fetches the hot zone schedule from the network and hands its items to the attached view, always
 * tagged as drop-off items. The request is added to the disposable set held by the base presenter.
 * Both callbacks reach the view only through activeView, so they leave the view alone when none is
 * attached. Errors are passed on to the base presenter's error handling.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.hotzoneschedule.HotZoneScheduleEntity
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.hotzoneschedule.HotZoneScheduleContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class HotZoneSchedulePresenterImpl(
        compositeDisposable: CompositeDisposable,
        session: Session,
        private val apiHelper: CoreApiHelper,
        eventTracker: AppEventTracker
) : BaseMvpPresenter<HotZoneScheduleContract.HotZoneScheduleView>(compositeDisposable, session, eventTracker),
        HotZoneScheduleContract.HotZoneSchedulePresenter {
    override fun loadSchedule() {
        activeView?.hideProgressBar()
        // The session's app version is sent as a string with the request, and the anonymous
        // callback receives the outcome.
        disposables.add(apiHelper.getHotZoneSchedule(session.appVersion.toString(), object : ApiCallBack<HotZoneScheduleEntity> {
            override fun onSuccess(hotzoneScheduleEntity: HotZoneScheduleEntity) {
                activeView?.let { view ->
                    view.showProgressBar()
                    // A null data list leaves the view's content unchanged. Otherwise every item
                    // is passed with the "dropoff" type, so the view's drop-off branch places
                    // them.
                    hotzoneScheduleEntity.data?.let { view.showHotZoneItems(it, "dropoff") }
                }
            }

            override fun onError(t: Throwable) {
                activeView?.showProgressBar()
                // How the failure is reported to the user is left to the base presenter's
                // handleError.
                handleError(t)
            }
        }))
    }
}
