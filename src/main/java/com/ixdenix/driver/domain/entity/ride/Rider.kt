/*
 * Carries the rider's name, number, picture and rating as nullable strings, each defaulting to
 * null, and is Parcelable.
 */
package com.ixdenix.driver.domain.entity.ride

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rider(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("profile_pic")
    val profilePic: String? = null,
    @SerializedName("user_rating")
    val userRating: String? = null
) : Parcelable
