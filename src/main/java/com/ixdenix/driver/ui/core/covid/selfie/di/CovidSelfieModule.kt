/*
 * Dagger module that builds the selfie presenter from injected dependencies; the provider method
 * has no scope annotation, so Dagger creates a new presenter on each request.
 */
package com.ixdenix.driver.ui.core.covid.selfie.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.covid.selfie.CovidSelfieContract
import com.ixdenix.driver.ui.core.covid.selfie.presenter.CovidSelfiePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class CovidSelfieModule {
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session,
            coreApiHelper: CoreApiHelper,
            appEventTracker: AppEventTracker): CovidSelfieContract.CovidSelfiePresenter {
        // The argument order differs from the parameter list: the presenter constructor takes the
        // event tracker before the API helper.
        return CovidSelfiePresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
