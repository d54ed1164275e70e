/*
 * Runs the diagnostics checks for the view: address lookup, a connectivity ping, a preference
 * update, server time and a test notification. Each network call passes an ApiCallBack to
 * CoreApiHelper and adds the returned disposable to the base presenter's disposables. Callbacks
 * check activeView before touching it, since results can arrive after the view is gone.
 * hasInternet works differently: it runs a blocking shell ping on the calling thread and returns
 * the result directly.
 */
package com.ixdenix.driver.ui.core.diagnostics.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.ServerTimeResponse
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.diagnostics.DiagnosticsContract
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException

class DiagnosticsPresenterImpl(
    private val coreApiHelper: CoreApiHelper,
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<DiagnosticsContract.DiagnosticsView>(mCompositeDisposable, session, appEventTracker),
    DiagnosticsContract.DiagnosticsPresenter {

    override fun reverseGeocode(lat: Double, lng: Double) {
        disposables.add(
            coreApiHelper.getGeoCodedAddress(lat, lng, object : ApiCallBack<GeoCode> {
                override fun onSuccess(geoCode: GeoCode) {
                    if (activeView != null) {
                        activeView!!.showGeoCode(geoCode)
                    }
                }

                // A failed lookup shows both the common error message and the view's error state.
                override fun onError(throwable: Throwable) {
                    if (activeView != null) {
                        activeView!!.showMessageRes(R.string.message_error_common)
                        activeView!!.showError()
                    }
                }
            })
        )
    }

    // Checks connectivity by sending a single ping
    override fun hasInternet(): Boolean {
        val runtime = Runtime.getRuntime()
        // If the property is unset, or has no scheme so that URI parses it as a path with no host
        // (e.g. plain "backend.local"), the fixed fallback address is pinged.
        return try {
            // The back-end setting (driver.backend.url, this machine in runs and tests) names the host to ping.
            val host = System.getProperty("driver.backend.url")?.let { java.net.URI(it).host } ?: "8.8.8.8"
            // Sends one echo request. waitFor blocks until ping exits, and exit code 0 means a
            // reply came back, so any other code, e.g. from an unreachable host, yields false.
            val ipProcess = runtime.exec("/system/bin/ping -c 1 $host")
            try {
                val exitValue = ipProcess.waitFor()
                exitValue == 0
            } finally {
                // The process is destroyed and its three streams are closed on every path, so no
                // child process or file descriptors outlive the check.
                ipProcess.destroy()
                ipProcess.inputStream.close()
                ipProcess.outputStream.close()
                ipProcess.errorStream.close()
            }
        } catch (e: IOException) {
            // A missing ping binary (IOException) or an interruption while waiting is reported as
            // no connectivity.
            e.printStackTrace()
            false
        } catch (e: InterruptedException) {
            e.printStackTrace()
            false
        }

    }

    override fun updatePreferences() {
        if (activeView != null) activeView!!.hideCustomDialog()
        // Only the last field of the request is set, to true; the others stay null.
        disposables.add(
            coreApiHelper.updatePreferences(PreferenceUpdateRequest(null, null, null, null, true),
                object : ApiCallBack<CommonResponse> {
                    override fun onSuccess(commonResponse: CommonResponse) {
                        if (activeView != null) {
                            // The session's verified flag is written only on success and only
                            // while a view is attached.
                            session.setDriverVerified(true)
                            activeView!!.hideWheelProgress()
                            activeView!!.onPreferenceUpdated()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        if (activeView != null) {
                            activeView!!.hideWheelProgress()
                            handleError(throwable)
                        }
                    }
                })
        )
    }

    override fun fetchServerTime() {
        disposables.add(coreApiHelper.getServerTime(object : ApiCallBack<ServerTimeResponse> {
            override fun onSuccess(response: ServerTimeResponse) {
                if (activeView != null) activeView!!.showServerTime(response.timestamp)
            }

            override fun onError(throwable: Throwable) {
                if (activeView != null) activeView!!.showServerTimeError()
                // Unlike the other error paths here, handleError runs even when no view is
                // attached.
                handleError(throwable)
            }
        })
        )
    }

    override fun checkNotification() {
        // Loading is switched on before the request and off again on both success and failure.
        if (activeView != null) activeView!!.setLoading(true)
        disposables.add(
            coreApiHelper.testNotification(object : ApiCallBack<CommonResponse> {
                override fun onSuccess(response: CommonResponse) {
                    if (activeView != null) {
                        activeView!!.setLoading(false)
                        activeView!!.onNotificationChecked()
                    }
                }

                override fun onError(throwable: Throwable) {
                    if (activeView != null) {
                        activeView!!.setLoading(false)
                        handleError(throwable)
                        activeView!!.showNotificationError()
                        // The screen event is logged only on failure and only while a view is
                        // attached.
                        eventTracker.logScreen("check_notification")
                    }
                }
            })
        )
    }
}
