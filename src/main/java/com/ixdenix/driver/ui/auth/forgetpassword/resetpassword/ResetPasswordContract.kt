/*
 * Declares the view and presenter pair for the reset-password screen. The presenter sends an OTP
 * request, verifies the code, optionally logs in, and submits a new password. The view receives
 * each outcome through its loading, message, error and result callbacks. Both verify calls and
 * resetPassword take the same OTP, token and number values.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.resetpassword

import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpVerifyResponse
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ResetPasswordContract {

    interface ResetPasswordView : MvpView {
        fun showLoading()
        fun hideLoading()
        fun showError(message: String?)
        fun showMessage(message: String?)
        fun onOtpSent(response: OtpResponse)
        fun onOtpVerified(response: OtpVerifyResponse)
        fun navigateHome()
        fun showResetLoading()
        fun showErrors(errorList: List<CharSequence>)
        fun onPasswordResetSuccess()
        fun onPasswordResetError()
    }

    interface ResetPasswordPresenter : MvpPresenter<ResetPasswordView> {
        fun requestOtp(phoneNumber: String)
        fun verifyOtpAndLogin(otpString: String, token: String, phoneNumber: String)
        fun verifyOtp(otp: String, token: String, number: String)
        fun resetPassword(number: String, password: String, token: String, otpString: String)
    }
}
