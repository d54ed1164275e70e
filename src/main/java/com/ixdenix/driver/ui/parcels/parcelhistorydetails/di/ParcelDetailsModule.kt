/*
 * Dagger module that builds the parcel details presenter from a disposable container, session,
 * parcel API helper and event tracker. The provider has no scope annotation, so each request
 * constructs a fresh presenter, and the four arguments must be bound elsewhere in the graph.
 */
package com.ixdenix.driver.ui.parcels.parcelhistorydetails.di

import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.ParcelDetailsContract
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.presenter.ParcelDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ParcelDetailsModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        parcelApiHelper: ParcelApiHelper,
        appEventTracker: AppEventTracker
    ): ParcelDetailsContract.ParcelDetailsPresenter {
        return ParcelDetailsPresenterImpl(compositeDisposable, session, parcelApiHelper, appEventTracker)
    }
}
