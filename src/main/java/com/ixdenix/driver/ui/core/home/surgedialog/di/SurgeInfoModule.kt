/*
 * Dagger module that builds the surge info presenter from the disposable container, session, event
 * tracker and core API helper.
 */
package com.ixdenix.driver.ui.core.home.surgedialog.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.home.surgedialog.SurgeInfoDialogContract
import com.ixdenix.driver.ui.core.home.surgedialog.presenter.SurgeInfoPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SurgeInfoModule {
    /**
     * The method carries no scope annotation, so every request for the presenter builds a new
     * SurgeInfoPresenterImpl.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable, session: Session,
        appEventTracker: AppEventTracker, coreApiHelper: CoreApiHelper
    ): SurgeInfoDialogContract.SurgeInfoPresenter {
        return SurgeInfoPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
