/*
 * Gson model of the driver profile returned at login. It holds identity, city and country,
 * verification, suspension and online state, and several feature toggles.
 */
package com.ixdenix.driver.ui.auth.login.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a non-null property can still end up null if its key is
 * missing. Only the fields typed with ? admit this openly.
 */
data class User(
    @SerializedName("alternate_email") val alternateEmail: String?,
    @SerializedName("city") val city: String,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("driver_type") val driverType: Int,
    @SerializedName("gender") val gender: Int,
    @SerializedName("id") val id: Long,
    @SerializedName("is_email_verified") val isEmailVerified: Boolean,
    @SerializedName("is_online") val isOnline: Boolean,
    @SerializedName("is_suspended") val isSuspended: Boolean,
    @SerializedName("is_verified") val isVerified: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("needs_to_read_tos") val needsToReadTos: Boolean,
    @SerializedName("number") val number: String,
    @SerializedName("profile_pic") val profilePic: String?,
    @SerializedName("type") val type: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("is_media_tone_enable") val isMediaToneEnable: Boolean,
    @SerializedName("is_magic_request_enabled") val isMagicRequestEnabled: Boolean,
    @SerializedName("is_device_sleep_disable") val isDeviceSleepPreventionEnabled: Boolean?,
    @SerializedName("welcome_back") private val _welcomeBack: Boolean?,
) 
{
    /**
     * Hides the raw nullable flag and treats a missing or null welcome_back as false. For example,
     * a null value gives false and true gives true.
     */
    val welcomeBackEnabled: Boolean
        get() = _welcomeBack ?: false
}
