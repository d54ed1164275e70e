/*
 * Maps the commission field of a ride's fare breakdown from JSON and converts it from cents.
 */
package com.ixdenix.driver.ui.rides.tripdetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Breakdown : Serializable {
    @SerializedName("ixdenix_commission_amount_cent")
    var ixdenixCommissionCent: Long? = null

    /**
     * 1250 cents gives 12.5; stays null when the cent value is absent.
     */
    val ixdenixCommissionAmount: Double?
        get() = if (ixdenixCommissionCent != null) ixdenixCommissionCent!! / 100.0 else null
}
