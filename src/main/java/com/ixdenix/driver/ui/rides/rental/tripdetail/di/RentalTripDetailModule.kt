/*
 * Dagger module that builds the trip-detail presenter from a CompositeDisposable, the session, the
 * ride API helper and the event tracker, passed in that order. The provider carries no scope
 * annotation, so every request for the presenter yields a new instance.
 */
package com.ixdenix.driver.ui.rides.rental.tripdetail.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rental.tripdetail.RentalTripDetailContract
import com.ixdenix.driver.ui.rides.rental.tripdetail.presenter.RentalTripDetailPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import dagger.Module
import dagger.Provides

@Module
class RentalTripDetailModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker
    ): RentalTripDetailContract.RentalTripDetailPresenter {
        return RentalTripDetailPresenterImpl(compositeDisposable, session, rideApiHelper, appEventTracker)
    }
}
