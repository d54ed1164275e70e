/*
 * Runs bike driver signup. submitSignUp reads every form value from the attached view, checks them
 * in a fixed order, builds a BikeSignUpRequest and posts it with the verification token through
 * AuthApiHelper. validateInput reports at most one problem per call, the first rule that fails,
 * and the request is sent only on a true result. On success the view moves to the next step. A 422
 * with field errors shows one server message, and other failures go to handleError. Both callbacks
 * do nothing if no view is attached when the result arrives.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.SignUpResponse
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.BikeSignUpContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.model.BikeSignUpRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BikeSignUpPresenterImpl(
        mCompositeDisposable: CompositeDisposable, session: Session,
        private val authApiHelper: AuthApiHelper,
        appEventTracker: AppEventTracker
) : BaseMvpPresenter<BikeSignUpContract.BikeSignUpView>(mCompositeDisposable,session,appEventTracker),
        BikeSignUpContract.BikeSignUpPresenter {

    /**
     * Returns true only when the token is present and the when block reaches the registration
     * branch with a two-character serial and a code of at least six characters. Any other outcome
     * shows one message and returns false.
     */
    private fun validateInput(name: String,
                      verificationToken: String?,
                      nid: String,
                      digits: String?,
                      registrationCode: String,
                      docType: String?,
                      gender: String?,
                      birthDate: String?,
                      drivingLicense : String?
    ): Boolean {
        var validInput = false

        // A missing token is checked before any other field and stops validation at once.
        if (verificationToken == null || verificationToken.isEmpty()) {

            activeView?.showMessageRes(R.string.sign_up_404_verification_token)

            return false
        }

        when {
            // Branches are tried from top to bottom and only the first match runs, so an empty
            // name and an empty gender together show just the name message.
            name.isEmpty() -> activeView?.showRequiredField(R.string.signup_driver_name_missing)
            drivingLicense.isNullOrEmpty() -> activeView?.showDocumentTypeMissing()
            // The ID length is checked only when docType is nid or passport; any other docType
            // goes straight on to gender.
            docType ==  "nid" && !CommonTasks.isValidNumberLength(nid)-> activeView?.showInvalidDocument(R.string.sign_up_invalid_nid)
            docType ==  "passport" && !CommonTasks.isValidIdLength(nid)-> activeView?.showInvalidDocument(R.string.sign_up_invalid_passport)
            gender.isNullOrEmpty() -> activeView?.showMessageRes(R.string.signup_driver_gender_missing)
            birthDate.isNullOrEmpty() -> activeView?.showMessageRes(R.string.signup_driver_birthdate_missing)
            // Example: digits "12" with a six-character code sets validInput. Digits "1" or null
            // fall to else and show invalid_registration_code.
            digits != null && digits.length == 2 -> if (registrationCode.length >= 6) {
                validInput = true
            } else {
                activeView?.showMessageRes(R.string.invalid_registration_code)
            }
            else -> activeView?.showMessageRes(R.string.invalid_registration_code)
        }
        return validInput
    }

    private fun buildRequest(name: String?,
                             number: String?,
                             drivingLicense : String,
                             nid: String,
                             registrationCode: String,
                             digits: String?,
                             registrationCodeSuffix: String?,
                             referralCode: String,
                             docType: String?,
                             cityId: Int?,
                             gender: String?,
                             birthDate: String?,
                             driverType : Int?): BikeSignUpRequest {
        val request = BikeSignUpRequest()
        request.name = name
        request.number = number
        request.nid = nid
        request.drivingLicense = drivingLicense
        // A null serial or suffix becomes an empty string, so formatPlateNumber always gets three
        // non-null parts.
        request.registration = CommonTasks.formatPlateNumber(registrationCode, digits ?: "", registrationCodeSuffix ?: "")
        request.referralCode = referralCode

        request.docType = docType
        request.cityId = cityId
        request.driverType = driverType
        request.gender = gender
        request.dateOfBirth = birthDate
        request.countryId = 1
        return request
    }

    override fun submitSignUp() {

        val verificationToken = activeView?.getVerificationToken()
        val nid = activeView?.getNid()
        val drivingLicense = activeView?.getDrivingLicense()
        val digits = activeView?.getRegistrationSerial()
        val registrationCode = activeView?.getRegistrationCode()
        val referralCode = activeView?.getReferralCode()
        val registrationCodeSuffix = activeView?.getRegistrationYear()
        val name = activeView?.getName()
        val number = activeView?.getNumber()
        val docType = activeView?.getDocType()
        val cityId = activeView?.getCityId()
        val gender = activeView?.getGender()
        val birthDate = activeView?.getDateOfBirth()
        val driverType = activeView?.getDriverType()

        // Null strings from the view become empty before validation, so a missing name or NID
        // fails the same checks as a blank one.
        if (!validateInput(name?:"", verificationToken, nid?:"", digits, registrationCodeSuffix
                        ?:"", docType, gender, birthDate,drivingLicense)){
            return
        }

        val signUpRequest = buildRequest(name?:"", number, drivingLicense?:"", nid
                ?:"", registrationCode?:"", digits, registrationCodeSuffix,
                referralCode?:"", docType,  cityId, gender, birthDate, driverType)

        activeView?.hideCustomDialog()

        // The token is passed as its own argument next to the request. The returned Disposable is
        // kept in disposables with the presenter's other subscriptions.
        disposables.add(authApiHelper.doSignUp(verificationToken?:"", signUpRequest, object : ApiCallBack<SignUpResponse> {
                    override fun onSuccess(signUpResponse: SignUpResponse) {
                        // The view may have detached while the request was in flight; in that case
                        // the result is dropped.
                        val view = activeView ?: return
                        view.hideWheelProgress()
                        view.navigateToNextStep()
                    }

                    override fun onError(t: Throwable) {
                        val view = activeView ?: return
                        view.hideWheelProgress()

                        // Validation errors: show the first message of the first failing field
                        if (t is ErrorModel && t.errorCode == 422 && !t.fieldErrors.isEmpty()) {
                            val errorMap = t.fieldErrors
                            // Takes the first entry in the map's iteration order and that entry's
                            // first message; no other field errors are shown.
                            val errorMessageArray = errorMap.entries.iterator().next().value
                            val errorMessage = errorMessageArray[0]
                            view.showErrorMessage(errorMessage)
                        } else
                            handleError(t)
                    }
                }))
    }


}
