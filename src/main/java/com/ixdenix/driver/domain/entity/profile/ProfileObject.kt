/*
 * Serializable Gson model of a driver profile's lifetime dues, earnings, trips, commission rate
 * and satisfaction value. Numeric fields default to 0 or 0.0, and nullable text fields default to
 * null. The customerSatisfactoryPerText getter turns the raw satisfaction string into display text
 * by reading a string resource through the application context.
 */
package com.ixdenix.driver.domain.entity.profile

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import java.io.Serializable

class ProfileObject(
    @SerializedName("customer_satisfactory_per")
    val customerSatisfactoryPer: String? = null,
    @SerializedName("commision_rate")
    val commissionRate: String? = null,
    @SerializedName("lifetime_due")
    val lifetimeDue: Double? = null,
    @SerializedName("lifetime_ride_due")
    val lifetimeRideDue: String? = null,
    @SerializedName("lifetime_mart_due")
    val lifetimeMartDue: String? = null,
    @SerializedName("lifetime_delivery_due")
    val lifetimeDeliveryDue: String? = null,
    @SerializedName("lifetime_earnings")
    val lifetimeEarnings: Double = 0.0,
    @SerializedName("referral_earnings")
    val referralEarnings: Int = 0,
    @SerializedName("lifetime_trips")
    val lifetimeTrips: Int = 0
) : Serializable {
    // "N/A" is shown as is; any other value gets the unit suffix appended
    val customerSatisfactoryPerText: String
        get() = if (customerSatisfactoryPer == null || "N/A" == customerSatisfactoryPer) {
            // A missing value is shown as "N/A" as well.
            "N/A"
        } else {
            // DriverApplication.context must be set before this getter runs, or the !! throws a
            // NullPointerException. For example, "92" becomes "92" followed by the gigs_unit
            // string.
            customerSatisfactoryPer + DriverApplication.context!!.getString(R.string.gigs_unit)
        }
}
