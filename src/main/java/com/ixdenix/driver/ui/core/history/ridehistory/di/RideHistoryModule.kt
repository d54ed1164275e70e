/*
 * Tells Dagger how to build the ride history presenter. The disposable container, session, ride
 * API helper and event tracker come from the graph and are passed in the same order to
 * RideHistoryPresenterImpl.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.history.ridehistory.RideHistoryContract
import com.ixdenix.driver.ui.core.history.ridehistory.presenter.RideHistoryPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideHistoryModule {
    /**
     * The method has no scope annotation, so each request for the presenter constructs a new
     * instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker
    ): RideHistoryContract.RideHistoryPresenter {

        return RideHistoryPresenterImpl(compositeDisposable, session, rideApiHelper, appEventTracker)
    }
}
