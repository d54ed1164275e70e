/*
 * Serializable Gson model of a rider's name and profile_pic, both null until Gson fills them.
 */
package com.ixdenix.driver.domain.entity.oldentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Rider : Serializable {
    @SerializedName("name") val name: String? = null
    @SerializedName("profile_pic") val profilePic: String? = null
}
