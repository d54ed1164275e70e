/*
 * A Dagger component for the ride offer screen, scoped per activity. It takes app-wide bindings
 * from DriverAppComponent and exposes a presenter built by RideOfferModule.
 */
package com.ixdenix.driver.ui.rides.rideoffer.rideoffer.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.CommonActivityModule
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.RideOfferContract
import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(DriverAppComponent::class), modules = arrayOf(RideOfferModule::class, CommonActivityModule::class))
interface RideOfferComponent {

    val presenter: RideOfferContract.RideOfferPresenter

}
