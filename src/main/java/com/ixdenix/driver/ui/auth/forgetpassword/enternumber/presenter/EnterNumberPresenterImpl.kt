/*
 * Validates the number read from the view, then requests an OTP through the auth API helper and
 * routes the outcome back to the view. Validation works on a stripped copy, but the request and
 * onOtpSent carry the number exactly as the view returned it. Every view call goes through the
 * nullable activeView, so calls are skipped whenever no view is set.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.enternumber.presenter

import android.text.TextUtils
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.EnterNumberContract
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EnterNumberPresenterImpl(mCompositeDisposable: CompositeDisposable, session: Session,
                               private val authApiHelper: AuthApiHelper,
                               appEventTracker: AppEventTracker) :
    BaseMvpPresenter<EnterNumberContract.EnterNumberView>(mCompositeDisposable, session, appEventTracker),
    EnterNumberContract.EnterNumberPresenter {


    /**
     * Dashes are removed only when the number begins with one, and replace drops every occurrence,
     * so "+88-0123456789" becomes "-0123456789", then "0123456789", whose length 10 passes, while
     * "012-345" keeps its dash and fails at 7.
     */
    private fun isValidNumber(number: String): Boolean {

        var number: String = number

        // Strip the country code and dashes before checking the length
        number = if (number.startsWith("+88")) {
            number.replace("+88", "")
        } else {
            number
        }

        if (number.startsWith("-")) {
            number = number.replace("-", "")
        }

        if (TextUtils.isEmpty(number)) {
            activeView?.showEmptyNumberError()
            return false
        } else if (number.length < 10) {
            activeView?.showInvalidNumberError()
            return false
        }
        return true
    }

    override fun sendOtp() {
        // With no view set the number is empty, so validation fails and no request is made.
        val number = activeView?.number ?: ""
        if (!isValidNumber(number)) {
            return
        }
        // In the fragment this call disables submit and shows the spinner; both result paths call
        // hideWheelProgress to undo it.
        activeView?.hideCustomDialog()
        val request =
            OtpRequest(number, CommonTasks.getLocale())

        val callBack = object : ApiCallBack<OtpResponse> {
            override fun onSuccess(response: OtpResponse) {
                activeView?.run {
                    hideWheelProgress()
                    onOtpSent(response, number)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.hideWheelProgress()
                // A 404 means no account exists for this number; every other failure goes to the
                // shared handler.
                if (t is ErrorModel && t.errorCode == 404) {
                    activeView?.showAccountNotFound()
                } else
                    handleError(t)
            }

        }

        // The Disposable returned for the request is kept in the presenter's composite.
        disposables.add(authApiHelper.sendOtp(request, callBack))

    }


}
