/*
 * Envelope whose "data" key holds the restaurant page. It stays null when that key is absent.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

data class QuestRestaurantResponse(
    @SerializedName("data")
    var data: QuestRestaurantList? = null
)
