/*
 * Holds an order's assignment time, server time and waiting time in seconds. Each field defaults
 * to null so a no-argument instance can be built, and the getters read any absent value as 0.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentInfo(
    @SerializedName("assigned_at")
    private val _assignedAtInSec: Long? = null,
    @SerializedName("server_time")
    private val _serverTimeInSec: Long? = null,
    @SerializedName("waiting_time")
    private val _waitingTimeInSec: Long? = null
) : Parcelable {
    val assignedAt: Long get() = _assignedAtInSec ?: 0L
    val serverTime: Long get() = _serverTimeInSec ?: 0L
    val waitingTime: Long get() = _waitingTimeInSec ?: 0L
}
