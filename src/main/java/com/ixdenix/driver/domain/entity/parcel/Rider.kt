/*
 * Holds a rider's id, name, type and nested City; the number, profile picture and rating are
 * private and have no accessors in this class.
 */
package com.ixdenix.driver.domain.entity.parcel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Rider(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("number") private var number: String? = null,
    @SerializedName("profile_picture") private var profilePicture: String? = null,
    @SerializedName("rating") private var rating: String? = null,
    @SerializedName("type") var type: String? =null,
    @SerializedName("city") var city: City? = null

) : Serializable
