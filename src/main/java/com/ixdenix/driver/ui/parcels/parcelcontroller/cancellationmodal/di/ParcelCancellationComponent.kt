/*
 * Dagger component, scoped per activity, whose only job is to hand out the presenter for the
 * cancellation-reason sheet.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.ParcelCancellationContract

import dagger.Component

@PerActivity
@Component
interface ParcelCancellationComponent {
    fun getPresenter(): ParcelCancellationContract.ParcelCancellationPresenter
}
