package com.ixdenix.driver.ui.core.earnings.leaderboard.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.LeaderBoardEarningEntity

/**
 * A data model representing the leaderboard earning details.
 *
 * @property entities List of `LeaderBoardEarningEntity` objects for the leaderboard. This property is serialized with the name "leaderboard".
 */

class LeaderBoardEarningRoot {
    /**
     * Stays null when the response has no "leaderboard" value. Callers skip the update in that
     * case instead of showing an empty list.
     */
    @SerializedName("leaderboard")
    val entities: ArrayList<LeaderBoardEarningEntity>? = null
}
