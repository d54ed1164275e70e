/*
 * Gson model of a campaign, Serializable so it can travel in bundles. Only its schemes list is
 * readable from outside; the id, name and date strings stay private.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActiveCampaignEntity : Serializable {
    @SerializedName("id")
    private var id: Long? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("start_date")
    private var startDate: String? = null

    @SerializedName("end_date")
    private var endDate: String? = null

    /**
     * Stays null when the JSON has no schemes key.
     */
    @SerializedName("schemes")
    var schemes: List<Scheme>? = null
        private set
}
