package com.ixdenix.driver.utility

import com.ixdenix.driver.domain.entity.LocationSortEntity
import com.ixdenix.driver.locationservice.LocationEntity
import java.util.Comparator

class SortPlaces : Comparator<LocationSortEntity> {
    private var currentLocation: LocationEntity? = null

    /**
     * Sorts places by ascending distance from currentLocation. The meter difference is truncated
     * to Int, so places under a meter apart compare equal, and an unparsable coordinate also
     * leaves 0. While currentLocation is unknown, all places compare equal.
     */
    override fun compare(place1: LocationSortEntity, place2: LocationSortEntity): Int {
        var i = 0
        if (currentLocation == null) return i

        try {
            val lat1 = place1.getLat()!!.toDouble()
            val lng1 = place1.getLon()!!.toDouble()
            val lat2 = place2.getLat()!!.toDouble()
            val lng2 = place2.getLon()!!.toDouble()

            i = ((CommonTasks.distanceMeters(
                currentLocation!!.latitude,
                currentLocation!!.longitude,
                lat1,
                lng1
            )
                    - CommonTasks.distanceMeters(
                currentLocation!!.latitude,
                currentLocation!!.longitude,
                lat2,
                lng2
            ))).toInt()
        } catch (e: NumberFormatException) {
        }


        return i
    }
}
