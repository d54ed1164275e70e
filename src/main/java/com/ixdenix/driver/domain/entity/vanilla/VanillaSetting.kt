/*
 * Root of the settings tree, holding a nullable list of countries.
 */
package com.ixdenix.driver.domain.entity.vanilla

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VanillaSetting : Serializable {
    @field:SerializedName("country")
    val countries: List<Country>? = null
}
