/*
 * Dagger module that builds the parcel rating presenter from the same four dependencies the parcel
 * details module uses. The provider has no scope annotation, so each request yields a new
 * ParcelsRatingPresenterImpl, and the arguments must be bound elsewhere in the graph.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.di

import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.parcels.pracelrating.ParcelsRatingContract
import com.ixdenix.driver.ui.parcels.pracelrating.presenter.ParcelsRatingPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ParcelsRatingModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        parcelApiHelper: ParcelApiHelper,
        appEventTracker: AppEventTracker
    ): ParcelsRatingContract.ParcelsRatingPresenter {
        return ParcelsRatingPresenterImpl(compositeDisposable, session, parcelApiHelper, appEventTracker)
    }
}
