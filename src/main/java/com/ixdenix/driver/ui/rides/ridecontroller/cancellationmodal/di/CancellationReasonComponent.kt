package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.CancellationReasonContract
import dagger.Component

/**
 * Built once per sheet in initPresenter; the presenter's inputs come from AppComponent.
 */
@PerActivity
@Component(dependencies = [AppComponent::class], modules = [CancellationReasonModule::class])
interface CancellationReasonComponent {
    fun getPresenter(): CancellationReasonContract.CancellationReasonPresenter
}
