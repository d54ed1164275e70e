/*
 * Request body for bike signup, serialized by Gson under the snake_case keys given in each
 * SerializedName. Every field is nullable and starts null. The presenter fills them, joins the
 * plate parts into registration and sets countryId to 1.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.model

import com.google.gson.annotations.SerializedName

class BikeSignUpRequest {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("nid")
    var nid: String? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("driver_type")
    var driverType: Int? = null

    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null

    @SerializedName("driving_license")
    var drivingLicense: String? = null

    @SerializedName("registration")
    var registration: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("doc_type")
    var docType: String? = null

    @SerializedName("referral_code")
    var referralCode: String? = null

    @SerializedName("city_id")
    var cityId: Int? = null

    @SerializedName("country_id")
    var countryId: Int? = null

}
