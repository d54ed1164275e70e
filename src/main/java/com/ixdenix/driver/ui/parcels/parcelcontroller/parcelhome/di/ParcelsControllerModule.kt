/*
 * Supplies the parcel presenter by handing the injected disposables, session, API helper and event
 * tracker to ParcelHomePresenterImpl.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.di

import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.ParcelHomeContract
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.presenter.ParcelHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ParcelsControllerModule {

    /**
     * The method has no scope annotation, so each getPresenter call builds a new presenter.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        parcelApiHelper: ParcelApiHelper,
        appEventTracker: AppEventTracker
    ): ParcelHomeContract.ParcelHomePresenter = ParcelHomePresenterImpl(compositeDisposable, session, parcelApiHelper, appEventTracker)
}
