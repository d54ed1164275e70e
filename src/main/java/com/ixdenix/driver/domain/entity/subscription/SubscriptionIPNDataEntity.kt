/*
 * Gson wrapper whose data key holds a SubscriptionIPNMessageEntity, or null.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionIPNDataEntity {
    @SerializedName("data")
    val data : SubscriptionIPNMessageEntity? = null
}
