/*
 * Gson model of one incentive. Only its value is public, and it stays null when the JSON omits it.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Incentive : Serializable {
    @SerializedName("type_id")
    private var typeId: Double? = null

    @SerializedName("value")
    var value: Double? = null
        private set
}
