/*
 * Defines the two roles of the leaderboard screen. The presenter loads the trip or earning
 * rankings. It then passes each list to the matching show method on the attached view.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard

import com.ixdenix.driver.domain.entity.LeaderBoardEarningEntity
import com.ixdenix.driver.domain.entity.LeaderBoardTripEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface LeaderBoardContract {
    interface LeaderBoardView : MvpView {
        fun showTrips(leaderBoardTripEntities: ArrayList<LeaderBoardTripEntity>)
        fun showEarnings(leaderBoardEarningEntities: ArrayList<LeaderBoardEarningEntity>)
    }

    interface LeaderBoardPresenter : MvpPresenter<LeaderBoardView> {
        fun loadTripLeaderboard()
        fun loadEarningLeaderboard()
    }
}
