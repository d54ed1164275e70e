/*
 * Holds the data section of the profile response: the account's compliance and its vehicle list,
 * from which activeVehicle picks the vehicle that is marked active.
 */
package com.ixdenix.driver.domain.entity.document.profile

import com.google.gson.annotations.SerializedName

class DriverAccountData(
    @SerializedName("compliance")
    val compliance: Compliance?,
    @SerializedName("vehicles")
    val vehicles: List<Vehicle>?
){
    val activeVehicle: Vehicle?
        get() {
            // Requires vehicles to be non-null, since the !! throws otherwise. An active value of
            // null counts as inactive. With several active vehicles the first in list order wins,
            // and an empty list gives null.
            vehicles!!.forEach { vehicle ->
                if (vehicle.active == true) {
                    return vehicle
                }
            }
            return null
        }
}
