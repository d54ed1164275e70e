/*
 * Defines the MVP pair for auto signup: the view exposes each form value as a read-only property
 * that the presenter reads once on submit, plus callbacks for closing the screen and showing
 * errors, while the presenter offers only submitSignUp.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface AutoSignupContract {
    interface AutoSignupView : MvpView {
        /**
         * Nullable; the presenter rejects a null or empty token before any other check and shows
         * the OTP prompt instead.
         */
        val token: String?
        val name: String
        val drivingLicense: String
        val nid: String
        val registrationNumber: String
        val registrationCode: String
        val registrationYear: String
        val referralCode: String
        val number: String
        val docType: String
        val cityId: Int?
        val gender: String?
        val dateOfBirth: String?
        val autoType: Int
        val address: String?
        val fitnessCertificate: String
        val taxToken: String
        /**
         * Required and sent only when autoType is 2.
         */
        val routePermit: String
        val driverType: Int?

        fun finishScreen()

        /**
         * Takes the server's message text, while the show...Error methods below take Android
         * string resource IDs.
         */
        fun showServerError(error: String)

        fun showNidError(errorRes: Int)
        fun showNameError(errorRes: Int)
        fun showDrivingLicenseError(errorRes: Int)
        fun showRoutePermitError(errorRes: Int)
    }

    interface AutoSignUpPresenter : MvpPresenter<AutoSignupView> {

        fun submitSignUp()
    }
}
