/*
 * Country entry in the settings tree, with a nullable id, status and list of City entries.
 */
package com.ixdenix.driver.domain.entity.vanilla

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Country : Serializable {

    @field:SerializedName("country_id")
    val countryId: Long? = null

    @field:SerializedName("status")
    val status: Boolean? = null

    @field:SerializedName("city")
    val cities: List<City>? = null

}
