/*
 * Presenter that turns a map coordinate into an address through the core API helper and passes the
 * result, or the failure, to the attached view.
 */
package com.ixdenix.driver.ui.core.home.surgedialog.presenter

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.ui.core.home.surgedialog.SurgeInfoDialogContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class SurgeInfoPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session, appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<SurgeInfoDialogContract.SurgeInfoView>(
    mCompositeDisposable, session, appEventTracker
), SurgeInfoDialogContract.SurgeInfoPresenter {
    override fun fetchGeoCode(latLng: LatLng) {
        // The request's disposable is added to the base presenter's disposables.
        disposables.add(coreApiHelper.getGeoCodedAddress(latLng.latitude, latLng.longitude, object :
            ApiCallBack<GeoCode> {
            override fun onSuccess(geoCode: GeoCode) {
                // activeView is read when the response arrives; if the dialog has detached by
                // then, it is null and the address is dropped.
                val view: SurgeInfoDialogContract.SurgeInfoView? = activeView
                view?.showGeoCode(geoCode)
            }

            override fun onError(t: Throwable) {
                val view: SurgeInfoDialogContract.SurgeInfoView? = activeView
                // Every kind of failure reaches the view as the same generic showError.
                view?.showError()
            }
        }))
    }
}
