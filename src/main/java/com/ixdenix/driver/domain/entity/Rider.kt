/*
 * Rider details filled by Gson and passed around as Serializable. Every field is nullable and can
 * be read but not written from outside the class, and the rating is kept as a String.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Rider: Serializable {
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("number")
    var number: String? = null
        private set

    @SerializedName("rating")
    var rating: String? = null
        private set

    @SerializedName("profile_pic")
    private var profilePic:String? = null

    fun getName(): String? {
        return name
    }

    fun getProfilePic(): String? {
        return profilePic
    }
}
