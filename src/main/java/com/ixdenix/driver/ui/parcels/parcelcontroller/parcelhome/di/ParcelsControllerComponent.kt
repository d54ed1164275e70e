/*
 * Dagger component, scoped per activity, whose only output is the parcel presenter built by
 * ParcelsControllerModule.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.ParcelHomeContract
import dagger.Component

@PerActivity
@Component(modules = [ParcelsControllerModule::class])
interface ParcelsControllerComponent {
    fun getPresenter(): ParcelHomeContract.ParcelHomePresenter
}
