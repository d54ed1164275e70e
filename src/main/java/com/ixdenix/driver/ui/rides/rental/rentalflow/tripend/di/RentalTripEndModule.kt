/*
 * Dagger module that builds the trip-end presenter from the session, the event tracker, the ride
 * and core API helpers and a CompositeDisposable. The provider has no scope annotation, so every
 * request for the presenter creates a new instance that receives the arguments in the same order.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.RentalTripEndContract
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.presenter.RentalTripEndPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import dagger.Module
import dagger.Provides

@Module
class RentalTripEndModule {

    @Provides
    fun providePresenter(
        session: Session,
        eventTracker: AppEventTracker,
        rideApiHelper: RideApiHelper,
        coreApiHelper: CoreApiHelper,
        compositeDisposable: CompositeDisposable
    ): RentalTripEndContract.RentalTripEndPresenter {
        return RentalTripEndPresenterImpl(session, eventTracker, rideApiHelper, coreApiHelper, compositeDisposable)
    }
}
