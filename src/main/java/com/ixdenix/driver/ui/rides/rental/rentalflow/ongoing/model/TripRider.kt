/*
 * Parcelable rider record whose four fields map by Gson to the JSON keys name, number, profile_pic
 * and rating; only name is non-null.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripRider(
    @SerializedName("name")
    val name: String,
    @SerializedName("number")
    val number: String?,
    @SerializedName("profile_pic")
    val profilePic: String?,
    @SerializedName("rating")
    val rating: String?
) : Parcelable {
}
