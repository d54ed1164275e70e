/*
 * Runs a phone-and-password login screen. It reads input from the active view, checks it locally,
 * calls the auth API and turns each result into view calls. Three requests can be sent: a login,
 * an account-unlock OTP and a plain OTP. Each subscription goes into the base presenter's
 * disposables, and every view call goes through the nullable activeView, so a reply that arrives
 * after the view has gone does nothing. On a successful login, AuthUtil stores the response in
 * session and settings before the view is told.
 */
package com.ixdenix.driver.ui.auth.login.presenter

import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.login.LoginContract
import com.ixdenix.driver.ui.auth.login.model.LockOtpRequest
import com.ixdenix.driver.ui.auth.login.model.LoginRequest
import com.ixdenix.driver.ui.auth.login.model.LoginResponse
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class LoginPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    private val authApiHelper: AuthApiHelper,
    session: Session,
    appEventTracker: AppEventTracker,
    private val settingsPreference: SettingsPreference,
) : BaseMvpPresenter<LoginContract.LoginView>(mCompositeDisposable, session, appEventTracker),
    LoginContract.LoginPresenter {

    /**
     * Checks both fields without stopping at the first failure, so one call can raise two view
     * reactions. Example: phone "  " and password "x" give showUsernameError, then hideKeyboard2,
     * and return false.
     */
    private fun validateCredentials(phoneNumber: String?, pass: String?): Boolean {
        var valid = true
        if (phoneNumber.isNotBlank()) {
            activeView?.showPasswordField()
        } else {
            activeView?.showUsernameError()
            valid = false
        }
        if (pass.isNotEmpty()) { activeView?.hideKeyboard2() } else { activeView?.showSignupScreen(); valid = false }
        return valid
    }

    /**
     * Null counts as empty here, so a null password fails the same way as "".
     */
    private fun String?.isNotEmpty(): Boolean {
        return !this.isNullOrEmpty()
    }

    // Treats every character up to and including a space as blank.
    private fun String?.isNotBlank(): Boolean {
        // Example: " \t" trims to nothing and gives false, while "5 " gives true.
        return this != null && this.trim { it <= ' ' }.isNotEmpty()
    }

    /**
     * Only opens the terms screen; no validation or request happens here.
     */
    override fun onLoginClicked() {
        activeView?.showTermsScreen()
    }

    /**
     * Requests an account-unlock OTP. It passes true to navigateToOtp, while onViewReady passes
     * false, which is how the OTP screen can tell the two flows apart.
     */
    override fun onForgotPasswordClicked() {
        activeView?.hideCustomDialog()
        // Captured once, so navigateToOtp gets the number that was sent even if the field changes
        // during the request; with no view this is "".
        val phoneNumber = activeView?.phoneNumber.orEmpty()
        val otpRequest = LockOtpRequest(phoneNumber, "driver", CommonTasks.getLocale())
        disposables.add(
            authApiHelper.sendAccountUnlockOtpRequest(
                otpRequest,
                object : ApiCallBack<OtpResponse> {
                    override fun onSuccess(otpResponse: OtpResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            navigateToOtp(otpResponse, phoneNumber, true)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.hideWheelProgress()
                        handleError(throwable)
                    }
                }
            )
        )
    }

    override fun onOtpRequested() {
        val phoneNumber = activeView?.phoneNumber
        val pass = activeView?.password
        val isValid = validateCredentials(phoneNumber, pass)
        // Returns before showLoading, so failed validation never shows loading or sends a request.
        if (!isValid) return
        activeView?.showLoading()
        // Validation has already rejected a null or blank phone, so the trimmed value is a real
        // number. It uses the same trim rule as isNotBlank, and the password is sent untrimmed.
        val loginRequest = LoginRequest(password = pass.orEmpty(), username = phoneNumber?.trim { it <= ' ' }.toString(), "CLIENT_ID_PLACEHOLDER")
        // The data field is filled only when this check returns true; otherwise it keeps
        // LoginRequest's default.
        if (CommonTasks.isRegexMismatch()) {
            loginRequest.data = CommonTasks.buildDewRequest()
        }
        disposables.add(
            authApiHelper.login(loginRequest, object : ApiCallBack<LoginResponse> {
                override fun onSuccess(loginResponse: LoginResponse) {
                    // Session and settings are written before the view's onLoginSuccess, so the
                    // view can read the new state.
                    AuthUtil.onLoginSuccess(loginResponse, session, settingsPreference)
                    activeView?.apply {
                        onLoginSuccess(loginResponse)
                    }
                }

                override fun onError(throwable: Throwable) {
                    activeView?.apply {
                        hideLoading()
                        // Only ErrorModel carries a server code; any other throwable, such as a
                        // network failure, goes to the base handleError.
                        if (throwable is ErrorModel) {
                            // Every refusal ends the loading first; codes not listed here show
                            // nothing more. 401 is a wrong password, 418 a phone with no driver.
                            when (throwable.errorCode) {
                                401 -> showPasswordError()
                                409 -> showInvalidCredentials()
                                418 -> showUsernameError()
                                423 -> showUpgradeRequired()
                                429 -> showRateLimitDialog()

                                else -> hideLoading()
                            }
                        } else {
                            // The label makes this call reach the presenter's handleError from
                            // inside the view's apply block.
                            this@LoginPresenterImpl.handleError(throwable)
                        }
                    }
                }
            })
        )
    }

    /**
     * Sends a plain OTP request for the view's phone number. Like the unlock flow, it closes the
     * custom dialog first and hides the wheel progress on both outcomes.
     */
    override fun onViewReady() {
        activeView?.hideCustomDialog()
        val phoneNumber = activeView?.phoneNumber.orEmpty()
        val otpRequest = OtpRequest(phoneNumber, CommonTasks.getLocale())
        disposables.add(
            authApiHelper.sendOtp(
                otpRequest,
                object : ApiCallBack<OtpResponse> {
                    override fun onSuccess(otpResponse: OtpResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            navigateToOtp(otpResponse, phoneNumber, false)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.hideWheelProgress()
                        handleError(throwable)
                    }
                }
            )
        )
    }
}
