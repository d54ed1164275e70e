/*
 * Serializable Gson wrapper that maps the "profile" JSON key to a ProfileObject.
 */
package com.ixdenix.driver.domain.entity.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyProfileEntity(
    @SerializedName("profile")
    val profileObject: ProfileObject
) : Serializable
