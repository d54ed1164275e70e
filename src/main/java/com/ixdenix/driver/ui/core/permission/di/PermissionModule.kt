/*
 * Dagger module that builds the presenter from the disposable container, session, event tracker
 * and API helper that Dagger injects into providePresenter.
 */
package com.ixdenix.driver.ui.core.permission.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.permission.PermissionContract
import com.ixdenix.driver.ui.core.permission.presenter.PermissionPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class PermissionModule {

    /**
     * Unscoped, so each request for the presenter builds a new one; the presenter adds its request
     * disposables to the CompositeDisposable passed in, so whoever owns that container controls
     * their lifetime.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session,
                         appEventTracker: AppEventTracker, coreApiHelper: CoreApiHelper): PermissionContract.PermissionPresenter {
        return PermissionPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
