/*
 * Dagger module that builds the parcel earnings presenter. The disposable container, session and
 * event tracker are passed on to the base presenter, and the parcel and core API helpers serve the
 * two data requests.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.ParcelEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.presnter.ParcelEarningPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import dagger.Module
import dagger.Provides

@Module
class ParcelEarningModule {

    /**
     * Unscoped provider, so Dagger builds a new presenter each time one is requested.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        parcelApiHelper: ParcelApiHelper,
        coreApiHelper: CoreApiHelper
    ): ParcelEarningContract.ParcelEarningPresenter {
        // The parcel helper fetches performance and the core helper fetches the earnings summary.
        return ParcelEarningPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            parcelApiHelper,
            coreApiHelper,
        )
    }

}
