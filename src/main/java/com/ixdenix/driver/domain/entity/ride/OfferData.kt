/*
 * Serializable wrapper for the "offer_by" integer, which defaults to 0.
 */
package com.ixdenix.driver.domain.entity.ride

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferData(
    @SerializedName("offer_by")
    val offerBy: Int = 0
): Serializable
