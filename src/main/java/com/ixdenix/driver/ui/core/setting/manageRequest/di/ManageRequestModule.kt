/*
 * Dagger module that builds the request-settings presenter from a disposable container, the
 * session, an API helper and an event tracker, all supplied by the graph.
 */
package com.ixdenix.driver.ui.core.setting.manageRequest.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.setting.manageRequest.ManageRequestContract
import com.ixdenix.driver.ui.core.setting.manageRequest.presenter.ManageRequestPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ManageRequestModule {
    /**
     * This provider has no scope annotation, so Dagger builds a new presenter on each request. The
     * constructor takes the tracker before the API helper, which differs from this parameter
     * order.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): ManageRequestContract.ManageRequestPresenter =
        ManageRequestPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
}
