/*
 * Optional steps of a leg; getPoints flattens them and returns an empty list when the steps are
 * null or empty.
 */
package com.ixdenix.driver.utility.directionhelper

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Leg(
    @SerializedName("steps") val stepList: List<Step>? = null
) {
    fun getPoints(): ArrayList<LatLng> = DirectionConverter.stepsToPoints(stepList)
}
