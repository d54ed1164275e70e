/*
 * Activity-scoped Dagger component with a single provision method that hands out the ongoing
 * rental flow presenter.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.OngoingRentalFlowContract

import dagger.Component

@PerActivity
@Component
interface OngoingRentalHomeComponent {
    fun getPresenter(): OngoingRentalFlowContract.OngoingRentalFlowPresenter
}
