/*
 * Wraps a DynamicEarningBreakdown under the JSON "data" key so Gson can read the response
 * envelope.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicEarningBreakdownData(
    @SerializedName("data") val dynamicEarningBreakdown: DynamicEarningBreakdown,
) : Parcelable
