/*
 * Dagger module that supplies the support-center presenter by passing its four injected
 * dependencies straight into SupportCenterPresenterImpl.
 */
package com.ixdenix.driver.ui.core.supportcenter.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.supportcenter.SupportCenterContract
import com.ixdenix.driver.ui.core.supportcenter.presenter.SupportCenterPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SupportCenterModule {

    /**
     * The method carries no scope annotation, so Dagger runs it on every request and returns a
     * newly built presenter each time.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): SupportCenterContract.SupportCenterPresenter =
        SupportCenterPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)

}
