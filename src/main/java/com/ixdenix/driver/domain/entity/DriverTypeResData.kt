/*
 * Wraps a server payload that pairs an optional list of city ids with the list of DriverTypeRes
 * entries.
 */
package com.ixdenix.driver.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverTypeResData(
    @SerializedName("city") val cities: ArrayList<Int>?,
    @SerializedName("driver_type_res") val driverTypeRemoteResData: ArrayList<DriverTypeRes>
) : Parcelable {

    /**
     * Labels the cities list with its JSON key, "city".
     */
    override fun toString(): String {
        return "DriverTypeResData(city=$cities, driverTypeRemoteResData=$driverTypeRemoteResData)"
    }
}
