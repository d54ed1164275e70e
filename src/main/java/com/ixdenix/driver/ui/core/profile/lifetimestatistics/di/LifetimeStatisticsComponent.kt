/*
 * Builds the statistics presenter in a per-activity scope. Shared bindings come from the app
 * component, and the presenter binding comes from LifetimeStatisticsModule.
 */
package com.ixdenix.driver.ui.core.profile.lifetimestatistics.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.lifetimestatistics.LifeTimeStatContract
import dagger.Component

@PerActivity
@Component(dependencies = [DriverAppComponent::class], modules = [LifetimeStatisticsModule::class])
interface LifetimeStatisticsComponent {

    fun getPresenter(): LifeTimeStatContract.StatPreseneter
}
