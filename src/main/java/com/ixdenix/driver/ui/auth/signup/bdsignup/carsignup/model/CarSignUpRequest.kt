/*
 * Mutable body of the car sign-up request, serialized by Gson under the snake_case keys given in
 * each SerializedName. The presenter fills it through the setters and hands it to the sign-up
 * call. Nullable fields left null are left out of the JSON under Gson's default settings, so only
 * values actually set are sent.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.model

import com.google.gson.annotations.SerializedName

class CarSignUpRequest {

    @SerializedName("name")
    private var mName: String? = null

    @SerializedName("number")
    private var mNumber: String? = null

    @SerializedName("address")
    private var mAddress: String? = null

    /**
     * Unlike the other fields it has no m prefix; only the SerializedName key decides the JSON
     * name.
     */
    @SerializedName("driver_type")
    private var driverType: Int? = null

    @SerializedName("nid")
    private var mNid: String? = null

    @SerializedName("doc_type")
    private var mDocType: String? = null

    @SerializedName("car_company")
    private var mCarCompany: String? = null

    @SerializedName("car_models")
    private var mCarModels: String? = null

    @SerializedName("year")
    private var mYear: String? = null

    @SerializedName("driving_license")
    private var mDrivingLicense: String? = null

    /**
     * Holds the plate string the presenter builds from district, category and number, not raw user
     * input.
     */
    @SerializedName("registration")
    private var mRegistration: String? = null

    @SerializedName("referral_code")
    private var mReferralCode: String? = null

    @SerializedName("city_id")
    private var mCityId: Int? = null

    @SerializedName("gender")
    private var mGender: String? = null

    @SerializedName("date_of_birth")
    private var mDob: String? = null

    /**
     * A non-null Int, so it is always written, as 0 unless setCountryId is called.
     */
    @SerializedName("country_id")
    private var mCountryId = 0

    fun setName(name: String?) {
        mName = name
    }

    fun setNumber(number: String?) {
        mNumber = number
    }

    fun setAddress(address: String?) {
        mAddress = address
    }

    fun setDriverType(driverType: Int?) {
        this.driverType = driverType
    }

    fun setNid(nid: String?) {
        mNid = nid
    }

    fun setDocType(docType: String?) {
        mDocType = docType
    }

    fun setCarCompany(carCompany: String?) {
        mCarCompany = carCompany
    }

    fun setCarModels(carModels: String?) {
        mCarModels = carModels
    }

    fun setYear(year: String?) {
        mYear = year
    }

    fun setDrivingLicense(drivingLicense: String?) {
        mDrivingLicense = drivingLicense
    }

    fun setRegistration(registration: String?) {
        mRegistration = registration
    }

    fun setReferralCode(referralCode: String?) {
        mReferralCode = referralCode
    }

    fun setCityId(cityId: Int?) {
        mCityId = cityId
    }

    fun setGender(gender: String?) {
        mGender = gender
    }

    fun setDateOfBirth(dob: String?) {
        mDob = dob
    }

    fun setCountryId(countryId: Int) {
        mCountryId = countryId
    }
}
