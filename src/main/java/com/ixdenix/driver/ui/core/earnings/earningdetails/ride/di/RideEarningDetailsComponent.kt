/*
 * Dagger component that exposes only the ride earning details presenter, scoped per activity.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.RideEarningDetailsContract
import dagger.Component

@PerActivity
@Component
interface RideEarningDetailsComponent {
    fun getPresenter(): RideEarningDetailsContract.RideEarningDetailsPresenter
}
