package com.ixdenix.driver.utility.directionhelper

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * A step's polyline as the JSON key "points" holds it, encoded; points gives it decoded.
 */
data class RoutePolyline(
    @SerializedName("points") val encodedPoints: String? = null
) {
    val points: List<LatLng>
        get() = encodedPoints?.let { DirectionConverter.decodePolyline(it) } ?: emptyList()
}
