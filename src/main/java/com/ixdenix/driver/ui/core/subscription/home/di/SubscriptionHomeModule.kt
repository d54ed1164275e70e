/*
 * Dagger module that builds the subscription home presenter, taking the disposable container,
 * session, event tracker and API helper from the app component that the home component depends on.
 */
package com.ixdenix.driver.ui.core.subscription.home.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.subscription.home.SubscriptionHomeContract
import com.ixdenix.driver.ui.core.subscription.home.presenter.SubscriptionHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SubscriptionHomeModule {
    /**
     * This provider has no scope annotation, so each read of the component's presenter property
     * builds a new instance; the activity reads it once.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): SubscriptionHomeContract.SubscriptionHomePresenter {
        return SubscriptionHomePresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            coreApiHelper
        )
    }
}
