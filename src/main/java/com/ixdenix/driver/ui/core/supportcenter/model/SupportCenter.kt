/*
 * Holds one help center as Gson parses it from JSON. Each SerializedName maps a JSON key onto a
 * property, such as city_id onto cityId, and distance arrives as text rather than a number.
 */
package com.ixdenix.driver.ui.core.supportcenter.model

import com.google.gson.annotations.SerializedName

data class SupportCenter(
    @SerializedName("address")
    val address: String,
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("distance")
    val distance: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Int
)
