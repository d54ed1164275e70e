/*
 * Gson model nesting referral_code under a referrals object, which starts as an empty
 * ReferrelEntity rather than null.
 */
package com.ixdenix.driver.domain.entity.oldentity

import com.google.gson.annotations.SerializedName

class ReferrelRoot {
    @SerializedName("referrals")
    @JvmField
    var referrals = ReferrelEntity()

    inner class ReferrelEntity {
        @SerializedName("referral_code")
        @JvmField
        var referral_code: String? = null
    }
}
