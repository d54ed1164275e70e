/*
 * One parsed step: start and end coordinates plus a polyline, which may be null.
 */
package com.ixdenix.driver.utility.directionhelper

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("start_location") val startLocation: Coordination,
    @SerializedName("polyline") val polyline: RoutePolyline?,
    @SerializedName("end_location") val endLocation: Coordination
)
