/*
 * Reads the sign-up form values from the attached view and checks them one at a time. If every
 * check passes, it builds a request object and sends it through the auth API helper. The call's
 * disposable is added to the inherited disposables container. Both callbacks read activeView again
 * and stop if it is null, because the view can be detached while the request is in flight. A 422
 * error with field errors shows one server message, and every other error goes to the inherited
 * handleError.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.presenter

import android.util.Patterns

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.SignUpResponse
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.NepalBikeSignUpContract
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.model.NepalSignUpRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The first three constructor arguments go only to the base presenter, and authApiHelper is kept
 * for the sign-up call.
 */
class NepalSignUpPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val authApiHelper: AuthApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<NepalBikeSignUpContract.NepalBikeSignUpView>(mCompositeDisposable, session, appEventTracker),
    NepalBikeSignUpContract.NepalBikeSignUpPresenter {

    private fun buildRequest(
        name: String,
        number: String?,
        drivingLicense: String,
        alternateEmail: String,
        address: String,
        referralCode: String?,
        cityId: Int?,
        gender: String?,
        dateOfBirth: String?,
        citizenshipId: String,
        panNumber: String?,
        registration: String?,
        driverType: Int?
    ): NepalSignUpRequest {
        // The request is filled by setting its properties one by one, so any property not set here
        // keeps whatever default the request object gives it.
        val request = NepalSignUpRequest()
        request.number = number
        request.name = name
        request.drivingLicense = drivingLicense
        request.alternateEmail = alternateEmail
        request.address = address
        request.citizenshipId = citizenshipId
        request.panNumber = panNumber
        request.gender = gender
        request.dateOfBirth = dateOfBirth
        request.registration = registration
        request.referralCode = referralCode
        // countryId is always 2 here, whatever the view returns.
        request.countryId = 2
        request.driverType = driverType
        request.cityId = cityId
        return request
    }

    /**
     * The checks run in this order and the first failure reports to the view and returns false, so
     * at most one message is shown per attempt. Nullable parameters fail on null or empty.
     * Non-null ones are only tested with isEmpty, so a value of " " passes.
     */
    private fun validateInput(
        name: String,
        mobileNumber: String?,
        drivingLicense: String,
        alternateEmail: String,
        citizenshipId: String,
        gender: String?,
        dateOfBirth: String?,
        registration: String?
    ): Boolean {
        if (mobileNumber.isNullOrEmpty()) {
            activeView?.showMessageRes(2131952865)
            return false
        }

        if (name.isEmpty()) {
            activeView?.selectCity(2131952182)
            return false
        }

        if (drivingLicense.isEmpty()) {
            activeView?.showMessageRes(2131952180)
            return false
        }

        if (citizenshipId.isEmpty()) {
            activeView?.selectGender(2131952849)
            return false
        }

        // The alternate e-mail is optional, but must be well-formed when given
        if (alternateEmail.length > 0 && !Patterns.EMAIL_ADDRESS.matcher(alternateEmail).matches()) {
            activeView?.selectDriverType(2131952853)
            return false
        }

        if (gender.isNullOrEmpty()) {
            activeView?.showMessageRes(2131952864)
            return false
        }

        if (dateOfBirth.isNullOrEmpty()) {
            activeView?.showMessageRes(2131952868)
            return false
        }

        if (registration.isNullOrEmpty()) {
            activeView?.showToast(2131952859)
            return false
        }

        return true
    }

    /**
     * Every field is read before validation, even if the submission is then rejected. With no view
     * attached, mobileNumber is null, the first check fails, its report is a no-op and nothing is
     * sent.
     */
    override fun start() {
        val mobileNumber = activeView?.getMobileNumber()
        val name = activeView?.getName()
        val countryName = activeView?.getCountryName() ?: ""
        val dateOfBirth = activeView?.getDateOfBirth()
        val address = activeView?.getAddress() ?: ""
        val licenseNumber = activeView?.getDrivingLicense() ?: ""
        val panNumber = activeView?.getPanNumber()
        val email = activeView?.getEmail()
        val birthDate = activeView?.getCitizenshipId()
        val referralCode = activeView?.getReferralCode()
        val registrationNumber = activeView?.getRegistrationNumber()
        val gender = activeView?.getGender()
        val cityId = activeView?.getCityId()

        // Arguments bind by position, so this order, not the local names, decides which check each
        // value meets.
        if (validateInput(
                name ?: "",
                mobileNumber,
                countryName,
                dateOfBirth ?: "",
                licenseNumber,
                email,
                birthDate,
                referralCode
            )
        ) {
            // The same positional rule applies here. The driver type is read from the view again
            // at this point, not from the values gathered above.
            val signUpRequest = buildRequest(
                name ?: "",
                gender,
                countryName,
                dateOfBirth ?: "",
                address,
                registrationNumber,
                cityId,
                email,
                birthDate,
                licenseNumber,
                panNumber,
                referralCode,
                activeView?.getDriverType()
            )

            activeView?.hideCustomDialog()
            // The request's disposable is added to the inherited disposables container.
            disposables.add(
                authApiHelper.doSignUp(
                    mobileNumber ?: "",
                    signUpRequest,
                    object : ApiCallBack<SignUpResponse> {
                        override fun onSuccess(signUpResponse: SignUpResponse) {
                            // A detached view means the result is dropped without touching the UI.
                            val view = activeView ?: return
                            view.hideWheelProgress()
                            view.hideProgress()
                        }

                        override fun onError(throwable: Throwable) {
                            val view = activeView ?: return
                            view.hideWheelProgress()
                            var handled = false
                            if (throwable is ErrorModel) {
                                // Validation failure: show the first message of the first field
                                if (throwable.errorCode == 422 && !throwable.fieldErrors.isEmpty()) {
                                    handled = true
                                    // The first field is whichever comes first in the map's
                                    // iteration order.
                                    view.showMessage(
                                        throwable.fieldErrors.values.iterator().next()[0]
                                    )
                                }
                            }
                            // Errors not handled above reach handleError, including ErrorModel
                            // errors with other codes and 422 errors with an empty field map.
                            if (!handled) handleError(throwable)
                        }
                    }
                )
            )
        }
    }
}
