/*
 * Ride stop data; detailedAddress lies outside the constructor, so equals and copy skip it.
 */
package com.ixdenix.driver.domain.entity.ride

data class RideDestination(
    val lat: Double,
    val lon: Double,
    val addressName: String,
    val addressType: Int,
    val isEdited: Boolean,
    val stoppageNumber: Int,
) {
    companion object

    var detailedAddress: String? = null
}
