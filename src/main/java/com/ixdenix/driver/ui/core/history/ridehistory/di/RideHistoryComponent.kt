/*
 * Activity-scoped Dagger component whose single method hands out the ride history presenter.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.history.ridehistory.RideHistoryContract
import dagger.Component

@PerActivity
@Component
interface RideHistoryComponent {
    fun getPresenter(): RideHistoryContract.RideHistoryPresenter
}
