/*
 * Gson model carrying a single nullable message string.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionIPNMessageEntity {
    @SerializedName("message")
    val message : String? = null
}
