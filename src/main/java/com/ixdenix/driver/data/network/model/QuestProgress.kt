/*
 * Parcelable progress figures for one quest, read from snake_case JSON keys. Unlike its sibling
 * models it is a plain class, so it has no data-class equals, copy or toString.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class QuestProgress(
    @SerializedName("order_completed")
    val orderCompleted: Int,
    @SerializedName("order_target")
    val orderTarget: Int,
    @SerializedName("total_assigned")
    val totalAssigned: Int,
    @SerializedName("total_earnings")
    val totalEarnings: Int,
    @SerializedName("completion_rate")
    val completionRate: Int
) : Parcelable
