/*
 * Gson model of the settings reply; reading settingData throws if setting_data was absent from the
 * JSON.
 */
package com.ixdenix.driver.domain.entity.appsetting

import com.google.gson.annotations.SerializedName

class AppSetting {
    @SerializedName("setting_data") lateinit var settingData: SettingData
        private set
}
