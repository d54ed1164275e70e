/*
 * Groups the optional wallet and topup setting blocks; each stays null when the JSON omits it.
 */
package com.ixdenix.driver.domain.entity.appsetting

import com.google.gson.annotations.SerializedName

class SettingData {
    @SerializedName("wallet") val wallet: Wallet? = null
    @SerializedName("topup") val topup: Topup? = null
}
