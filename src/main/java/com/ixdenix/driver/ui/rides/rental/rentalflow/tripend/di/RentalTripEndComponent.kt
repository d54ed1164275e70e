/*
 * Dagger component in the PerActivity scope that hands out the rental trip-end presenter.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.RentalTripEndContract

import dagger.Component

@PerActivity
@Component
interface RentalTripEndComponent {
    fun getPresenter(): RentalTripEndContract.RentalTripEndPresenter
}
