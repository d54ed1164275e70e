/*
 * Two integer settings parsed from JSON by Gson; its key says the dismiss time is in seconds.
 */
package com.ixdenix.driver.domain.entity.rideoffer.remoteconfig

import com.google.gson.annotations.SerializedName

data class RideOfferConfig constructor(
    @SerializedName("auto_expand_offer_count") val autoExpandOfferCount: Int,
    @SerializedName("offer_auto_dismiss_time_in_second") val offerAutoDismissTimeInSecond: Int)
