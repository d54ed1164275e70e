/*
 * Holds a parcel's price breakdown, with fields mapped to JSON keys by Gson annotations; the
 * duration stays null when not sent.
 */
package com.ixdenix.driver.domain.entity.parcel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Breakdown(
    @SerializedName("discount") var discount: Double = 0.0,
    @SerializedName("charge_after_discount") var chargeAfterDiscount: Double = 0.0,
    @SerializedName("charge") var charge: Double = 0.0,
    @SerializedName("distance") var distance: Double = 0.0,
    @SerializedName("duration") var duration : Long ?  = null
) : Serializable
