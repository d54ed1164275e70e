/*
 * Gson model of a referred driver. Profile picture, number and name are readable nullable strings,
 * while the acquisition time, vertical id and id are private and unused in this class.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Referred : Serializable {
    @SerializedName("profile_pic")
    var profilePic: String? = null
        private set

    @SerializedName("acquisition_at")
    private var acquisitionAt: String? = null

    @SerializedName("vertical_id")
    private var verticalId: Long? = null

    @SerializedName("number")
    var number: String? = null
        private set

    @SerializedName("id")
    private var id: Long? = null

    @SerializedName("name")
    var name: String? = null
        private set
}
