/*
 * Defines both sides of the login screen. The presenter gets view-ready and button events, and the
 * view exposes loading, navigation, error and dialog callbacks. The view also exposes the entered
 * phone number and password as read-only properties for the presenter to pull.
 */
package com.ixdenix.driver.ui.auth.login

import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.auth.login.model.LoginResponse
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface LoginContract {
    interface LoginPresenter : MvpPresenter<LoginView> {
        fun onViewReady()
        fun onLoginClicked()
        fun onForgotPasswordClicked()
        fun onOtpRequested()
    }

    interface LoginView : MvpView {
        fun showLoading()
        fun hideLoading()
        fun navigateToHome()
        fun navigateToOtp(otpResponse: OtpResponse, loginRequest: String, isForNewUser: Boolean)
        fun onLoginSuccess(response: LoginResponse)
        fun showUsernameError()
        fun showPasswordError()
        fun showInvalidCredentials()
        fun showNetworkError()
        fun hideKeyboard2()
        fun showTermsScreen()

        fun showSignupScreen()
        fun onFirstLoginShowDialog()

        /**
         * The login action takes no arguments, so the presenter reads the entered credentials from
         * these properties.
         */
        val phoneNumber: String
        val password: String
        fun showPasswordField()
    }
}
