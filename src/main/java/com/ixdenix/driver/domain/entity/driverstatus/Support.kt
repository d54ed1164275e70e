/*
 * Support contact from StatusData, where number is a nullable string read from the "number" key.
 */
package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

data class Support(
    @SerializedName("number")
    val number: String?
)
