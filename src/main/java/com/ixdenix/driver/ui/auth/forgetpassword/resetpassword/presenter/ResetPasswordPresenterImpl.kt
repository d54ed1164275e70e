/*
 * Carries out the reset-password screen's network steps. Each method shows a progress state,
 * builds a request that carries the current locale from CommonTasks, and hands it to AuthApiHelper
 * with a callback. The returned disposable is added to the composite held by the base presenter.
 * Callbacks read activeView afresh and skip view updates once it is gone. Errors that arrive as
 * ErrorModel with expected codes are shown directly, and all others go to the base handleError.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.model.CommonMessageResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifiedLoginRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifyRequest
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifyResponse
import com.ixdenix.driver.ui.auth.forgetpassword.model.ResetPasswordRequest
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.ResetPasswordContract
import com.ixdenix.driver.ui.auth.login.model.LoginResponse
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ResetPasswordPresenterImpl(
        mCompositeDisposable: CompositeDisposable,
        session: Session,
        private val authApiHelper: AuthApiHelper,
        appEventTracker: AppEventTracker,
        private val settingsPreference: SettingsPreference,
) : BaseMvpPresenter<ResetPasswordContract.ResetPasswordView>(mCompositeDisposable, session, appEventTracker),
        ResetPasswordContract.ResetPasswordPresenter {

    override fun requestOtp(phoneNumber: String) {
        activeView?.hideCustomDialog()
        val disposable = authApiHelper.sendOtp(OtpRequest(phoneNumber, CommonTasks.getLocale()),
                object : ApiCallBack<OtpResponse> {
                    override fun onSuccess(response: OtpResponse) {
                        // Reading activeView into a local once keeps both calls on the same view,
                        // even if the presenter's view changes between them.
                        val view = activeView
                        if (view != null) {
                            view.hideWheelProgress()
                            view.onOtpSent(response)
                        }
                    }

                    // Only an ErrorModel with code 404 gets its server message shown. Other
                    // ErrorModel codes and any other Throwable go to handleError. None of this
                    // runs once the view has detached, including handleError.
                    override fun onError(e: Throwable) {
                        val view = activeView
                        if (view != null) {
                            view.hideWheelProgress()
                            if (e is ErrorModel) {
                                if (e.errorCode == 404) {
                                    view.showMessage(e.errorMessage)
                                } else {
                                    handleError(e)
                                }
                            } else {
                                handleError(e)
                            }
                        }
                    }
                })
        // Adding the subscription to the shared composite means it is disposed together with the
        // presenter's other in-flight calls.
        disposables.add(disposable)
    }

    override fun verifyOtpAndLogin(otpString: String, token: String, phoneNumber: String) {
        activeView?.showLoading()
        val request = OtpVerifiedLoginRequest(
                "YOUR_CLIENT_ID",
                otpString,
                token,
                phoneNumber,
                CommonTasks.getLocale()
        )
        val disposable = authApiHelper.sendOtpVerifiedLoginRequest(request,
                object : ApiCallBack<LoginResponse> {
                    override fun onSuccess(response: LoginResponse) {
                        val view = activeView
                        if (view != null) {
                            // The session and settings are updated through AuthUtil only while a
                            // view is attached; a login response that arrives after detach is
                            // neither stored nor followed by navigation.
                            AuthUtil.onLoginSuccess(response, session, settingsPreference)
                            view.hideLoading()
                            view.navigateHome()
                        }
                    }

                    // Unlike the success path, this path still calls handleError with no view
                    // attached. A 401 or 403 shows the server's errorMessage through showError.
                    override fun onError(e: Throwable) {
                        activeView?.hideLoading()
                        if (e is ErrorModel) {
                            if (e.errorCode == 403 || e.errorCode == 401) {
                                activeView?.showError(e.errorMessage)
                            } else {
                                handleError(e)
                            }
                        } else {
                            handleError(e)
                        }
                    }
                })
        disposables.add(disposable)
    }

    override fun verifyOtp(otp: String, token: String, number: String) {
        activeView?.showLoading()
        // OtpVerifyRequest takes the number before the token, the reverse of this method's
        // parameter order.
        val request = OtpVerifyRequest(otp, number, token, CommonTasks.getLocale())
        val disposable = authApiHelper.verifyOtp(request,
                object : ApiCallBack<OtpVerifyResponse> {
                    override fun onSuccess(response: OtpVerifyResponse) {
                        val view = activeView
                        if (view != null) {
                            view.hideLoading()
                            view.onOtpVerified(response)
                        }
                    }

                    // Same rule as verifyOtpAndLogin: 401 and 403 show errorMessage via showError,
                    // and everything else goes to handleError.
                    override fun onError(e: Throwable) {
                        activeView?.hideLoading()
                        if (e is ErrorModel) {
                            if (e.errorCode == 403 || e.errorCode == 401) {
                                activeView?.showError(e.errorMessage)
                            } else {
                                handleError(e)
                            }
                        }else{
                            handleError(e)
                        }
                    }
                })
        disposables.add(disposable)
    }

    override fun resetPassword(number: String, password: String, token: String, otpString: String) {
        activeView?.showResetLoading()
        // ResetPasswordRequest takes the OTP first, then number, password and token, unlike this
        // method's number-first parameters.
        val resetPasswordRequest = ResetPasswordRequest(otpString, number, password, token, CommonTasks.getLocale())
        val disposable = authApiHelper.resetPassword(resetPasswordRequest, object : ApiCallBack<CommonMessageResponse> {
            override fun onSuccess(response: CommonMessageResponse) {
                val view = activeView
                if (view != null) {
                    // Shows the password_changed resource before signalling success, and only when
                    // a view is attached.
                    view.showMessageRes(R.string.password_changed)
                    view.onPasswordResetSuccess()
                }
            }

            override fun onError(e: Throwable) {
                // onPasswordResetError fires first for every failure. Field errors then take
                // precedence over the status code, so a 403 that carries field errors shows the
                // field list instead of the message.
                activeView?.onPasswordResetError()
                if (e is ErrorModel) {
                    if (e.fieldErrors.size > 0) {
                        // Collect every non-empty field error message
                        val errorList: MutableList<CharSequence> = ArrayList()
                        // For fieldErrors {password: ["too short", ""], number: [null]}, the list
                        // becomes ["too short"]. If every entry is null or empty, showErrors still
                        // receives an empty list.
                        for ((_, value) in e.fieldErrors) {
                            for (text in value) {
                                if (text != null && text.length > 0) {
                                    errorList.add(text)
                                }
                            }
                        }
                        activeView?.showErrors(errorList)
                    } else if (e.errorCode == 403) {
                        activeView?.showMessage(e.errorMessage)
                    } else {
                        handleError(e)
                    }
                } else {
                    // Any Throwable that is not an ErrorModel goes to handleError with no field or
                    // code handling.
                    handleError(e)
                }
            }
        })
        // As in the other calls, the subscription joins the shared composite.
        disposables.add(disposable)
    }
}
