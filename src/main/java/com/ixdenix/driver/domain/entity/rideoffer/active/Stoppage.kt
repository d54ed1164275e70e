/*
 * One intermediate stop of an offer; buildRideDestinations copies its coordinates and addresses,
 * and shortAddress may be null.
 */
package com.ixdenix.driver.domain.entity.rideoffer.active

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Stoppage constructor(
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("short_address") val shortAddress: String?)
    : Serializable
