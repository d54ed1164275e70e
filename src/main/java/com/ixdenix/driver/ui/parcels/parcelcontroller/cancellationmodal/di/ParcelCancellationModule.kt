/*
 * Dagger module that builds the cancellation presenter from its four dependencies and keeps one
 * instance per activity scope.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.di

import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.ParcelCancellationContract
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.presenter.ParcelCancellationPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ParcelCancellationModule {
    /**
     * The disposable container, session and event tracker go to the base presenter, while the
     * presenter itself keeps only the parcel API helper, which it uses for the reasons request.
     */
    @Provides
    @PerActivity
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        parcelApiHelper: ParcelApiHelper
    ): ParcelCancellationContract.ParcelCancellationPresenter {
        return ParcelCancellationPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            parcelApiHelper
        )
    }
}
