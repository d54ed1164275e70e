/*
 * Holds a compliance record's id, read by Gson from the JSON "id" key, or null when absent.
 */
package com.ixdenix.driver.domain.entity.document.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Compliance(
    @SerializedName("id")
    val id: Long?
) : Serializable
