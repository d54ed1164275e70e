/*
 * Binds the notification presenter interface to its implementation. It passes through the
 * disposable container, session, core API helper and event tracker, which Dagger resolves from
 * other bindings in the graph.
 */
package com.ixdenix.driver.ui.base.notificationbase.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.notificationbase.NotificationBaseActivityContract
import com.ixdenix.driver.ui.base.notificationbase.presenter.NotificationBaseActivityPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class NotificationBaseModule {

    /**
     * Not scoped, so each request for the presenter builds a new implementation instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): NotificationBaseActivityContract.NotificationBaseActivityPresenter =
        NotificationBaseActivityPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)

}
