/*
 * Rider data that Gson reads from the keys name, number, profile_pic and rating. The rating is
 * kept as text, and the class is Java-serializable.
 */
package com.ixdenix.driver.domain.entity.rental

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RentalRider(
    @SerializedName("name")
    val name: String,
    @SerializedName("number")
    val number: String?,
    @SerializedName("profile_pic")
    val profilePic: String?,
    @SerializedName("rating")
    val rating: String
) : Serializable
