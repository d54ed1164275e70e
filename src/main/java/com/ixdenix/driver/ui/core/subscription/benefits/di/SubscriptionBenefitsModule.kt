package com.ixdenix.driver.ui.core.subscription.benefits.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.subscription.benefits.SubscriptionBenefitsContract
import com.ixdenix.driver.ui.core.subscription.benefits.presenter.SubscriptionBenefitsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SubscriptionBenefitsModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): SubscriptionBenefitsContract.SubscriptionBenefitsPresenter =
        SubscriptionBenefitsPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
}
