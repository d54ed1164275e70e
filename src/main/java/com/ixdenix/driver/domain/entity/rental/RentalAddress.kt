/*
 * Parcelable address pair parsed from JSON, where the long form is required and the short form may
 * be null.
 */
package com.ixdenix.driver.domain.entity.rental

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RentalAddress(@SerializedName("long") val address: String, @SerializedName("short") val optionalAddress: String?):
    Parcelable
