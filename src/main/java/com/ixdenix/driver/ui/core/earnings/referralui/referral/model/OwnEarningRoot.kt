/*
 * Gson wrapper whose data key holds the earning totals, or null.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName

class OwnEarningRoot {
    @SerializedName("data")
    var data: OwnEarningEntity? = null
        private set
}
