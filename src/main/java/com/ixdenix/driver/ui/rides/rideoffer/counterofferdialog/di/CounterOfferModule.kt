/*
 * Supplies the counter-offer presenter to the Dagger graph; the disposable container, session,
 * event tracker and ride API helper it takes must be bound elsewhere in the graph, because this
 * module only consumes them.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.CounterOfferContract
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.presenter.CounterOfferPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class CounterOfferModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        rideApiHelper: RideApiHelper
    ): CounterOfferContract.CounterOfferPresenter {
        // The method carries no scope annotation, so each request for the presenter builds a new
        // instance.
        return CounterOfferPresenterImpl(compositeDisposable, session, appEventTracker, rideApiHelper)
    }
}
