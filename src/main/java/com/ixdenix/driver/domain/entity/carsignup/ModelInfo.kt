/*
 * Model list for car signup; only models is public, while id and company stay private after
 * parsing.
 */
package com.ixdenix.driver.domain.entity.carsignup

import com.google.gson.annotations.SerializedName

class ModelInfo() {
    @SerializedName("id") private val id: String? = null
    @SerializedName("company") private val company: String? = null
    @SerializedName("models") val models: List<String>? = null
}
