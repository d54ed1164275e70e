/*
 * Gson wrapper for the city list read from the data key; the list may be null.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.city

import com.google.gson.annotations.SerializedName

data class CityResponse(
    @SerializedName("data")
    val data: ArrayList<CityInfo>?
)
