/*
 * A saved place parsed from JSON by Gson: address text, an integer type code, a custom name,
 * coordinates and the owning user id, all declared non-null.
 */
package com.ixdenix.driver.domain.entity.saveadress

import com.google.gson.annotations.SerializedName

data class SavedAddress constructor(
    @SerializedName("address") val address: String,
    @SerializedName("address_type") val addressType: Int,
    @SerializedName("custom_name") val customName: String,
    @SerializedName("id") val id: Int,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("user_id") val userId: Int
)
