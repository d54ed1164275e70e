/*
 * Dagger component scoped per activity that builds the subscription home presenter from the app
 * component's bindings plus SubscriptionHomeModule, exposing the presenter as its only entry
 * point.
 */
package com.ixdenix.driver.ui.core.subscription.home.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.subscription.home.SubscriptionHomeContract

import dagger.Component

@PerActivity
@Component(dependencies = [DriverAppComponent::class], modules = [SubscriptionHomeModule::class])
interface SubscriptionHomeComponent {
    val presenter: SubscriptionHomeContract.SubscriptionHomePresenter
}
