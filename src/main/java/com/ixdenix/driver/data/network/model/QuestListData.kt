/*
 * Holds the "quests" array. The list is nullable, so callers must cope with a missing array.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestListData(
    @SerializedName("quests")
    val quests: List<Quest>?
) : Parcelable
