/*
 * Dagger module that builds the ride feedback presenter from a disposable container, the session,
 * the ride and core API helpers and the event tracker. It returns the presenter as the contract
 * interface. The provider method carries no scope annotation, so each request for the presenter
 * creates a new instance.
 */
package com.ixdenix.driver.ui.rides.rating.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rating.RideRatingContract
import com.ixdenix.driver.ui.rides.rating.presenter.RideRatingPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideFeedBackModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session, rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): RideRatingContract.RideFeedBackPresenter {
        return RideRatingPresenterImpl(
            compositeDisposable,
            session,
            rideApiHelper,
            appEventTracker, coreApiHelper
        )
    }
}
