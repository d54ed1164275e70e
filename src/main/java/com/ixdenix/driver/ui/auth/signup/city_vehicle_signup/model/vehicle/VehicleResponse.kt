/*
 * Top-level Gson response; data holds the VehicleData object and may be null.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle

import com.google.gson.annotations.SerializedName

data class VehicleResponse(
    @SerializedName("data")
    val data: VehicleData?
)
