/*
 * Gson wrapper whose data key holds the list of packages, or null.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionPackagesRoot {
    @SerializedName("data")
    val data : ArrayList<SubscriptionPackageEntity>? = null
}
