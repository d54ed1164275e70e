package com.ixdenix.driver.ui.core.profile.pathaopayments.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.pathaopayments.IxdenixPaymentContract
import dagger.Component

/**
 * Activity-scoped; bindings come from AppComponent, and the presenter is built by
 * IxdenixPaymentsModule.
 */
@PerActivity
@Component(dependencies = [DriverAppComponent::class], modules = [IxdenixPaymentsModule::class])
interface IxdenixPaymentsComponent {

    fun getPresenter(): IxdenixPaymentContract.IxdenixPaymentsPresenter
}
