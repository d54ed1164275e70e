/*
 * Holds a city name that Gson reads from "name", which may be null.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class City : Serializable {

    @SerializedName("name")
    private var name: String? = null

    fun getName(): String? = name

}
