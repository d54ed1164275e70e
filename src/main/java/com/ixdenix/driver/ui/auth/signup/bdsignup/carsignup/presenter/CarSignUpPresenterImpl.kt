/*
 * Carries the car sign-up screen's network work: three lookup calls that fill the manufacturer,
 * model and year pickers, and a submit call that validates the form and posts it. submitSignUp
 * first copies every argument into the presenter's fields. validateInputs then reads those fields
 * in a fixed order, and sendSignUpRequest reads them again to build a CarSignUpRequest. Each
 * network call is added to the inherited disposables, and its callbacks reach the view only
 * through a null-safe lookup, so a result that arrives after the view has detached is dropped.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.presenter

import android.text.TextUtils
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.SignUpResponse
import com.ixdenix.driver.domain.entity.carsignup.CarYear
import com.ixdenix.driver.domain.entity.carsignup.Manufacturer
import com.ixdenix.driver.domain.entity.carsignup.ModelInfo
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.CarSignUpContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.model.CarSignUpRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Only authApiHelper is kept here; the other three dependencies go to BaseMvpPresenter.
 */
class CarSignUpPresenterImpl(
    mCompositeDisposable: CompositeDisposable, session: Session,
    private val authApiHelper: AuthApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<CarSignUpContract.CarSignUpVIew>(
    mCompositeDisposable,
    session,
    appEventTracker
), CarSignUpContract.CarSignUpPresenter {

    /**
     * These fields hold the form from the latest submitSignUp call and are overwritten on each
     * submit, so validation and the request always see the same values.
     */
    private var mName: String = ""
    private var mNumber: String = ""
    private var mAddress: String? = null
    private var mNId: String = ""
    private var mDocType: String? = null
    private var mCarModels: String? = null
    private var mCarManufacturer: String? = null
    private var mDrivingLicence: String? = null
    /**
     * Stays null until the inputs pass validation, and is then built from district, category and
     * plate number.
     */
    private var mRegistration: String? = null
    private var mReferralCode: String? = null
    private var mGender: String? = null
    private var mDob: String? = null
    private var mCarYear: String? = null
    private var mCarDistrict: String? = null
    private var mCarCategory: String = ""
    private var mCarPlateNumber: String = ""
    private var mAuthToken: String? = null
    private var mSelectedCityId: Int? = null
    private var mDriverType: Int? = null

    /**
     * Result goes to showManufacturers; on failure hideWheelProgress runs before handleError, so
     * the spinner clears on both paths.
     */
    override fun loadManufacturers() {
        activeView?.hideCustomDialog()
        disposables.add(authApiHelper.getCarCompany(
            object : ApiCallBack<ArrayList<Manufacturer>> {
                override fun onError(t: Throwable) {
                    getSignUpView()?.apply {
                        hideWheelProgress()
                        handleError(t)
                    }
                }

                override fun onSuccess(t: ArrayList<Manufacturer>) {
                    getSignUpView()?.apply {
                        hideWheelProgress()
                        showManufacturers(t)
                    }
                }
            }))
    }

    /**
     * Looks up model info for one manufacturer id; the view gets a single ModelInfo, not a list.
     */
    override fun loadCarModels(companyId: String) {
        activeView?.hideCustomDialog()
        disposables.add(authApiHelper.getCarModelForCompany(
            companyId,
            object : ApiCallBack<ModelInfo> {
                override fun onError(t: Throwable) {
                    getSignUpView()?.apply {
                        hideWheelProgress()
                        handleError(t)
                    }
                }

                override fun onSuccess(t: ModelInfo) {
                    getSignUpView()?.apply {
                        hideWheelProgress()
                        showModelInfo(t)
                    }
                }
            }))
    }

    /**
     * Needs both the manufacturer id and the model, so it follows the two earlier lookups.
     */
    override fun loadCarYears(companyId: String, model: String) {
        activeView?.hideCustomDialog()
        disposables.add(authApiHelper.getYearForCar(
            companyId,
            model,
            object : ApiCallBack<CarYear> {
                override fun onError(t: Throwable) {
                    getSignUpView()?.apply {
                        hideWheelProgress()
                        handleError(t)
                    }
                }

                override fun onSuccess(t: CarYear) {
                    getSignUpView()?.apply {
                        hideWheelProgress()
                        showCarYear(t)
                    }
                }
            }))
    }

    /**
     * Overwrites all stored state before validating, so a failed attempt still leaves the latest
     * input in the fields.
     */
    override fun submitSignUp(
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
    ) {
        mName = name
        mNumber = mobile
        mAddress = address
        mNId = nid
        mDocType = docType
        mCarModels = carModels
        mCarManufacturer = carManufacturer
        mCarYear = year
        mDrivingLicence = drivingLicence
        mReferralCode = referralCode
        mSelectedCityId = cityId

        mCarDistrict = carDistrict
        mCarCategory = carCategory
        mCarPlateNumber = carPlateNumber

        mGender = genderString
        mDob = dob
        // The parameter has the same name as the field, so this. is needed to assign the field
        // rather than the parameter to itself.
        this.mAuthToken = mAuthToken
        mDriverType = driverType

        if (validateInputs()) {
            // A null district becomes an empty string before formatting; category and plate number
            // have already passed their length checks here.
            mRegistration = CommonTasks.formatPlateNumber(mCarDistrict ?: "", mCarCategory, mCarPlateNumber)
            sendSignUpRequest()
        }
    }

    /**
     * Checks fields one at a time and stops at the first failure, so the user sees one message per
     * attempt. It returns true only when every check passes and the driver type is positive; a
     * null type counts as 0 and fails.
     */
    private fun validateInputs(): Boolean {
        if (mName.isEmpty()) {
            activeView?.showNameError(R.string.name_is_required)
        } else if (mDocType == "nid" && CommonTasks.isValidNumberLength(mNId).not()) {
            activeView?.showNidError(R.string.nid_is_not_valid)
        } else if (mDocType == "passport" && CommonTasks.isValidIdLength(mNId).not()) {
            activeView?.showNidError(R.string.passport_id_is_not_valid)
        } else if (TextUtils.isEmpty(mGender)) {
            activeView?.showMessageRes(R.string.sign_up_error_gender_empty)
        } else if (TextUtils.isEmpty(mDob)) {
            activeView?.showMessageRes(R.string.sign_up_error_dob_empty)
        } else if (TextUtils.isEmpty(mCarManufacturer)) {
            activeView?.showMessageRes(R.string.auth_empty_model_error_label)
        } else if (TextUtils.isEmpty(mCarModels)) {
            activeView?.showMessageRes(R.string.auth_empty_registration_error_label)
        } else if (TextUtils.isEmpty(mCarYear)) {
            activeView?.showMessageRes(R.string.error_msg_car_district_empty)
        } else if (TextUtils.isEmpty(mDrivingLicence)) {
            activeView?.showEmptyFieldError(R.string.year_is_required)
        } else if (mAuthToken.isNullOrEmpty()) {
            activeView?.showMessageRes(R.string.sign_up_error_auth_code_empty)
        } else if (mCarCategory.length < 2 || mCarCategory.length > 3) {
            activeView?.showMessageRes(R.string.error_msg_car_plate_category_invalid)
        } else if (mCarPlateNumber.length != 6) {
            activeView?.showMessageRes(R.string.error_msg_car_plate_category_invalid)
        } else if ((mDriverType ?: 0) > 0) {
            return true
        } else {
            activeView?.showMessageRes(R.string.error_msg_driver_type_not_selected_tab)
        }
        return false
    }

    /**
     * Copies the stored fields into a new request and posts it with the auth token; it runs only
     * after validateInputs returns true.
     */
    private fun sendSignUpRequest() {
        val request = CarSignUpRequest().apply {
            setName(mName)
            setNumber(mNumber)
            setAddress(mAddress)
            setDriverType(mDriverType)
            setNid(mNId)
            setDocType(mDocType)
            setCarCompany(mCarManufacturer)
            setCarModels(mCarModels)
            setYear(mCarYear)
            setDrivingLicense(mDrivingLicence)
            setRegistration(mRegistration)
            setReferralCode(mReferralCode)
            setCityId(mSelectedCityId)
            setGender(mGender)
            setDateOfBirth(mDob)
            // Country id is set to 1 on every request.
            setCountryId(1)
        }

        getSignUpView()?.apply {
            hideCustomDialog()
        }
        disposables.add(authApiHelper.doSignUp(
            mAuthToken ?: "", request,
            object : ApiCallBack<SignUpResponse> {
                override fun onError(t: Throwable) {
                    getSignUpView()?.apply {
                        hideWheelProgress()
                        // For a 422 with field errors, only the first message of the first entry
                        // the map iterates is shown; any other error goes to handleError.
                        if (t is ErrorModel && t.errorCode == 422) {
                            if (t.fieldErrors.isNotEmpty()) {
                                // show the first message of the first invalid field
                                val entry: Map.Entry<String, Array<String>> =
                                    t.fieldErrors.entries.iterator().next()
                                showErrorMessage(entry.value[0])
                            }else handleError(t)
                        }  else handleError(t)
                    }
                }

                // Clears the spinner, then tells the view the sign-up succeeded.
                override fun onSuccess(t: SignUpResponse) {
                    getSignUpView()?.apply {
                        hideWheelProgress()
                        onSignUpSuccess()
                    }
                }
            }))
    }

    /**
     * Returns the current view or null, so every callback above uses ?.apply and does nothing when
     * no view is attached.
     */
    private fun getSignUpView(): CarSignUpContract.CarSignUpVIew? {
        return activeView
    }
}
