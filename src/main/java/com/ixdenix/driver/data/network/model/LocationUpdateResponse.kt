/*
 * Parses a location update reply's message into a private string.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class LocationUpdateResponse {

    @SerializedName("message")
    private val message: String? = null
}
