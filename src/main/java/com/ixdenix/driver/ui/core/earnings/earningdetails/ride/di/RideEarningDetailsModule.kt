/*
 * Supplies the ride earning details presenter to Dagger, built from the disposables, session,
 * event tracker and ride API helper it is given. The provider is unscoped, so each request builds
 * a new presenter.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.RideEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.presenter.RideEarningDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideEarningDetailsModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker
    ): RideEarningDetailsContract.RideEarningDetailsPresenter =
        RideEarningDetailsPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            rideApiHelper
        )
}
