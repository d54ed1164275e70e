/*
 * Defines the view and presenter pair for the Nepal bike sign-up screen. The view exposes the
 * form's fields as nullable getters, lets gender, driver type and city be selected by position,
 * and offers ways to show messages and hide progress. The presenter adds only start to the base
 * MvpPresenter.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface NepalBikeSignUpContract {
    interface NepalBikeSignUpView : MvpView {
        /**
         * Every getter is nullable, so callers have to handle a field that is empty or not set.
         */
        fun getName(): String?
        fun getMobileNumber(): String?
        fun getDateOfBirth(): String?
        fun getCitizenshipId(): String?
        fun getDrivingLicense(): String?
        fun getRegistrationNumber(): String?
        fun getPanNumber(): String?
        fun getEmail(): String?
        fun getAddress(): String?
        fun getReferralCode(): String?
        fun getCityId(): Int?
        fun getCountryName(): String?
        fun getGender(): String?
        fun getDriverType(): Int?
        fun selectGender(position: Int)
        fun selectDriverType(position: Int)
        fun selectCity(position: Int)
        fun showMessage(message: String)
        /**
         * Takes a resource id rather than literal text, unlike showMessage.
         */
        fun showToast(messageRes: Int)
        fun showAlertMessage(messageRes: Int)
        fun hideProgress()
    }

    interface NepalBikeSignUpPresenter : MvpPresenter<NepalBikeSignUpView> {
        fun start()
    }
}
