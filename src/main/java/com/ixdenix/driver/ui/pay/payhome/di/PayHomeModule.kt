/*
 * Dagger module that builds the pay home presenter. It hands the disposable container, session,
 * event tracker and core API helper to PayHomePresenterImpl.
 */
package com.ixdenix.driver.ui.pay.payhome.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.pay.payhome.PayHomeContract
import com.ixdenix.driver.ui.pay.payhome.presenter.PayHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class PayHomeModule {

    /**
     * This provider has no scope annotation, so each request for the presenter builds a new
     * PayHomePresenterImpl.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): PayHomeContract.PayHomePresenter =
        PayHomePresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
}
