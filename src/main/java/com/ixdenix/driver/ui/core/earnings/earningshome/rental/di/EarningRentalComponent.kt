/*
 * Builds the rental earnings presenter from shared objects in DriverAppComponent and the recipe in
 * EarningRentalModule; the fragment reads presenter once when it initializes.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.rental.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.RentalEarningContract

import dagger.Component

@PerActivity
@Component(dependencies = [DriverAppComponent::class], modules = [EarningRentalModule::class])
interface EarningRentalComponent {
    val presenter: RentalEarningContract.RentalEarningPresenter
}
