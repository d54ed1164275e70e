/*
 * Wraps the server's timestamp value, exposed read-only and defaulting to 0.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

data class ServerTimeResponse(
    @SerializedName("timestamp")
    private var timestampInSeconds: Long = 0L
){

    val timestamp: Long get() {
        return timestampInSeconds
    }
}
