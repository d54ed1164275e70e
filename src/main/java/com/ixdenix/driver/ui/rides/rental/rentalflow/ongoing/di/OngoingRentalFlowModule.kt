/*
 * Dagger module that builds the ongoing rental flow presenter. It passes seven injected
 * dependencies to OngoingRentalFlowPresenterImpl and exposes the result only as the contract
 * interface. Callers therefore depend on the interface rather than the implementation.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.OngoingRentalFlowContract
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.presenter.OngoingRentalFlowPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper
import com.ixdenix.driver.utility.remote.RemoteConfigService

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class OngoingRentalFlowModule {
    /**
     * Unscoped, so each request for the presenter builds a new instance. The arguments are
     * positional and must follow the implementation constructor's parameter order.
     */
    @Provides
    fun providePresenter(
        session: Session,
        remoteConfigService: RemoteConfigService,
        eventTracker: AppEventTracker,
        rideEventHelper: RideEventHelper,
        rideApiHelper: RideApiHelper,
        coreApiHelper: CoreApiHelper,
        compositeDisposable: CompositeDisposable,
    ): OngoingRentalFlowContract.OngoingRentalFlowPresenter = OngoingRentalFlowPresenterImpl(
        session,
        remoteConfigService,
        eventTracker,
        rideEventHelper,
        rideApiHelper,
        coreApiHelper,
        compositeDisposable
    )
}
