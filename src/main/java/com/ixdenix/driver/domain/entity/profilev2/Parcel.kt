/*
 * Holds parcel-delivery settings, a mutable open flag and a fixed integer commission rate, both
 * read from JSON.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Parcel(
    @SerializedName("is_open_for_parcel") var isOpenForParcel: Boolean,
    @SerializedName("parcel_commission_rate") val parcelCommissionRate: Int
) : Parcelable
