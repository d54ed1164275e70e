/*
 * Dagger module that builds the history home presenter from a disposable container, the session
 * and the event tracker, all three supplied by the Dagger graph.
 */
package com.ixdenix.driver.ui.core.history.historyhome.di

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.history.historyhome.HistoryHomeContract
import com.ixdenix.driver.ui.core.history.historyhome.presenter.HistoryHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class HistoryHomeModule {
    /**
     * Unscoped provider, so each request constructs a new HistoryHomePresenterImpl rather than
     * reusing one.
     */
    @Provides
    fun providePresenter(
        disposable: CompositeDisposable,
        session: Session,
        tracker: AppEventTracker
    ): HistoryHomeContract.HistoryHomePresenter {
        return HistoryHomePresenterImpl(disposable, session, tracker)
    }
}
