package com.ixdenix.driver.ui.core.earnings.leaderboard.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.LeaderBoardTripEntity

/**
 * A data model representing the leaderboard trip details.
 *
 * @property entities List of `LeaderBoardTripEntity` objects for the leaderboard. This property is serialized with the name "leaderboard".
 */
class LeaderBoardTripRoot {
    /**
     * Stays null when the response has no "leaderboard" value. Callers skip the update in that
     * case instead of showing an empty list.
     */
    @SerializedName("leaderboard")
    val entities: ArrayList<LeaderBoardTripEntity>? = null
}
