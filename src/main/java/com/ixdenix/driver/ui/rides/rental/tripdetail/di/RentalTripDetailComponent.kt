/*
 * Dagger component in the PerActivity scope that exposes the rental trip-detail presenter.
 */
package com.ixdenix.driver.ui.rides.rental.tripdetail.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rental.tripdetail.RentalTripDetailContract

import dagger.Component

@PerActivity
@Component
interface RentalTripDetailComponent {
    fun getPresenter(): RentalTripDetailContract.RentalTripDetailPresenter
}
