/*
 * Gson wrapper that pairs the list of past purchases with pagination data, which is kept in a
 * private field.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionHistoryRoot {
    @SerializedName("data")
    val data :  ArrayList<SubscriptionHistoryEntity>? = null

    @SerializedName("pagination")
    private val pagination : SubscriptionHistoryPaginationEntity? = null
}
