/*
 * Sets the MVP contract for bike driver signup. The view hands raw form values to the presenter
 * through nullable getters and shows the messages the presenter picks. The presenter's
 * submitSignUp pulls those values, checks them, and sends the request.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface BikeSignUpContract {

    interface BikeSignUpPresenter : MvpPresenter<BikeSignUpView>{
        fun submitSignUp()
    }

    interface BikeSignUpView : MvpView{
        fun getVerificationToken(): String?
        fun getNid(): String?
        fun getRegistrationYear(): String?
        fun getName(): String?
        fun getNumber(): String?
        fun getDocType(): String?
        fun getCityId(): Int?
        fun getDrivingLicense(): String?
        fun getGender() : String?
        fun getReferralCode(): String?
        fun getDateOfBirth() : String?
        fun getRegistrationCode(): String?
        fun getRegistrationSerial(): String?
        fun showDocumentTypeMissing()
        /**
         * messageId is a string resource id chosen by the presenter for the failing field.
         */
        fun showInvalidDocument(messageId: Int)
        fun showRequiredField(messageId: Int)
        fun navigateToNextStep()
        fun showErrorMessage(message: String)
        fun getDriverType() : Int?
    }


}
