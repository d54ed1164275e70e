/*
 * Provides the ride offer presenter to its Dagger component. It passes in the disposable
 * container, session, event tracker and ride API helper that the graph supplies.
 */
package com.ixdenix.driver.ui.rides.rideoffer.rideoffer.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.RideOfferContract
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.presenter.RideOfferPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideOfferModule {
    /**
     * The method has no scope annotation, so Dagger builds a new presenter on each request.
     * RideOfferActivity reads the presenter from the component only once.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        rideApiHelper: RideApiHelper
    ): RideOfferContract.RideOfferPresenter {
        return RideOfferPresenterImpl(compositeDisposable, session, appEventTracker, rideApiHelper)
    }
}
