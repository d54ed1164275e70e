/*
 * Supplies the rental earnings presenter under its contract type by passing five collaborators to
 * RentalEarningPresenterImpl in constructor order.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.rental.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.RentalEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.presenter.RentalEarningPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@dagger.Module
class EarningRentalModule {
    /**
     * This module provides nothing else, so the disposable, session, API helpers and event tracker
     * must be exposed by DriverAppComponent; the method is unscoped, so each request builds a new
     * presenter.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker,
    ): RentalEarningContract.RentalEarningPresenter = RentalEarningPresenterImpl(
        compositeDisposable,
        session,
        rideApiHelper,
        coreApiHelper,
        appEventTracker,
    )
}
