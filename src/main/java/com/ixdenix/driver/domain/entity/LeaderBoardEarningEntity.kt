/*
 * Holds one earnings leaderboard row, the driver and the driver's total earnings as a string.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Leader board entity
 */
class LeaderBoardEarningEntity {
    /**
     * There are no setters, so only Gson's reflection fills these fields.
     */
    @SerializedName("driver")
    private var driver: Driver? = null

    @SerializedName("total_earnings")
    private var totalEarnings: String? = null

    fun getDriver(): Driver? {
        return driver
    }

    fun getTotalEarnings(): String? {
        return totalEarnings
    }
}
