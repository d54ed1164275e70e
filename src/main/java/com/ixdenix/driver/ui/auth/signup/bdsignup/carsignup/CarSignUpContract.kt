/*
 * Declares the two sides of the car sign-up screen: what the presenter can be asked to do, and
 * what the view must show in return. Each load call should end in one matching show call on the
 * view, and a submit call in an error message or onSignUpSuccess. Every error method takes a
 * string resource id, except showErrorMessage, which takes server text.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup

import androidx.annotation.StringRes
import com.ixdenix.driver.domain.entity.carsignup.CarYear
import com.ixdenix.driver.domain.entity.carsignup.Manufacturer
import com.ixdenix.driver.domain.entity.carsignup.ModelInfo
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface CarSignUpContract {

    interface CarSignUpVIew : MvpView {

        fun showManufacturers(manufacturers: ArrayList<Manufacturer>)

        /**
         * Receives a nullable year result for the chosen manufacturer and model.
         */
        fun showCarYear(carYear: CarYear?)

        fun showModelInfo(modelInfo: ModelInfo)

        fun showEmptyFieldError(@StringRes message: Int)

        fun showNameError(@StringRes message: Int)

        fun showNidError(@StringRes message: Int)

        fun showErrorMessage(message: String)

        fun onSignUpSuccess()

    }

    interface CarSignUpPresenter : MvpPresenter<CarSignUpVIew> {

        fun loadManufacturers()

        fun loadCarModels(companyId: String)

        fun loadCarYears(companyId: String, model: String)

        /**
         * Takes the whole form in one call; the presenter validates and sends it as one request.
         */
        fun submitSignUp(
            name: String,
            mobile: String,
            address: String?,
            nid: String,
            docType: String?,
            carModels: String?,
            carManufacturer: String?,
            year: String?,
            drivingLicence: String?,
            referralCode: String?,
            cityId: Int?,
            carDistrict: String?,
            carCategory: String,
            carPlateNumber: String,
            genderString: String?,
            dob: String?,
            mAuthToken: String?,
            driverType: Int?
        )
    }
}
