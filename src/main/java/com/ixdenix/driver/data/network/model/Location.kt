/*
 * Holds a nullable latitude and longitude read from lat and lon.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class Location {
    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("lon")
    var lon: Double? = null
}
