/*
 * Holds the signup body sent to the server, with each property mapped by Gson's SerializedName to
 * a snake_case JSON key; the presenter fills it field by field.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.model

import com.google.gson.annotations.SerializedName

class AutoSignUpRequest {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("doc_type")
    var docType: String? = null

    @SerializedName("nid")
    var nid: String? = null

    @SerializedName("driving_license")
    var drivingLicense: String? = null

    /**
     * Holds one combined plate value built from code, number and year, not three separate fields.
     */
    @SerializedName("registration")
    var registration: String? = null

    @SerializedName("referral_code")
    var referralCode: String? = null

    @SerializedName("city_id")
    var cityId: Int? = null

    @SerializedName("driver_type")
    var driverType: Int? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null

    /**
     * Not nullable, so it is always serialized; it stays 0 until the presenter copies the view's
     * autoType.
     */
    @SerializedName("auto_type")
    var autoType: Int = 0

    @SerializedName("fitness_certificate")
    var fitnessCertificate: String? = null

    @SerializedName("tax_token")
    var taxToken: String? = null

    @SerializedName("country_id")
    var countryId: Int = 0

    @SerializedName("address")
    var address: String? = null

    @SerializedName("route_permit")
    var routePermit: String? = null
}
