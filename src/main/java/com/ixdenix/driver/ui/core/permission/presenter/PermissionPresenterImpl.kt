/*
 * Sends a preference update through CoreApiHelper, and on success copies the request's non-null
 * values into the session before telling the view. On failure it only tells the view. The view is
 * held nullably between attachView and detachView, so a reply after detach skips the UI but still
 * updates the session.
 */
package com.ixdenix.driver.ui.core.permission.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.permission.PermissionContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PermissionPresenterImpl(private val compositeDisposable: CompositeDisposable,
                              private val session: Session, private val appEventTracker: AppEventTracker,
                              private val coreApiHelper: CoreApiHelper) : PermissionContract.PermissionPresenter {
    /**
     * Null until attachView and again after detachView; every view call goes through ?. so it is
     * skipped then.
     */
    private var view: PermissionContract.PermissionView? = null

    override fun attachView(view: PermissionContract.PermissionView) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }


    override fun updatePreferences(preferenceUpdateRequest: PreferenceUpdateRequest) {
        view?.showLoading()
        // The returned disposable joins the shared CompositeDisposable, so clearing that container
        // is how the pending call is released.
        compositeDisposable.add(coreApiHelper.updatePreferences(preferenceUpdateRequest,
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(t: CommonResponse) {
                    // Only the preferences present in the request are stored in the session, even
                    // when the screen has gone meanwhile
                    preferenceUpdateRequest.isDeviceSleepPreventionEnabled?.let {
                        session.isRideAllowed = it
                    }
                    // A null field leaves its session flag unchanged; for example, a request with
                    // only isMagicRequestEnabled = false sets isLocationTracking to false and
                    // touches nothing else.
                    preferenceUpdateRequest.isMagicRequestEnabled?.let {
                        session.isLocationTracking = it
                    }
                    preferenceUpdateRequest.isMediaToneEnable?.let {
                        session.isDriverVerified = it
                    }
                    // hideLoading comes before the outcome callback in both branches, so the view
                    // never reports a result while still showing progress.
                    view?.apply {
                        hideLoading()
                        onUpdateSucceeded()
                    }
                }

                // The session is not touched on error, so it keeps the values from the last
                // successful update.
                override fun onError(t: Throwable) {
                    view?.apply {
                        hideLoading()
                        showError()
                    }
                }
            }
        ))
    }
}
