/*
 * Dagger component in the PerActivity scope whose single entry point returns the city-and-vehicle
 * sign-up presenter.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.di

import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.CityVehicleSignUpContract
import com.ixdenix.driver.ui.base.di.PerActivity
import dagger.Component

@PerActivity
@Component
interface CityVehicleSignUpComponent {
    fun getPresenter(): CityVehicleSignUpContract.CityVehicleSignUpPresenter
}
