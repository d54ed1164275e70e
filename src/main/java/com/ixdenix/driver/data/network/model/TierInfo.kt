/*
 * Parcelable tier that pairs an award with a target read from the "questTarget" key. The target is
 * private, so only award is visible outside.
 */
package com.ixdenix.driver.data.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TierInfo(
    @SerializedName("award")
    val award: Int,
    @SerializedName("questTarget")
    private val target: Int,
):Parcelable
