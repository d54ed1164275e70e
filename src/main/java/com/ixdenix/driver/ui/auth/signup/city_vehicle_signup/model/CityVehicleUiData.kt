/*
 * Value holder that pairs a required, nullable name with an optional city id, image URL and list
 * of driver types, all three defaulting to null.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model

import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.DriverTypeInfo

data class CityVehicleUiData(
    val name: String?,
    val cityId: Int? = null,
    val imageUrl: String? = null,
    val driverTypeInfoList: ArrayList<DriverTypeInfo>?=null
)
