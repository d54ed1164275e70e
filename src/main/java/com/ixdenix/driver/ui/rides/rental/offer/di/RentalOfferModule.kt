/*
 * Dagger module that builds a RentalOfferPresenterImpl from a disposable container, a session, the
 * ride API helper and an event tracker, and exposes it only through the presenter interface.
 */
package com.ixdenix.driver.ui.rides.rental.offer.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rental.offer.RentalOfferContract
import com.ixdenix.driver.ui.rides.rental.offer.presenter.RentalOfferPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RentalOfferModule {
    /**
     * This method has no scope annotation, so each request for the presenter constructs a new
     * instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker
    ): RentalOfferContract.RentalOfferPresenter {
        return RentalOfferPresenterImpl(
            compositeDisposable,
            session,
            rideApiHelper,
            appEventTracker
        )
    }
}
