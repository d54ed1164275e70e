/*
 * Gson root for the cooldown info texts, nesting the avoid_lock and cancellation_reason blocks.
 */
package com.ixdenix.driver.ui.rides.cooldown.entity

import com.google.gson.annotations.SerializedName

data class CoolDownInfoText(
    @SerializedName("avoid_lock")
    val avoidLock: AvoidLock,
    @SerializedName("cancellation_reason")
    val cancellationReason: CancellationReason
)
