/*
 * Outer Gson envelope whose nullable "data" object carries the QuestListData with its quests.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestListResponse(
    @SerializedName("data")
    val data: QuestListData?
) : Parcelable
