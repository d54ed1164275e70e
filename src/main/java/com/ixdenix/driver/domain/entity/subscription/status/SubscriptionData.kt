/*
 * Holds a driver's subscription details: an optional active package, old-customer and
 * package-available flags, and a nullable commission rate, all filled from JSON.
 */
package com.ixdenix.driver.domain.entity.subscription.status

import com.google.gson.annotations.SerializedName

class SubscriptionData(
    @field:SerializedName("active_package")
    val activePackage: ActivePackage? = null,
    @field:SerializedName("is_old_customer")
    val isOldCustomer: Boolean = false,
    @field:SerializedName("commission_rate")
    val commissionRate: Long? = null,
    @field:SerializedName("is_package_available")
    val isPackageAvailable: Boolean = false,
)
