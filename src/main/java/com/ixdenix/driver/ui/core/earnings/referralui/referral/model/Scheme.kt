/*
 * Gson model of a referral scheme that can also build its own list-row values. buildValues fills a
 * ListValues with the first referrer incentive's value. It then looks up a driver type by app
 * version and vertical id through remote config, and takes that type's localized name and
 * commission icon resource from it. Finally it picks a label string by vehicle kind. Vertical ids
 * other than bicycle or bike fall back to the car label.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.utility.CommonTasks
import java.io.Serializable

class Scheme : Serializable {
    @SerializedName("targets")
    var targets: List<Target>? = null
        private set

    @SerializedName("referrer_incentives")
    private var referrerIncentives: List<Incentive>? = null

    @SerializedName("vertical_id")
    private var verticalId: Int = 0

    @SerializedName("referred_incentives")
    var referredIncentives: List<Incentive>? = null
        private set

    @SerializedName("id")
    private var id: Long? = null

    @SerializedName("referrer_type_id")
    private var referrerTypeId: Long? = null

    fun buildValues(): ListValues {
        val values = ListValues()
        values.value = firstReferrerValue()
        // Uses the session's app version together with this scheme's vertical id to pick the
        // driver type.
        val driverTypeRes = CommonTasks.remoteConfigService.getDriverType(CommonTasks.session.appVersion, verticalId)
        values.label = driverTypeRes.name.forLocale(CommonTasks.locale)
        // count receives the driver type's commission icon resource id, not a tally.
        values.count = driverTypeRes.commissionIconRes
        // Bicycle is checked before bike, so a vertical id matching both gets the bicycle label.
        values.labelRes = when {
            DriverType.isBicycle(verticalId) -> R.string.scheme_item_label_bicycle
            DriverType.isBike(verticalId) -> R.string.scheme_item_label_bike
            else -> R.string.scheme_item_label_car
        }

        return values
    }

    private fun firstReferrerValue(): Double? {
        val incentives = this.referrerIncentives.orEmpty()
        // A null or empty list gives 0.0. A first incentive whose value is null gives null.
        return if (incentives.isNotEmpty()) incentives[0].value else 0.0
    }

    /**
     * Declared inner, so each instance keeps a reference to the Scheme that built it.
     */
    inner class ListValues {
        var value: Double? = null
        var count: Int = 0
        var labelRes: Int = 0
        var label = ""
    }
}
