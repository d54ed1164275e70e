/*
 * Dagger module that builds the page presenter from the shared disposables, session, event tracker
 * and core API helper.
 */
package com.ixdenix.driver.ui.core.pathaodesk.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.pathaodesk.IxdenixDeskContract
import com.ixdenix.driver.ui.core.pathaodesk.presenter.IxdenixDeskPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class IxdenixDeskModule {
    /**
     * The provider has no scope annotation, so each read of the component's presenter builds a new
     * instance; the activity reads it once.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): IxdenixDeskContract.IxdenixDeskPresenter {
        return IxdenixDeskPresenterImpl(
            compositeDisposable = compositeDisposable,
            session = session,
            appEventTracker = appEventTracker,
            coreApiHelper = coreApiHelper
        )
    }
}
