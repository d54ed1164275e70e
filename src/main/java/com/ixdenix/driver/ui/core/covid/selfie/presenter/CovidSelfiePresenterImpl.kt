/*
 * Uploads a selfie and, when the server reports success, switches the driver online. uploadSelfie
 * reduces the URI to a file path and hands it to the API helper, whose callback can fire several
 * times: as progress updates while response is null, then with a final response. A successful
 * result chains into goOnline, which updates the online status on the server, records it locally
 * and closes the screen. An upload failure dismisses the dialog and shows an error. Both
 * subscriptions are added to the presenter's disposables.
 */
package com.ixdenix.driver.ui.core.covid.selfie.presenter

import android.net.Uri
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.covid.selfie.CovidSelfieContract.CovidSelfiePresenter
import com.ixdenix.driver.ui.core.covid.selfie.CovidSelfieContract.CovidSelfieView
import com.ixdenix.driver.ui.core.covid.selfie.model.ImageUploadProgressResponse
import com.ixdenix.driver.ui.core.home.homemain.model.OnlineOfflineRequest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

public class CovidSelfiePresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<CovidSelfieView>(compositeDisposable, session, appEventTracker), CovidSelfiePresenter {

    override fun uploadSelfie(imageUri: String) {
        val file = Uri.parse(imageUri).path.orEmpty()
        val disposable: Disposable = coreApiHelper.uploadImageAndSendImageUrl(file, "selfie",
            object : ApiCallBack<ImageUploadProgressResponse> {
                override fun onSuccess(response: ImageUploadProgressResponse) {
                    // Callbacks that arrive after the view has detached are dropped, so a
                    // destroyed activity is never touched.
                    val view = activeView ?: return
                    if (response.response == null) {
                        view.updateUploadProgress(response.progress)
                    } else {
                        val result = response.response
                        // A non-null response with success false is handled the same way as a
                        // transport error.
                        if (result != null && result.success) {
                            goOnline()
                        } else {
                            view.dismissUploadDialog()
                            view.showUploadError()
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    val view = activeView ?: return
                    view.dismissUploadDialog()
                    view.showUploadError()
                }
            })
        disposables.add(disposable)
    }

    private fun goOnline() {
        val disposable: Disposable = coreApiHelper.updateOnlineStatus(OnlineOfflineRequest(true),
            object : ApiCallBack<CommonResponse> {
                override fun onSuccess(`object`: CommonResponse) {
                    val view = activeView ?: return

                    view.dismissUploadDialog()
                    // The online flag is written to both the settings preferences and the session,
                    // so both match the status just confirmed by the server.
                    CommonTasks.getSettingsPreference().setMakeUserOnline(true)
                    session.setOnline(true)
                    view.showMessageRes(2131953948)
                    view.closeScreen()
                }

                override fun onError(error: Throwable) {
                    val view = activeView ?: return
                    // The upload itself has succeeded by this point, so after handleError the
                    // screen closes instead of showing the upload error dialog.
                    handleError(error)
                    view.closeScreen()
                }
            })
        disposables.add(disposable)
    }
}
