/*
 * Presenter for the web page screen: it requests the page address and hands it to the view, turns
 * a server-time reply into a token refresh, and recognises exit links. Each request is added to
 * the shared disposables and reports back only to a view that is still attached.
 */
package com.ixdenix.driver.ui.core.pathaodesk.presenter

import android.app.Activity
import android.net.Uri

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.ServerTimeResponse
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.pathaodesk.IxdenixDeskContract
import com.ixdenix.driver.ui.core.pathaodesk.model.IxdenixDeskInfo
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class IxdenixDeskPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper,
) :
    BaseMvpPresenter<IxdenixDeskContract.IxdenixDeskView>(compositeDisposable, session, appEventTracker),
    IxdenixDeskContract.IxdenixDeskPresenter {

    override fun fetchServerTime() {
        // With no attached view the request is not started.
        if (activeView == null) return
        disposables.add(coreApiHelper.getServerTime(object :
            ApiCallBack<ServerTimeResponse> {
            override fun onSuccess(t: ServerTimeResponse) {
                // The response body is not read; a successful reply alone prompts the view to send
                // the token.
                activeView?.loadTokenUrl()
            }

            override fun onError(t: Throwable) {
                handleError(t)
            }
        }))
    }

    override fun loadDesk() {
        if (activeView == null) return
        // Location must be on; otherwise a settings redirect dialog is shown over the view, cast
        // to Activity, and no request is made.
        if (activeView?.isLocationEnabled() == false) {
            CommonDialog.showSettingsRedirectDialog(activeView as Activity)
            return
        }
        activeView?.hideCustomDialog()
        disposables.add(
            coreApiHelper.requestDeskOtp(object :
                ApiCallBack<IxdenixDeskInfo> {
                override fun onSuccess(t: IxdenixDeskInfo) {
                    activeView?.showUrl(t.url)
                }

                override fun onError(t: Throwable) {
                    // Errors stop the progress wheel, go through the shared handler, then open the
                    // view's retry dialog.
                    activeView?.apply {
                        hideWheelProgress()
                        handleError(t)
                        showError()
                    }
                }
            })
        )
    }

    override fun handleExitUri(uri: Uri): Boolean {
        // Matches only the exact value "true": "?exit=true" closes the view and returns true,
        // while "?exit=1" or "?exit=TRUE" return false and the WebView loads the link itself.
        return if (uri.getQueryParameter("exit") == "true") {
            activeView?.close()
            true
        } else {
            false
        }
    }
}
