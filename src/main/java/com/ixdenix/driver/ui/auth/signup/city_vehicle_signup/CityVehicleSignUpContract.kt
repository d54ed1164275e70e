/*
 * Pairs the view and presenter interfaces for the sign-up step where the user picks a city and a
 * vehicle type. The view receives nullable lists to display. The presenter receives the user's
 * choices as positions, which index into the lists last shown.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup

import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.city.CityInfo
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.VehicleInfo
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface CityVehicleSignUpContract {

    interface CityVehicleSignUpView : MvpView {
        fun showCities(cities: ArrayList<CityInfo>?)
        fun showVehicleTypes(vehicleTypes: ArrayList<VehicleInfo>?)
        fun hideLoading()
    }

    interface CityVehicleSignUpPresenter : MvpPresenter<CityVehicleSignUpView> {
        /**
         * A position is only meaningful against the list most recently passed to the view.
         */
        fun onCitySelected(position: Int)
        fun onVehicleTypeSelected(position: Int)
    }
}
