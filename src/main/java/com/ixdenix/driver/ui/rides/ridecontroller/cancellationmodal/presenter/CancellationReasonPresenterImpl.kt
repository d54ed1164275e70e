/*
 * Fetches cancellation reasons through the core API helper and forwards the outcome to the
 * attached view. Success goes to showReasons, failure to showError. The request's disposable goes
 * into the base presenter's container, so its lifetime is tied to that container.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.cancellation.CancellationReasons
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.CancellationReasonContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CancellationReasonPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<CancellationReasonContract.CancellationReasonView>(
    compositeDisposable,
    session,
    appEventTracker
),
    CancellationReasonContract.CancellationReasonPresenter {


    /**
     * Takes its arguments straight from the sheet: ride type, platform string and current locale.
     * Each call starts a new request.
     */
    override fun loadReasons(rideType: Int, platform: String, locale: String) {
        val disposable = coreApiHelper.getCancellationReasons(rideType, platform, locale,
            object : ApiCallBack<CancellationReasons> {
                override fun onSuccess(cancellationReasons: CancellationReasons) {
                    // activeView can be null after detachView; the result is then dropped.
                    val view = activeView
                    view?.showReasons(cancellationReasons)
                }

                // Like success, an error is dropped when no view is attached. Otherwise the view
                // is told to show the error.
                override fun onError(t: Throwable) {
                    val view = activeView
                    view?.showError()
                }
            })
        // Adding the disposable lets it be cancelled along with the presenter's other
        // subscriptions.
        disposables.add(disposable)
    }
}
