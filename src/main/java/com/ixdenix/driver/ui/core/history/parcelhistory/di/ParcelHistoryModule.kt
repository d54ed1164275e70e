/*
 * Dagger module that supplies the parcel history presenter, wiring it from a disposable container,
 * the session, the parcel API helper and the event tracker, all resolved through the app
 * component.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.di

import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.history.parcelhistory.ParcelHistoryContract
import com.ixdenix.driver.ui.core.history.parcelhistory.presenter.ParcelHistoryPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ParcelHistoryModule {

    /**
     * Unscoped, so every request for the presenter yields a fresh ParcelHistoryPresenterImpl with
     * its own paging state.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable,
                         session: Session,
                         parcelApiHelper: ParcelApiHelper,
                         appEventTracker: AppEventTracker
    ): ParcelHistoryContract.ParcelHistoryPresenter {
        return ParcelHistoryPresenterImpl(compositeDisposable, session, parcelApiHelper, appEventTracker)
    }
}
