/*
 * Serializable pair of Bangla and English offer texts, both null unless Gson fills them from JSON.
 */
package com.ixdenix.driver.domain.entity.ride

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DpOfferText: Serializable {
    @SerializedName("bn")
    val banglaText: String? = null
    @SerializedName("en")
    val englishText: String? = null

    companion object {
        private const val serialVersionUID = 12L
    }
}
