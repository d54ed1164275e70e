/*
 * Gson model that keeps the data string in a private field with no accessor here.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionReportTrackEntity {
    @SerializedName("data" )
    private val data : String? = null
}
