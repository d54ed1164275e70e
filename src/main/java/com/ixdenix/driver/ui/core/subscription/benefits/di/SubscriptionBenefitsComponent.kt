package com.ixdenix.driver.ui.core.subscription.benefits.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.CommonActivityModule
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.subscription.benefits.SubscriptionBenefitsContract

import dagger.Component

@PerActivity
@Component(
    dependencies = [DriverAppComponent::class],
    modules = [SubscriptionBenefitsModule::class, CommonActivityModule::class]
)
interface SubscriptionBenefitsComponent {
    fun getPresenter(): SubscriptionBenefitsContract.SubscriptionBenefitsPresenter
}
