/*
 * One page of quest restaurants as Gson reads it. Every field has a default, so a missing key
 * leaves count and pageSize at 0 and restaurants null.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.quest.restaurantlist.model.QuestRestaurant

data class QuestRestaurantList(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("page_size")
    var pageSize: Int = 0,
    @SerializedName("results")
    var restaurants: List<QuestRestaurant>? = null
)
