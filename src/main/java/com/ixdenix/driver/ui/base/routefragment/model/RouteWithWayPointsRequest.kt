/*
 * Request body for a route with intermediate stops, in which Gson writes each field under its
 * SerializedName key and coordinates are the degree values copied from LatLng.
 */
package com.ixdenix.driver.ui.base.routefragment.model

import com.google.gson.annotations.SerializedName

data class RouteWithWayPointsRequest(
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("country_id")
    val countryId: Int,
    @SerializedName("starting_latitude")
    val startingLatitude: Double,
    @SerializedName("starting_longitude")
    val startingLongitude: Double,
    @SerializedName("ending_latitude")
    val endingLatitude: Double,
    @SerializedName("ending_longitude")
    val endingLongitude: Double,
    @SerializedName("ride_type")
    val rideType: Int,
    @SerializedName("stoppage")
    val stoppage: List<Stoppage>?
)
