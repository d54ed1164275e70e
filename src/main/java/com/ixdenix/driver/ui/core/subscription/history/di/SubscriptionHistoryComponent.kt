/*
 * Dagger component that hands out the history presenter, built from the module with the
 * presenter's dependencies drawn from the app component, which must be given to the builder before
 * build.
 */
package com.ixdenix.driver.ui.core.subscription.history.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.subscription.history.SubscriptionHistoryContract

import dagger.Component

@PerActivity
@Component(
    modules = [SubscriptionHistoryModule::class],
    dependencies = [DriverAppComponent::class]
)
interface SubscriptionHistoryComponent {
    fun getPresenter() : SubscriptionHistoryContract.SubscriptionHistoryPresenter
}
