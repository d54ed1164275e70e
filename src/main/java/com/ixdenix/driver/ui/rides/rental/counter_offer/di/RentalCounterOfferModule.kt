/*
 * Dagger module that builds the counter-offer presenter. The disposable container, session, event
 * tracker and ride API helper are passed in from the graph, and each provide call creates a new
 * presenter instance.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rental.counter_offer.RentalCounterOfferContract
import com.ixdenix.driver.ui.rides.rental.counter_offer.presenter.RentalCounterOfferPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RentalCounterOfferModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        rideApiHelper: RideApiHelper
    ): RentalCounterOfferContract.RentalCounterOfferPresenter {

        // Arguments are passed in the order the presenter constructor takes them.
        return RentalCounterOfferPresenterImpl(compositeDisposable, session, appEventTracker, rideApiHelper)
    }
}
