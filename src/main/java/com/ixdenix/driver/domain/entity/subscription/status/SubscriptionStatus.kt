/*
 * Wraps SubscriptionData from the "data" key and adds four app-side flags. They are @Transient, so
 * Gson neither reads nor writes them.
 */
package com.ixdenix.driver.domain.entity.subscription.status

import com.google.gson.annotations.SerializedName

data class SubscriptionStatus(@field:SerializedName("data") val data: SubscriptionData? = null) {
    @Transient
    var isLoading: Boolean = false
    @Transient
    var isCached: Boolean = false
    @Transient
    var isExpired: Boolean = false
    @Transient
    var isNotRequired: Boolean = false
}
