/*
 * City entry within country settings, with a nullable id and status flag.
 */
package com.ixdenix.driver.domain.entity.vanilla

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class City : Serializable {

    @field:SerializedName("city_id")
    val cityId: Long? = null

    @field:SerializedName("status")
    val status: Boolean? = null

}
