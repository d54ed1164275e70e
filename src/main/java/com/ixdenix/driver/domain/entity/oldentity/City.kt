/*
 * Serializable Gson model of a city; its code is private, reachable only by reflection.
 */
package com.ixdenix.driver.domain.entity.oldentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class City : Serializable {
    @SerializedName("name") val name: String? = null
    @SerializedName("code") private val code: String? = null
}
