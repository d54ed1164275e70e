/*
 * Dagger component, scoped per activity, that hands out the leaderboard presenter; the fragment
 * builds it and asks it for a presenter.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.leaderboard.LeaderBoardContract

import dagger.Component

@Component
@PerActivity
interface LeaderBoardComponent {
    fun getPresenter(): LeaderBoardContract.LeaderBoardPresenter
}
