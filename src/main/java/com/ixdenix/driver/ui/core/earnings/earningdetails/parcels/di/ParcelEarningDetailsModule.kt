/*
 * Dagger module that builds the parcel earning-details presenter from the shared disposable
 * container, session, event tracker and parcel API helper.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.di

import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.ParcelEarningDetailsContract
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.presenter.ParcelEarningDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ParcelEarningDetailsModule {
    /**
     * Unscoped, so each request creates a new presenter; the constructor takes the tracker before
     * the API helper, so keep the positional arguments in that order.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        parcelApiHelper: ParcelApiHelper,
        appEventTracker: AppEventTracker,
    ): ParcelEarningDetailsContract.ParcelEarningDetailsPresenter = ParcelEarningDetailsPresenterImpl(
        compositeDisposable,
        session,
        appEventTracker,
        parcelApiHelper,
    )
}
