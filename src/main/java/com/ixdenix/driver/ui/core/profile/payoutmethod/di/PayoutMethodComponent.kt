/*
 * Dagger component, scoped per activity, that builds the payout-method presenter from
 * PayoutMethodModule and exposes it.
 */
package com.ixdenix.driver.ui.core.profile.payoutmethod.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.payoutmethod.PayoutMethodContract

import dagger.Component

@PerActivity
@Component(modules = [PayoutMethodModule::class])
interface PayoutMethodComponent {
    val presenter: PayoutMethodContract.PayoutMethodPresenter
}
