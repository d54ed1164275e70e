/*
 * Turns the bicycle sign-up form into a network request. submit() copies the view's values into a
 * BiCycleSignUpRequest and validates them in a fixed order that stops at the first failure; only
 * then does it post to the endpoint the view supplies. The result comes back through ApiCallBack:
 * success moves the view on, a 422 with field errors shows the first server message, and other
 * failures go to the base presenter's handleError. The view is always reached through activeView,
 * so nothing visible happens while no view is attached.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.SignUpResponse
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.BicycleSignupContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.model.BiCycleSignUpRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class BicycleSignUpPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val authApiHelper: AuthApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<BicycleSignupContract.BicycleSignUpView>(mCompositeDisposable, session, appEventTracker),
    BicycleSignupContract.BicycleSignUpPresenter {

    override fun submit() {

        //================ Collecting Data ===============================================================

        val request = BiCycleSignUpRequest()
        // If no view is attached, the request keeps its defaults and endpoint stays null.
        // Validation then fails at its first check and nothing is sent.
        activeView?.run {
            request.cityId = cityId
            request.docType = docType
            request.nid = nid
            request.driverType = driverType
            request.referralCode = referralCode
            request.name = name
            request.number = number
            request.referenceNid = referenceNid
            request.gender = gender
            request.dateOfBirth = dateOfBirth
            // Fixed here rather than taken from the view.
            request.countryId = 1
            request.referenceContact = referenceContact
            request.referenceRelationship = referenceRelationship
            request.wantToTakeFood = isWantToTakeFood
            request.wantToTakeParcel = isWantToTakeParcel
        }
        val endpoint = activeView?.endpoint

        // validateRequest returns true only for a non-empty endpoint, so the let below runs
        // whenever validation passes.
        if (validateRequest(endpoint, request))
            endpoint?.let {
                submitRequest(it, request)
            }
    }


    private fun submitRequest(endpoint: String, request: BiCycleSignUpRequest) {

        activeView?.run {
            // The dialog is hidden before the request starts, and the progress wheel is hidden
            // again in both callbacks.
            hideCustomDialog()
        }
        // The callbacks reach the screen through activeView, so a result that arrives after detach
        // updates nothing.
        val disposable = authApiHelper.doSignUp(
            endpoint, request,
            object : ApiCallBack<SignUpResponse> {
                override fun onSuccess(response: SignUpResponse) {
                    activeView?.run {
                        hideWheelProgress()
                        navigateToNext()
                    }
                }

                override fun onError(throwable: Throwable) {
                    activeView?.run {
                        hideWheelProgress()
                        if (throwable is ErrorModel) {

                            // On a 422 with field errors, only the first message of the first
                            // entry is shown; an entry holding two messages shows only the first.
                            // The return then skips the generic handler.
                            if (throwable.errorCode == 422) {
                                if (throwable.fieldErrors.isNotEmpty()) {
                                    val fistInvalidData: String =
                                        throwable.fieldErrors.entries.iterator().next().value[0]
                                    showErrorMessage(fistInvalidData)
                                    return
                                }
                            }
                        }

                        // Failures that are not ErrorModel, other error codes, and a 422 without
                        // field errors all end here.
                        handleError(throwable)
                    }
                }
            })

        // Added to the presenter's disposables so the call's subscription is tracked with the
        // presenter's other work.
        disposables.add(disposable)
    }

    /**
     * Each check shows one message and returns false, so the user sees only the earliest failing
     * field. The order of the checks decides which error wins.
     */
    private fun validateRequest(
        endpoint: String?,
        request: BiCycleSignUpRequest
    ): Boolean {

        //............# view dependency.............
        val view = activeView

        //............# ENDPOINT........................
        if (endpoint.isNullOrEmpty()) {
            view?.showMessageRes(R.string.no_user_doc_type_found)
            return false
        }

        if (request.name.isNullOrEmpty()) {
            view?.showNameError(R.string.required_name)
            return false
        }

        // Both document types check request.nid. A doc type that is neither string, including
        // null, skips the document-number check entirely.
        if (request.docType == "nid") {
            if (!CommonTasks.isValidNumberLength(request.nid)) {
                view?.showNidError(R.string.nid_length_error)
                return false
            }

        } else if (request.docType == "passport") {
            if (!CommonTasks.isValidIdLength(request.nid)) {
                view?.showPassportError(R.string.passport_length_error)
                return false
            }
        }

        if (request.gender.isNullOrEmpty()) {
            view?.showRequiredFieldError(R.string.required_gender)
            return false
        }

        if (request.dateOfBirth.isNullOrEmpty()) {
            view?.showRequiredFieldError(R.string.required_date_of_birth)
            return false
        }

        //............# Checking Reference Contact....................
        if (!CommonTasks.isBdMobileNumber(request.referenceContact)) {
            view?.showContactError(R.string.invalid_contact_number)
            return false
        }

        if (request.referenceRelationship.isNullOrEmpty()) {
            view?.showMessageRes(R.string.required_relationship)
            return false
        }

        if (!CommonTasks.isValidNumberLength(request.referenceNid)) {
            view?.showReferenceNidError(R.string.reference_nid_length_error)
            return false
        }

        return true
    }
}
