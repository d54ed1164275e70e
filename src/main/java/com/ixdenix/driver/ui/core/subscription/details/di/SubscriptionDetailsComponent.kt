/*
 * Activity-scoped Dagger component that joins the app component's bindings with
 * SubscriptionDetailsModule and exposes the presenter, which the activity reads once after
 * building it.
 */
package com.ixdenix.driver.ui.core.subscription.details.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.subscription.details.SubscriptionDetailsContract

import com.ixdenix.driver.common.di.component.DriverAppComponent
import dagger.Component

@PerActivity
@Component(
    dependencies = [(DriverAppComponent::class)],
    modules = [(SubscriptionDetailsModule::class)]
)
interface SubscriptionDetailsComponent {
    val presenter: SubscriptionDetailsContract.SubscriptionDetailsPresenter
}
