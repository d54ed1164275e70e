/*
 * Declares the Dagger component that builds the cancellation-reason presenter. Its dependencies
 * come from the app component, and it uses the module below plus the common activity module.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.CommonActivityModule
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.CancellationReasonContract
import dagger.Component

/**
 * Built once per sheet in initPresenter; the presenter's inputs come from DriverAppComponent.
 */
@PerActivity
@Component(dependencies = [DriverAppComponent::class], modules = [CancellationReasonModule::class, CommonActivityModule::class])
interface CancellationReasonComponent {
    /**
     * The providing method carries no scope annotation, so each call returns a newly constructed
     * presenter.
     */
    fun getPresenter(): CancellationReasonContract.CancellationReasonPresenter
}
