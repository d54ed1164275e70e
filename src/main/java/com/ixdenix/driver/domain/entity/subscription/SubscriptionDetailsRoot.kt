/*
 * Gson wrapper whose data key holds the subscription details, or null.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionDetailsRoot {
    @SerializedName("data")
    val data : SubscriptionDetailsEntity? = null
}
