/*
 * Dagger component that builds the schedule presenter from the module's provider, taking its
 * shared dependencies from the app-wide component.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.hotzoneschedule.HotZoneScheduleContract
import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(DriverAppComponent::class), modules = arrayOf(HotzoneScheduleModule::class))
interface HotoneScheduleComponent {
    /**
     * The provider behind this is unscoped, so each call returns a new presenter instance.
     */
    fun presenter() : HotZoneScheduleContract.HotZoneSchedulePresenter
}
