/*
 * Gson model of the payload object whose vehicles array becomes a nullable list.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle

import com.google.gson.annotations.SerializedName

data class VehicleData(
    @SerializedName("vehicles")
    val vehicleInfoList: ArrayList<VehicleInfo>?
)
