/*
 * Parcelable cancellation fee in cents, read by Gson from the "total_fee" key.
 */
package com.ixdenix.driver.domain.entity.ride

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancellationFeeInfo(
    @SerializedName("total_fee")
    val cancellationFeeInCent: Long
): Parcelable
