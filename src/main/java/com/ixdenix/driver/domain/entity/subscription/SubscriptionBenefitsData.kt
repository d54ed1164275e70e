/*
 * Gson model of two benefit string lists, subscription and regular, each null when its key is
 * absent.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionBenefitsData {
    @SerializedName("subscription")
    val subscription : ArrayList<String>? = null
    @SerializedName("regular")
    val regular : ArrayList<String>? = null
}
