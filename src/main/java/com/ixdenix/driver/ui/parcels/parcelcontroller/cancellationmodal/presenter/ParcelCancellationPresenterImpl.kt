/*
 * Presenter that asks the parcel API helper for cancellation reasons in a given locale and
 * forwards the outcome to the view attached when the answer arrives. An error only signals a
 * failure to the view, and the throwable itself is dropped.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.cancellation.CancellationReasons
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.ParcelCancellationContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ParcelCancellationPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val parcelApiHelper: ParcelApiHelper
) : BaseMvpPresenter<ParcelCancellationContract.ParcelCancellationView>(
    compositeDisposable,
    session,
    appEventTracker
), ParcelCancellationContract.ParcelCancellationPresenter {
    override fun loadCancellationReasons(locale: String) {
        val disposable = parcelApiHelper.getCancellationReasons(locale, object : ApiCallBack<CancellationReasons> {
            override fun onSuccess(cancellationReasons: CancellationReasons) {
                // The view is read when the callback runs, not when the request starts, and the
                // safe call skips the update when no view is present at that moment.
                val view = this@ParcelCancellationPresenterImpl.view
                view?.showCancellationReasons(cancellationReasons)
            }

            override fun onError(throwable: Throwable) {
                val view = this@ParcelCancellationPresenterImpl.view
                view?.showLoadError()
            }
        })
        // Kept in the base presenter's disposables so the pending request can be disposed along
        // with them.
        disposables.add(disposable)
    }
}
