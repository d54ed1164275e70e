/*
 * Support chat settings tied to a city, holding a general url and a separate food url.
 */
package com.ixdenix.driver.domain.entity.chatconfig

import com.google.gson.annotations.SerializedName

data class SupportChatConfig(
    @SerializedName("city") val city: Int,
    @SerializedName("url") val url: String,
    @SerializedName("food_url") val foodUrl: String,
) {
    override fun toString(): String {
        return "SupportChatConfig(city=$city, url=$url, foodUrl=$foodUrl)"
    }
}
