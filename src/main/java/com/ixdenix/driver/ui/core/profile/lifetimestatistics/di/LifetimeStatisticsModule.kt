/*
 * Supplies the statistics presenter by passing the disposable container, session and event tracker
 * straight into a new LifeTimeStatPreseneterImpl. Those three dependencies are resolved through
 * the app component.
 */
package com.ixdenix.driver.ui.core.profile.lifetimestatistics.di

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.lifetimestatistics.LifeTimeStatContract
import com.ixdenix.driver.ui.core.profile.lifetimestatistics.presenter.LifeTimeStatPreseneterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class LifetimeStatisticsModule {

    /**
     * This method has no scope annotation, so each request builds a fresh presenter instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker

    ): LifeTimeStatContract.StatPreseneter {
        return LifeTimeStatPreseneterImpl(compositeDisposable, session, appEventTracker)
    }
}
