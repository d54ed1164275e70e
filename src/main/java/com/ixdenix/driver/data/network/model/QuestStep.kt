/*
 * One tier of a quest: its order target, award, completion rate and achieved flag, plus an
 * optional min/max QuestTarget. Every field except the target is a mutable var.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestStep(
    @SerializedName("order_target")
    var orderTarget: Int,
    @SerializedName("award")
    var award: Int,
    @SerializedName("completion_rate")
    var completionRate: Int,
    @SerializedName("is_achieved")
    var isAchieved: Boolean,
    @SerializedName("target")
    val questTarget: QuestTarget?,
) : Parcelable
