/*
 * Dagger component, scoped per activity, whose only exposed member is the vehicle document
 * presenter.
 */
package com.ixdenix.driver.ui.core.document.vehicle.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.document.vehicle.VehicleDocContract
import dagger.Component

@PerActivity
@Component()
interface VehicleDocComponent {

    val presenter: VehicleDocContract.VehicleDocPresenter
}
