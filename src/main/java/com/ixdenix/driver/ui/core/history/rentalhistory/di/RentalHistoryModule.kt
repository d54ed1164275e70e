/*
 * Dagger module that builds the rental history presenter from a disposable container, the session,
 * the ride API helper and the event tracker.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.history.rentalhistory.RentalHistoryContract
import com.ixdenix.driver.ui.core.history.rentalhistory.presenter.RentalHistoryPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RentalHistoryModule {

    /**
     * The provider has no scope annotation, so each request builds a new presenter with its own
     * page counter and loading state.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker
    ): RentalHistoryContract.RentalHistoryPresenter {
        return RentalHistoryPresenterImpl(compositeDisposable, session, rideApiHelper, appEventTracker)
    }
}
