/*
 * Car signup entry that exposes only its list of years; company, id and models are parsed but kept
 * private.
 */
package com.ixdenix.driver.domain.entity.carsignup

import com.google.gson.annotations.SerializedName

class CarYear {
    @SerializedName("company") private val company: String? = null
    @SerializedName("id") private val id: String? = null
    @SerializedName("models") private val models: String? = null
    @SerializedName("year") val year: List<String>? = null
}
