/*
 * A Dagger component for the ride details screen, scoped per activity. It depends on
 * DriverAppComponent and exposes the presenter from RideDetailsModule and CommonActivityModule.
 */
package com.ixdenix.driver.ui.rides.tripdetails.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.CommonActivityModule
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.tripdetails.RideDetailsContract
import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(DriverAppComponent::class), modules = arrayOf(RideDetailsModule::class, CommonActivityModule::class))
interface RideDetailsComponent {

    val presenter: RideDetailsContract.RideDetailsPresenter

}
