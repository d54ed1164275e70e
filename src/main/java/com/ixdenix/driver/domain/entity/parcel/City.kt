/*
 * Pairs a city id with its name, both null when absent.
 */
package com.ixdenix.driver.domain.entity.parcel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class City(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("name") var name: String? = null
) : Serializable
