/*
 * Presenter for the vehicle document screen that fetches either one vehicle's document list or the
 * driver account data through the document API helper and hands the result to the attached view.
 * Each load first calls hideCustomDialog on the view. Both callbacks then hide the wheel progress;
 * success forwards the data to the view, and errors go to the base class's handleError. When the
 * screen has no vehicle, the view calls loadProfile, and its showProfile then triggers
 * loadDocuments.
 */
package com.ixdenix.driver.ui.core.document.vehicle.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.document.vehicle.VehicleDocContract.VehicleDocPresenter
import com.ixdenix.driver.ui.core.document.vehicle.VehicleDocContract.VehicleDocView
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class VehicleDocPresenterImpl(mCompositeDisposable: CompositeDisposable,
                              session: Session,
                              appEventTracker: AppEventTracker,
                              private val docApiHelper: DocApiHelper
) : BaseMvpPresenter<VehicleDocView>(mCompositeDisposable, session, appEventTracker), VehicleDocPresenter {

    override fun loadDocuments() {
        activeView?.hideCustomDialog()
        // The vehicle id comes from the view; with no view attached, 0 is sent.
        docApiHelper.getVehicleDocumentList(activeView?.getVehicleId() ?: 0L, object : ApiCallBack<ArrayList<Document>> {

            override fun onSuccess(documents: ArrayList<Document>) {
                // The whole block is skipped if the view detached while the request ran.
                activeView?.let { view ->
                    view.hideWheelProgress()
                    view.showDocuments(documents)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.hideWheelProgress()
                handleError(t)
            }
        })

    }

    /**
     * Needs an attached view when called. The success and error paths tolerate a detached view.
     */
    override fun loadProfile() {
        activeView!!.hideCustomDialog()
        docApiHelper.fetchDocuments(object: ApiCallBack<DriverAccountData> {

            override fun onSuccess(profileData: DriverAccountData) {
                activeView?.let { view ->
                    view.hideWheelProgress()
                    view.showProfile(profileData)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.hideWheelProgress()
                handleError(t)
            }
        })

    }

}
