/*
 * Gson model holding the total_earned and total_possible amounts as nullable doubles.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName

class OwnEarningEntity {
    @SerializedName("total_earned")
    var totalEarned: Double? = null
        private set

    @SerializedName("total_possible")
    var totalPossible: Double? = null
        private set
}
