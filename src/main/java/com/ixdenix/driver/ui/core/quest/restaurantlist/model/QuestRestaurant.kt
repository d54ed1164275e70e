/*
 * Gson target for one restaurant in a quest; fields stay null when the JSON omits them.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.model

import com.google.gson.annotations.SerializedName

class QuestRestaurant {

    @SerializedName("id")
    private val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("address")
    val address: String? = null
}
