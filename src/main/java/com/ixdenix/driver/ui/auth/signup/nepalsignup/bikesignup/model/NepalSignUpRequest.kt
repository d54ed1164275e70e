/*
 * Request body for the Nepal sign-up, serialized by Gson using the snake_case names given in
 * SerializedName.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.model

import com.google.gson.annotations.SerializedName

class NepalSignUpRequest {
    @SerializedName("number")
    var number: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("driving_license")
    var drivingLicense: String? = null

    @SerializedName("alternate_email")
    var alternateEmail: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("citizenship_id")
    var citizenshipId: String? = null

    @SerializedName("pan_number")
    var panNumber: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null

    @SerializedName("registration")
    var registration: String? = null

    @SerializedName("referral_code")
    var referralCode: String? = null

    /**
     * The nullable fields are left out by Gson's default settings when they are null. countryId,
     * however, is a non-null Int, so it is always sent, and it is 0 if never set.
     */
    @SerializedName("country_id")
    var countryId: Int = 0

    @SerializedName("city_id")
    var cityId: Int? = null

    @SerializedName("driver_type")
    var driverType: Int? = null
}
