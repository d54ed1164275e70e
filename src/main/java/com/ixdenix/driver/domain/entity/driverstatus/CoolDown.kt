/*
 * Cool-down lock state from StatusData, with its timing held in the nested Duration object.
 */
package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

data class CoolDown(
    @SerializedName("cooldown_locked")
    val coolDownLocked: Boolean,
    @SerializedName("duration")
    val duration: Duration
)
