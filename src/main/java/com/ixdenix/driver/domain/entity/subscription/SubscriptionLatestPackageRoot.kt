/*
 * Gson wrapper whose data key holds the latest package entity, or null.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionLatestPackageRoot {
    @SerializedName("data")
    val data : SubscriptionLatestPackageEntity? = null
}
