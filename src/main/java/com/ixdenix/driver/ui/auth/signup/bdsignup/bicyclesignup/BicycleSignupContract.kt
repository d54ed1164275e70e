/*
 * Defines the two sides of the bicycle sign-up screen. The view exposes the entered form values as
 * read-only properties, along with error and navigation callbacks. The presenter's single submit()
 * reads those values, validates them and reports back through the callbacks.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface BicycleSignupContract {

    interface BicycleSignUpView : MvpView {

        fun showErrorMessage(errorMessage: String)

        fun showRequiredFieldError(messageId: Int)

        fun showReferenceNidError(messageId: Int)

        fun showContactError(messageId: Int)

        fun showNidError(messageId: Int)

        fun showPassportError(messageId: Int)

        fun showNameError(messageId: Int)

        fun navigateToNext()

        /**
         * The presenter reads these on each submit. Null values are allowed here and are rejected,
         * where required, by the presenter's validation.
         */
        val endpoint: String?
        val docType: String?
        val nid: String?
        val name: String?
        val number: String?
        val gender: String?
        val dateOfBirth: String?
        val referenceNid: String?
        val referenceContact: String?
        val cityId: Int?
        val driverType: Int?
        val referenceRelationship: String?
        val referralCode: String?
        val isWantToTakeFood: Boolean
        val isWantToTakeParcel: Boolean
    }

    interface BicycleSignUpPresenter : MvpPresenter<BicycleSignUpView> {

        fun submit()
    }
}
