/*
 * Parcelable long-distance pickup charge in cents: the user's share under "fee" and a separate
 * "bonus".
 */
package com.ixdenix.driver.domain.entity.ride

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LongDistancePickupFee(
    @SerializedName("fee")
    val userWillPayInCent: Long,
    @SerializedName("bonus")
    val ixdenixWillPayInCent: Long
): Parcelable
