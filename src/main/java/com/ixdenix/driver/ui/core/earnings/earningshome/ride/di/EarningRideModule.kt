/*
 * Dagger module that builds the ride earnings presenter. It takes its disposable container,
 * session, ride and core API helpers, and event tracker from the graph. It passes them straight to
 * `RideEarningPresenterImpl` and returns it behind the contract interface, so callers depend only
 * on `RideEarningPresenter`.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.ride.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.RideEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.presnter.RideEarningPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class EarningRideModule {

    /**
     * Has no scope annotation of its own, so every request to this provider constructs a fresh
     * presenter instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    )
            : RideEarningContract.RideEarningPresenter {
        return RideEarningPresenterImpl(
            compositeDisposable, session, rideApiHelper, coreApiHelper,
            appEventTracker
        )
    }
}
