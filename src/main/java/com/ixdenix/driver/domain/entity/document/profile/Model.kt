/*
 * Vehicle model details read by Gson: company, name, series and year, each kept as a nullable
 * string, so year arrives as text, not a number.
 */
package com.ixdenix.driver.domain.entity.document.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Model(
    @SerializedName("company")
    val company: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("series")
    val series: String?,
    @SerializedName("year")
    val year: String?
) : Serializable
