/*
 * Parsed directions response that holds a status string and routes, with the route points
 * flattened into one LatLng list.
 */
package com.ixdenix.driver.utility.directionhelper

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Direction(
    @SerializedName("routes") val routeList: List<Route>,
    @SerializedName("status") val status: String?
) {

    /**
     * Reads only the first route and appends each leg's points in order, so an empty route list
     * throws.
     */
    fun getSteps(): ArrayList<LatLng> {
        val list = ArrayList<LatLng>()
        routeList[0].legs.forEach {
            list.addAll(it.getPoints())
        }
        return list
    }

    fun isOk(): Boolean {
        return "OK" == status
    }


    companion object {

    }
}
