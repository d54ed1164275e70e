/*
 * A Dagger module that builds the ride home presenter from injected disposables, session, API
 * helpers, remote config and event trackers.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.RideHomeContract
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.presenter.RideHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper
import com.ixdenix.driver.utility.remote.RemoteConfigService
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideHomeModule() {
    /**
     * This provider has no scope annotation, so it runs again on each request and every injection
     * point gets a new RideHomePresenterImpl.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        remoteConfigService: RemoteConfigService,
        appEventTracker: AppEventTracker,
        rideEventHelper: RideEventHelper,
        coreApiHelper: CoreApiHelper
    ): RideHomeContract.RideHomePresenter {
        // The arguments follow the presenter constructor's order, not this method's parameter
        // order, so appEventTracker goes third, ahead of rideApiHelper.
        return RideHomePresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            rideApiHelper,
            remoteConfigService,
            rideEventHelper,
            coreApiHelper,
        )
    }
}
