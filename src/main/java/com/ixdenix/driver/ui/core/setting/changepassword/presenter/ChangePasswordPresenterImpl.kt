/*
 * Performs the password change for a view attached through BaseMvpPresenter: it builds the
 * request, starts the call through the auth helper and turns the result into view calls. Success
 * hides the progress wheel and shows the confirmation dialog. A failure becomes a list of field
 * errors, a single message for a 403, or a call to the base class's handleError.
 */
package com.ixdenix.driver.ui.core.setting.changepassword.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.model.CommonMessageResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.setting.changepassword.ChangePasswordContract
import com.ixdenix.driver.ui.core.setting.changepassword.model.UpdatePasswordRequest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.ArrayList

class ChangePasswordPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val authApiHelper: AuthApiHelper
) : BaseMvpPresenter<ChangePasswordContract.ChangePasswordView>(compositeDisposable, session, appEventTracker), ChangePasswordContract.ChangePasswordPresenter {

    /**
     * Sends the request with the current locale. Each callback does nothing to the UI if activeView
     * returns null by then.
     */
    override fun changePassword(oldPassword: String, password: String) {
        activeView?.hideCustomDialog()

        val request = UpdatePasswordRequest(oldPassword, password, CommonTasks.getLocale())
        val disposable = authApiHelper.changePassword(request, object : ApiCallBack<CommonMessageResponse> {
            override fun onSuccess(data: CommonMessageResponse) {
                activeView?.apply {
                    hideWheelProgress()
                    showPasswordChangedDialog()
                }
            }

            override fun onError(e: Throwable) {
                activeView?.apply {
                    hideWheelProgress()
                    if (e is ErrorModel) {
                        // field error
                        if (e.fieldErrors.size > 0) {
                            val errorMsgList: MutableList<CharSequence> = ArrayList()
                            // Keys are dropped and the messages of all fields are flattened, in
                            // the order fieldErrors yields them, skipping null or empty ones. For
                            // example, password ["too short", ""] and old_password ["wrong"] give
                            // ["too short", "wrong"].
                            for ((_, value) in e.fieldErrors) {
                                for (msg in value) {
                                    if (!msg.isNullOrEmpty()) {
                                        errorMsgList.add(msg)
                                    }
                                }
                            }
                            // If every message was blank, this still runs, with an empty list.
                            showErrors(errorMsgList)
                            // apply takes an inline lambda, so this return leaves onError itself
                            // and skips handleError.
                            return
                        } else if (e.errorCode == 403) {
                            // forbidden
                            showErrorMessage(e.errorMessage)
                            return
                        }
                    }
                    // Reached for any throwable that is not an ErrorModel, and for an ErrorModel
                    // that has no field errors and a code other than 403.
                    handleError(e)
                }
            }
        })
        // Kept in disposables so the request is tied to the presenter's disposable container.
        disposables.add(disposable)
    }
}
