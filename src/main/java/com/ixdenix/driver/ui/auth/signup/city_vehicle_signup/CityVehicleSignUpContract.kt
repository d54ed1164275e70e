package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup

import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.model.VehicleRvModel
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.CityVehicleUiData
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface CityVehicleSignUpContract {

    /**
     * The element types are nullable, so the lists may contain null entries.
     */
    interface CityVehicleSignUpView : MvpView {
        fun showCities(cities: ArrayList<CityVehicleUiData?>)
        fun showVehicleTypes(vehicleTypes: ArrayList<VehicleRvModel?>)
        fun hideLoading()
    }

    interface CityVehicleSignUpPresenter : MvpPresenter<CityVehicleSignUpView?> {
        fun onCitySelected(position: Int)
        fun onVehicleTypeSelected(position: Int)
    }
}
