/*
 * Gson-mapped zone shape: an outer coordinate ring plus nested hole rings.
 */
package com.ixdenix.driver.domain.entity.hotzone

import com.google.gson.annotations.SerializedName

class Polygon(
        @SerializedName("geofence")
        val geofence: List<List<Double>>?,
        @SerializedName("holes")
        val holes: List<List<List<Double>>>?
)
