/*
 * Plain ride address holding coordinates, a name, an integer type and a journey time that defaults
 * to 0.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model

data class RentalRideAddress(
    val lat: Double,
    val lon: Double,
    val addressName: String,
    val addressType: Int,
    val journeyDateTimeInSec: Long = 0L,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var extra: String? = null

    companion object
}
