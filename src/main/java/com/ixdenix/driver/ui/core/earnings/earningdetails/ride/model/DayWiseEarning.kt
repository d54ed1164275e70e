/*
 * Parcelable earning for one day, read by Gson from capitalised JSON keys. Only amount is nullable
 * in Kotlin, though Gson can still leave the others null.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DayWiseEarning(
    @SerializedName("Amount")
    val amount: Double?,

    @SerializedName("Currency")
    val currency: String,

    @SerializedName("Date")
    val date: String,

    @SerializedName("DayName")
    val dayName: String,
): Parcelable
