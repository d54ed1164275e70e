/*
 * A Dagger component at activity scope that hands out the ride home presenter through
 * getPresenter.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.RideHomeContract
import dagger.Component

@PerActivity
@Component
interface RideHomeComponent {
    fun getPresenter(): RideHomeContract.RideHomePresenter
}
