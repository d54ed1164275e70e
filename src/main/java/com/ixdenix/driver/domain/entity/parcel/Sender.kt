/*
 * Holds the parcel sender's name, number, picture and rating as nullable fields; only the id is
 * private, and the rating arrives as a string.
 */
package com.ixdenix.driver.domain.entity.parcel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Sender(
    @SerializedName("id") private var id: Long? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("profile_picture") var profilePicture: String?  =null,
    @SerializedName("rating") var rating: String? = null
) : Serializable
