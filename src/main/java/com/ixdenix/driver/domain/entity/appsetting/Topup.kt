/*
 * Top-up flags read from JSON; each Boolean stays null when its key is missing, so callers must
 * choose their own default.
 */
package com.ixdenix.driver.domain.entity.appsetting

import com.google.gson.annotations.SerializedName

class Topup {
    @SerializedName("is_topup_active") val topupActive: Boolean? = null
    @SerializedName("is_beta_version_enabled") val betaVersionEnabled: Boolean? = null
}
