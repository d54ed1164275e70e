/*
 * Holds the ride notification sound settings that Gson reads from the "ride" field, and supplies
 * built-in defaults when that field is absent.
 */
package com.ixdenix.driver.domain

import com.google.gson.annotations.SerializedName

class NotificationSoundConfig(
    @SerializedName("ride")
    private val rideNotificationSoundConfig: RideNotificationSoundConfig? = null
) {

    fun getRideNotificationSoundConfig(): RideNotificationSoundConfig {
        // A missing config yields a new default object on each call, with repeatAfter 30,
        // maximumRepeatAfter 10 and decreaseBy 5.
        return rideNotificationSoundConfig ?: RideNotificationSoundConfig(
            repeatAfter = 30L,
            maximumRepeatAfter = 10L,
            decreaseBy = 5L
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationSoundConfig) {
            return false
        }
        // Equality and hashCode use the stored nullable field rather than the getter's result, so
        // an absent ride config equals only another absent one.
        if (this.rideNotificationSoundConfig != other.rideNotificationSoundConfig) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.rideNotificationSoundConfig?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NotificationSoundConfig(_rideNotificationSoundConfig=$rideNotificationSoundConfig)"
    }
}
