/*
 * Configuration that pairs the integers under "city" with a title and a url. Every field defaults
 * to empty, so a missing key leaves it empty rather than null.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TrainingPortalConfig(
    @SerializedName("city")
    var cities: ArrayList<Int> = arrayListOf(),
    @SerializedName("title")
    private var title: String = "",
    @SerializedName("url")
    var url: String = ""
)
