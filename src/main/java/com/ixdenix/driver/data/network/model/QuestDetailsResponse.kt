/*
 * Gson envelope whose "data" key holds a single Quest, and Parcelize lets Android pass it between
 * components.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestDetailsResponse(
    @SerializedName("data")
    val quest: Quest
) : Parcelable
