/*
 * Holds one trip leaderboard row, the driver and the driver's completed trip count as a string.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

class LeaderBoardTripEntity {
    /**
     * There are no setters, so only Gson's reflection fills these fields.
     */
    @SerializedName("completed_trips")
    private var completedTrips: String? = null

    @SerializedName("driver")
    private var driver: Driver? = null

    fun getCompletedTrips(): String? {
        return completedTrips
    }

    fun getDriver(): Driver? {
        return driver
    }
}
