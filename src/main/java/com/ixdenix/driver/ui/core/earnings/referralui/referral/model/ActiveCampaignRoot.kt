/*
 * Gson wrapper whose data key holds the active campaign, null when absent.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActiveCampaignRoot : Serializable{
    @SerializedName("data")
    var data: ActiveCampaignEntity? = null
        private set

}
