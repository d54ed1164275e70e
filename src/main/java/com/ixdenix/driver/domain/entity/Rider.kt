package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields have no setters and are filled only by Gson reflection; the getters return null when a
 * key is absent.
 */
class Rider: Serializable {
    @SerializedName("name")
    private var name: String? = null

    @SerializedName("number")
    private var number: String? = null

    @SerializedName("rating")
    private var rating: String? = null

    @SerializedName("profile_pic")
    private var profilePic:String? = null

    fun getName(): String? {
        return name
    }

    fun getProfilePic(): String? {
        return profilePic
    }
}
