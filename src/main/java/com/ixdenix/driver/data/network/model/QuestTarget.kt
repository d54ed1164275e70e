/*
 * Min and max bounds read from a step's "target" object. Both are non-null Ints, so a missing key
 * reads as 0.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestTarget(
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int
) : Parcelable
