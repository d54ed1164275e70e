/*
 * Gson-mapped pair linking an integer color code to its color string.
 */
package com.ixdenix.driver.domain.entity.hotzone

import com.google.gson.annotations.SerializedName

class SurgeColor(
        @SerializedName("code")
        val code: Int,
        @SerializedName("color")
        val color: String?
)
