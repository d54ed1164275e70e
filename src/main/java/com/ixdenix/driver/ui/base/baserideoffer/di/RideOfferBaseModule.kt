/*
 * Dagger module that builds the ride-offer presenter from the disposable container, session, ride
 * API helper and event tracker it is given.
 */
package com.ixdenix.driver.ui.base.baserideoffer.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.baserideoffer.RideOfferBaseContract
import com.ixdenix.driver.ui.base.baserideoffer.presenter.RideOfferBasePresenterImpl
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideOfferBaseModule {

    /**
     * The per-activity scope makes one component hand out the same presenter instance each time,
     * so repeated getPresenter calls on it share the in-flight request.
     */
    @PerActivity
    @Provides
    fun providePresenter(
        mCompositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker
    ): RideOfferBaseContract.RideOfferBasePresenter =
        RideOfferBasePresenterImpl(mCompositeDisposable, session, rideApiHelper, appEventTracker)
}
