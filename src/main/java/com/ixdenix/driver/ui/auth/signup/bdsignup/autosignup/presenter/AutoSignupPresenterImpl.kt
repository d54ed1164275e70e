/*
 * Validates the auto signup form and sends it to the server. submitSignUp reads every field from
 * the attached view once and passes a subset to validateInputs, which stops at the first failing
 * rule and reports it. It then hands all values to buildSignUpRequest and calls
 * AuthApiHelper.doSignUp with the token. The callback closes the screen on success or turns the
 * error into a view message.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.presenter

import android.text.TextUtils

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.SignUpResponse
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.AutoSignupContract.AutoSignUpPresenter
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.AutoSignupContract.AutoSignupView
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.model.AutoSignUpRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class AutoSignupPresenterImpl(mCompositeDisposable: CompositeDisposable,
                              session: Session,
                              private val authApiHelper: AuthApiHelper,
                              appEventTracker: AppEventTracker) :
    BaseMvpPresenter<AutoSignupView>(mCompositeDisposable, session, appEventTracker),
    AutoSignUpPresenter {

    /**
     * Copies the view values into a new request; the registration code, number and year are merged
     * into one value by CommonTasks.formatPlateNumber rather than sent separately.
     */
    private fun buildSignUpRequest(
        name: String,
        number: String,
        drivingLicense: String,
        nid: String,
        registrationCode: String,
        registrationNumber: String,
        registrationYear: String,
        referralCode: String,
        docType: String,
        cityId: Int?,
        gender: String?,
        dateOfBirth: String?,
        autoType: Int,
        routePermit: String,
        fitnessCertificate: String,
        taxToken: String,
        address: String?,
        driverType: Int?
    ): AutoSignUpRequest {
        val request = AutoSignUpRequest()
        request.name = name
        request.number = number
        request.docType = docType
        request.nid = nid
        request.drivingLicense = drivingLicense
        request.registration = CommonTasks.formatPlateNumber(registrationCode, registrationNumber, registrationYear)
        request.referralCode = referralCode
        request.cityId = cityId
        request.driverType = driverType
        request.gender = gender
        request.dateOfBirth = dateOfBirth
        request.autoType = autoType
        request.fitnessCertificate = fitnessCertificate
        request.taxToken = taxToken
        // Country is fixed at 1 here, whatever the view holds.
        request.countryId = 1
        request.address = address
        // Route permit is set only when autoType is 2; for any other type the field stays null
        // even if the view holds text.
        if (autoType == 2) request.routePermit = routePermit
        return request
    }

    /**
     * Runs the checks in a fixed order and returns false at the first failure after showing
     * exactly one message, so a form with several problems reports only the earliest one. Values
     * not passed in, such as number, referral code and address, are not checked.
     */
    private fun validateInputs(
        name: String,
        token: String?,
        drivingLicense: String,
        nid: String,
        registrationNumber: String,
        registrationYear: String,
        docType: String,
        gender: String?,
        dateOfBirth: String?,
        autoType: Int?,
        routePermit: String
    ): Boolean {
        // The OTP token is checked first, so a missing token hides every other error.
        if (token.isNullOrEmpty()) {
            activeView?.showMessageRes(R.string.plean_give_otp)
            return false
        }
        if (name.isEmpty()) {
            activeView?.showNameError(R.string.name_error)
            return false
        }

        // The ID length rule depends on docType: "nid" uses isValidNumberLength, "passport" uses
        // isValidIdLength, and any other docType skips the ID check entirely.
        if (docType == "nid") {
            val isValidNid = CommonTasks.isValidNumberLength(nid)
            if (!isValidNid) {
                activeView?.showNidError(R.string.emirates_nid_error)
                return false
            }
        } else if (docType == "passport") {
            val isValidNid = CommonTasks.isValidIdLength(nid)
            if (!isValidNid) {
                activeView?.showNidError(R.string.passport_id_error)
                return false
            }
        }

        if (gender.isNullOrEmpty()) {
            activeView?.showMessageRes(R.string.gender_error)
            return false
        }

        if (dateOfBirth.isNullOrEmpty()) {
            activeView?.showMessageRes(R.string.date_of_birth_error)
            return false
        }

        if (registrationNumber.isEmpty()) {
            activeView?.showMessageRes(R.string.plate_number_error)
            return false
        }
        if (drivingLicense.isEmpty()) {
            activeView?.showDrivingLicenseError(R.string.driving_license_error)
            return false
        }

        // The year string must be at least six characters long; a shorter value reuses the plate
        // number error message.
        if (registrationYear.length < 6) {
            activeView?.showMessageRes(R.string.plate_number_error)
            return false
        }

        // For autoType 2 an empty routePermit fails; other types accept it empty, which matches
        // buildSignUpRequest sending it only for type 2.
        if (autoType == 2 && TextUtils.isEmpty(routePermit)) {
            activeView?.showRoutePermitError(R.string.route_permit_missing)
            return false
        }
        return true
    }

    override fun submitSignUp() {
        // Without an attached view, nothing is read or sent.
        val view = activeView ?: return

        // Every value is read from the view once here, so edits made after this point do not
        // change this submission.
        val token = view.token
        val nid = view.nid
        val drivingLicense = view.drivingLicense
        val registrationNumber = view.registrationNumber
        val registrationCode = view.registrationCode
        val referralCode = view.referralCode
        val registrationYear = view.registrationYear
        val name = view.name
        val number = view.number
        val docType = view.docType
        val cityId = view.cityId
        val gender = view.gender
        val dateOfBirth = view.dateOfBirth
        val autoType = view.autoType
        val routePermit = view.routePermit
        val taxToken = view.taxToken
        val fitnessCertificate = view.fitnessCertificate
        val address = view.address
        val driverType = view.driverType

        val isValid = validateInputs(name, token, drivingLicense, nid, registrationNumber, registrationYear, docType, gender, dateOfBirth, autoType, routePermit)
        if (!isValid) return

        val request = buildSignUpRequest(
            name,
            number,
            drivingLicense,
            nid,
            registrationCode,
            registrationNumber,
            registrationYear,
            referralCode,
            docType,
            cityId,
            gender,
            dateOfBirth,
            autoType,
            routePermit,
            fitnessCertificate,
            taxToken,
            address,
            driverType
        )

        activeView?.hideCustomDialog()

        // The empty-string fallback is not reached in practice, because validateInputs has already
        // rejected a null or empty token.
        val disposable = authApiHelper.doSignUp(
            token ?: "",
            request,
            object : ApiCallBack<SignUpResponse> {
                override fun onSuccess(signUpResponse: SignUpResponse) {
                    // If the view detached before the response arrived, the result is dropped
                    // without touching the UI.
                    val view = activeView ?: return
                    view.hideWheelProgress()
                    view.finishScreen()
                }

                override fun onError(t: Throwable) {
                    val view = activeView ?: return
                    view.hideWheelProgress()
                    // A 422 error with field errors shows the first text of the first map entry;
                    // for example, fieldErrors {nid=["taken", "invalid"]} produces
                    // showServerError("taken"). Every other error goes to the base presenter's
                    // handleError.
                    if (t is ErrorModel && t.errorCode == 422 && t.fieldErrors.isNotEmpty()) {

                        val errorMap = t.fieldErrors
                        val errorParam: Array<String>? = errorMap.iterator().next().value
                        val serverError: String? = errorParam?.get(0)
                        view.showServerError(serverError!!)

                        return
                    }
                    handleError(t)
                }
            }
        )

        // The subscription is kept in the base presenter's disposables so that it is tracked with
        // the presenter's other work.
        disposables.add(disposable)

    }

}
