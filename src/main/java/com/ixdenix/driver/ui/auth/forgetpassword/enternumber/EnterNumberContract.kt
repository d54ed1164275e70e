/*
 * Pairs the presenter and view of the phone-number step: sendOtp reads the view's number, and the
 * view then gets one error callback or onOtpSent with the response and number.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.enternumber

import com.ixdenix.driver.ui.auth.forgetpassword.model.OtpResponse
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface EnterNumberContract {
    interface EnterNumberPresenter : MvpPresenter<EnterNumberView> {
        fun sendOtp()
    }

    interface EnterNumberView : MvpView {
        val number: String

        fun showInvalidNumberError()

        fun showEmptyNumberError()

        fun showAccountNotFound()

        fun onOtpSent(otpResponse: OtpResponse, phoneNumber: String)
    }
}
