/*
 * Loads nearby help centers for one center type and hands the result to the attached view.
 * fetchHelpCenters shows progress and then passes the type and the caller's coordinates to
 * CoreApiHelper.getHelpCenter along with a callback. It adds the returned disposable to the
 * inherited disposables, so the request is kept with the presenter's other subscriptions. Both
 * callback branches hide progress before they show the list or pass the error to the inherited
 * handleError.
 */
package com.ixdenix.driver.ui.core.supportcenter.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.supportcenter.SupportCenterContract
import com.ixdenix.driver.ui.core.supportcenter.model.HelpCenterEntity
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class SupportCenterPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<SupportCenterContract.SupportCenterView>(mCompositeDisposable, session, appEventTracker),
    SupportCenterContract.SupportCenterPresenter {

    /**
     * The progress call is null-safe, so with no view attached the request is still sent and only
     * the spinner update is skipped.
     */
    override fun fetchHelpCenters(centerType: String, locationInfo: LocationInfo) {
        activeView?.showProgress()

        disposables.add(
            coreApiHelper.getHelpCenter(
                centerType,
                locationInfo.latitude,
                locationInfo.longitude,
                object : ApiCallBack<HelpCenterEntity> {
                    // Every activeView call here is null-safe, so a result that arrives with no
                    // view attached changes nothing on screen.
                    override fun onSuccess(helpCenterEntity: HelpCenterEntity) {
                        activeView?.hideProgress()
                        activeView?.showSupportCenters(
                            helpCenterEntity.supportCenters
                        )
                    }

                    // handleError runs only while a view is attached. With no view, the error gets
                    // no further handling here.
                    override fun onError(t: Throwable) {
                        activeView?.let {
                            it.hideProgress()
                            handleError(t)
                        }
                    }

                }
            )
        )
    }

}
