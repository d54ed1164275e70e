/*
 * Dagger module that builds the help home presenter from the disposables, session, core and ride
 * API helpers and event tracker it is given.
 */
package com.ixdenix.driver.ui.core.support.helphome.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.support.helphome.HelpHomeContract
import com.ixdenix.driver.ui.core.support.helphome.presenter.HelpHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class HelpHomeModule {
    /**
     * The provider has no scope annotation, so each request for the presenter builds a new
     * HelpHomePresenterImpl. The arguments are passed on in the order the constructor expects.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker,
    ): HelpHomeContract.HelpHomePresenter {
        return HelpHomePresenterImpl(compositeDisposable, session, coreApiHelper, rideApiHelper, appEventTracker)
    }
}
