/*
 * Holds an order's user details parsed from JSON, keeping phone and rating text private behind
 * getters.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodUser(
    @SerializedName("name") val name: String,
    @SerializedName("number") private val phoneNumber: String,
    @SerializedName("profile_pic") val profilePicture: String?,
    @SerializedName("rating_str_value")  private val _ratingInString: String?
) : Parcelable {
    fun getPhoneNumber() = phoneNumber

    /**
     * Returns an empty string when the rating key was absent or null.
     */
    fun getRatingString() = _ratingInString ?: ""
}
