/*
 * Dagger module that builds the leaderboard presenter from a disposable container, the session,
 * the event tracker and the core API helper.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.leaderboard.LeaderBoardContract
import com.ixdenix.driver.ui.core.earnings.leaderboard.presenter.LeaderBoardPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class LeaderBoardModule {
    /**
     * This provider has no scope, so each request for the presenter creates a new
     * LeaderBoardPresenterImpl. Dagger matches the provider by its return type, so the method name
     * has no effect.
     */
    @Provides
    fun preferredDestinationPresenter(compositeDisposable: CompositeDisposable,
                         session: Session,
                         appEventTracker: AppEventTracker,
                         coreApiHelper: CoreApiHelper): LeaderBoardContract.LeaderBoardPresenter {
        return LeaderBoardPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
