/*
 * Dagger component that builds the subscription packages presenter from SubscriptionPackagesModule
 * under the PerActivity scope.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.SubscriptionPackagesContract

import dagger.Component

@PerActivity
@Component(modules = [
    SubscriptionPackagesModule::class
])
interface SubscriptionPackagesComponent {

    fun getPresenter(): SubscriptionPackagesContract.SubscriptionPackagesPresenter
}
