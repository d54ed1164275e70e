/*
 * Dagger component scoped per activity that hands out the ride earnings presenter.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.ride.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.RideEarningContract

import dagger.Component

@PerActivity
@Component()
interface EarningRideComponent {

    val presenter: RideEarningContract.RideEarningPresenter
}
