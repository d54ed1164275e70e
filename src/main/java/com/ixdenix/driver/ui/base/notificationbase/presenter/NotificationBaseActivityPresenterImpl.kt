/*
 * Fetches the driver's current status from the core API and sends the outcome back to the attached
 * view. The request's disposable goes into the disposables container of the base presenter. Both
 * callbacks return early if no view is attached by the time the response arrives, so a detached
 * activity is never touched.
 */
package com.ixdenix.driver.ui.base.notificationbase.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.base.notificationbase.NotificationBaseActivityContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NotificationBaseActivityPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) :
    BaseMvpPresenter<NotificationBaseActivityContract.NotificationBaseActivityView>(
        mCompositeDisposable,
        session,
        appEventTracker
    ), NotificationBaseActivityContract.NotificationBaseActivityPresenter {

    override fun fetchDriverStatus() {
        activeView?.hideCustomDialog()

        disposables.add(
            coreApiHelper.checkDriverStatus(object : ApiCallBack<DriverStatus> {
                override fun onSuccess(t: DriverStatus) {
                    val view = activeView ?: return
                    view.hideWheelProgress()
                    // The open-for-deliveries flag is written to the session and status data is
                    // applied before the view navigates, so routing happens after the session has
                    // been updated.
                    session.setOnline(t.data.profile.openForDeliveries)
                    CommonTasks.applyStatusData(t.data)
                    view.navigateToDriverStatus(t)
                }

                override fun onError(t: Throwable) {
                    val view = activeView ?: return
                    view.hideWheelProgress()
                    // Clears the view's in-progress flag so that a later notification can trigger
                    // another fetch.
                    view.resetStatusRequest()
                }
            })
        )
    }
}
