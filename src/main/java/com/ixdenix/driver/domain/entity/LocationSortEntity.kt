/*
 * Gson-mapped location record. Only the coordinates have getters, and they are returned as
 * strings, so callers must parse them and handle null themselves.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

open class LocationSortEntity {
    @SerializedName("address")
    private var address: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("number")
    private var number: String? = null

    @SerializedName("lat")
    private var lat: String? = null

    @SerializedName("lon")
    private var lon: String? = null

    fun getLat(): String? {
        return lat
    }

    fun getLon(): String? {
        return lon
    }

}
