/*
 * Pairs a driver's lifetime earnings, a Double, with their lifetime trip count, both read from
 * JSON.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Earning(
    @SerializedName("lifetime_earnings") val lifetimeEarnings: Double,
    @SerializedName("lifetime_trips") val lifetimeTrips: Int
) : Parcelable
