/*
 * Tells Dagger how to build the history presenter, binding the contract interface to its concrete
 * implementation.
 */
package com.ixdenix.driver.ui.core.subscription.history.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.subscription.history.SubscriptionHistoryContract
import com.ixdenix.driver.ui.core.subscription.history.presenter.SubscriptionHistoryPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SubscriptionHistoryModule {

    /**
     * Unscoped, so each getPresenter call on the component builds a new presenter; the disposable
     * container, session, tracker and API helper must all be resolvable through the component's
     * app-component dependency.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ) : SubscriptionHistoryContract.SubscriptionHistoryPresenter = SubscriptionHistoryPresenterImpl(compositeDisposable,session,appEventTracker,coreApiHelper)
}
