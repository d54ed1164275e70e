/*
 * A vehicle registration that holds only its name, read from the JSON "name" key.
 */
package com.ixdenix.driver.domain.entity.document.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Registration(
    @SerializedName("name")
    val name: String?,
) : Serializable
