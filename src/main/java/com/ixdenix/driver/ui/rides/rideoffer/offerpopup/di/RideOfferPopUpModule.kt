/*
 * Dagger module that builds the ride offer pop-up presenter. Its inputs are a composite
 * disposable, the session, the event tracker and the ride API helper, each supplied by other
 * bindings in the graph.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.RIdeOfferPopUpContract
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.presenter.RideOfferPopUpPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideOfferPopUpModule {

    /**
     * No scope annotation is present, so each request for the presenter constructs a new instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        rideApiHelper: RideApiHelper
    ): RIdeOfferPopUpContract.RideOfferPresenter {
        return RideOfferPopUpPresenterImpl(compositeDisposable, session, appEventTracker, rideApiHelper)
    }

}
