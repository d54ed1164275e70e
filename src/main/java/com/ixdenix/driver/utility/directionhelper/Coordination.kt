/*
 * Latitude/longitude pair parsed from the JSON keys lat and lng, each defaulting to 0.0, with
 * conversion to LatLng.
 */
package com.ixdenix.driver.utility.directionhelper

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Coordination(
    @SerializedName("lat") val latitude: Double = 0.0,
    @SerializedName("lng") val longitude: Double = 0.0
) {
    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}
