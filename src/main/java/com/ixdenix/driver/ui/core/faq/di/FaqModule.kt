/*
 * Dagger module that builds the FAQ presenter as a FaqPresenterImpl from four dependencies it does
 * not create itself. The provider has no scope annotation, so each request for a FaqPresenter
 * builds a new instance.
 */
package com.ixdenix.driver.ui.core.faq.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.faq.FaqContract
import com.ixdenix.driver.ui.core.faq.presenter.FaqPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
internal class FaqModule {
    @Provides
    fun presenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): FaqContract.FaqPresenter {
        return FaqPresenterImpl(
            compositeDisposable,
            session,
            coreApiHelper,
            appEventTracker
        )
    }
}
