/*
 * Holds one stop of a ride, read from snake_case JSON keys via Gson and Parcelable for passing
 * between Android components; isReached is its only mutable field.
 */
package com.ixdenix.driver.domain.entity.ride

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideStoppage(
    @SerializedName("address")
    val address: String,
    @SerializedName("is_edited")
    val isEdited: Boolean,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("is_reached")
    var isReached: Boolean,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("short_address")
    val shortAddress: String?
) : Parcelable
