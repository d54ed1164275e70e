/*
 * Lets the selection screens report a picked city or vehicle entry back to their host.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.view

import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.CityVehicleUiData

interface CityVehicleFragmentListener {
    fun onCitySelected(cityUiData : CityVehicleUiData)
    fun onVehicleSelected(vehicleUiData: CityVehicleUiData)
}
