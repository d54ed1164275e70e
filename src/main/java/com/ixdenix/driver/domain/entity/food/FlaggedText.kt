/*
 * Holds one text in Bangla, English and Nepali, each possibly null, read by Gson and passed as a
 * Parcelable.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlaggedText(
    @SerializedName("bangla")
    val bangla: String?,
    @SerializedName("english")
    val english: String?,
    @SerializedName("nepali")
    val nepali: String?
) : Parcelable {
}
