/*
 * Dagger module that builds the details presenter from dependencies supplied through the
 * component's dependency on DriverAppComponent.
 */
package com.ixdenix.driver.ui.core.subscription.details.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.subscription.details.SubscriptionDetailsContract
import com.ixdenix.driver.ui.core.subscription.details.presenter.SubscriptionDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SubscriptionDetailsModule {

    /**
     * The provider has no scope, so each read of the component's presenter property builds a new
     * SubscriptionDetailsPresenterImpl from the injected disposable container, session, event
     * tracker and API helper.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): SubscriptionDetailsContract.SubscriptionDetailsPresenter =
        SubscriptionDetailsPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
}
