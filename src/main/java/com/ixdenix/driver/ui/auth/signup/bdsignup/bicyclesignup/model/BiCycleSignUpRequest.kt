/*
 * Mutable body of the bicycle sign-up call; the presenter fills every field, and Gson writes each
 * one under its snake_case key. Renaming a Kotlin property leaves the JSON unchanged, while
 * editing a SerializedName value changes it.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.model

import com.google.gson.annotations.SerializedName

class BiCycleSignUpRequest {
    @SerializedName("city_id")
    var cityId: Int? = null

    @SerializedName("doc_type")
    var docType: String? = null

    @SerializedName("nid")
    var nid: String? = null

    @SerializedName("driver_type")
    var driverType: Int? = null

    @SerializedName("referral_code")
    var referralCode: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("reference_nid")
    var referenceNid: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null

    /**
     * Non-null with a default of 0, so it is always written to the JSON; the presenter overwrites
     * it with 1.
     */
    @SerializedName("country_id")
    var countryId: Int = 0

    @SerializedName("reference_contact")
    var referenceContact: String? = null

    @SerializedName("reference_relationship")
    var referenceRelationship: String? = null

    /**
     * Both service flags default to false and, being non-null Booleans, are always sent.
     */
    @SerializedName("want_to_take_food")
    var wantToTakeFood: Boolean = false

    @SerializedName("want_to_take_parcel")
    var wantToTakeParcel: Boolean = false
}
