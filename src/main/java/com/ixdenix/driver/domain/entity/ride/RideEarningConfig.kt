/*
 * Integer lists read by Gson from "city" and "driver_type_default_monthly_view"; either may be
 * null.
 */
package com.ixdenix.driver.domain.entity.ride

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RideEarningConfig(
    @SerializedName("city")
    val city: ArrayList<Int>?,
    @SerializedName("driver_type_default_monthly_view")
    val driverTypeDefaultMonthlyView: ArrayList<Int>?,
)
