/*
 * Rider details mapped from JSON keys by Gson; unlike RideOffer and Stoppage, it is not
 * Serializable.
 */
package com.ixdenix.driver.domain.entity.rideoffer.active

import com.google.gson.annotations.SerializedName

data class Rider constructor(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("profile_pic") val profilePic: String,
    @SerializedName("rating") val rating: Double
)
