/*
 * Gson wrapper whose data key holds the benefits lists, or null.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionBenefitsRoot {
    @SerializedName("data")
    val data : SubscriptionBenefitsData? = null
}
