/*
 * Holds the long and short text of one address, both mutable and Java-Serializable.
 */
package com.ixdenix.driver.domain.entity.rideoffer.active

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
    @SerializedName("long")
    var long: String,
    @SerializedName("short")
    var short: String
) : Serializable
