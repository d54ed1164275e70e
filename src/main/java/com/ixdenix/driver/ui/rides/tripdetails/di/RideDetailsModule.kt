/*
 * Supplies the ride details presenter to its Dagger component, built from the disposable
 * container, session, ride API helper and event tracker in the graph.
 */
package com.ixdenix.driver.ui.rides.tripdetails.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.tripdetails.RideDetailsContract
import com.ixdenix.driver.ui.rides.tripdetails.presenter.RideDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideDetailsModule {

    /**
     * The method is unscoped, so each access builds a new presenter. Note that the constructor
     * takes rideApiHelper before appEventTracker, which is the reverse of the ride offer module's
     * order.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable,
                         session: Session,
                         rideApiHelper: RideApiHelper,
                         appEventTracker: AppEventTracker):RideDetailsContract.RideDetailsPresenter{
        return RideDetailsPresenterImpl(compositeDisposable, session, rideApiHelper, appEventTracker)
    }
}
