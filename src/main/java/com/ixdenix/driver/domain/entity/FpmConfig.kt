/*
 * Holds an on/off flag and a city-id list. Missing values read as disabled and as an empty list.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

data class FpmConfig(
    @SerializedName("is_enabled") private val enabled: Boolean? = null,
    @SerializedName("cities") private val _cities: ArrayList<Int>? = null
) {

    /**
     * When the field is absent, each call returns a new empty list.
     */
    val cities: List<Int>
        get() = _cities ?: arrayListOf()

    val isEnabled
        get() = enabled ?: false

    override fun toString(): String {
        return "FpmConfig(_isEnabled=$enabled, _cities=$_cities)"
    }
}
