/*
 * Gson root for a page of referred drivers. data holds the progress entries and pagination the
 * page counters, both null when absent.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MyReferredListRoot : Serializable {
    @SerializedName("data")
    var data: ArrayList<ReferredProgressEntity>? = null
        private set

    @SerializedName("pagination")
    var pagination: Pagination? = null
        private set
}
