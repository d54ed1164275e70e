/*
 * Holds one address suggestion that Gson parses from JSON: the address text, its latitude and
 * longitude, and a selected flag. Equality, hashing and the text form use only address, lat and
 * lon.
 */
package com.ixdenix.driver.domain.entity.saveadress.sugesstion

import com.google.gson.annotations.SerializedName

class AddressResult {

    @SerializedName("address")
    lateinit var address : String
        private set

    @SerializedName("lat")
    val lat : Double = 0.0

    @SerializedName("lon")
    val lon : Double = 0.0

    /**
     * This field is left out of equals, hashCode and toString, so toggling it never changes
     * equality.
     */
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is AddressResult

        ) {
            return false
        }

        if (address != other.address) {
            return false
        }

        // compareTo makes 0.0 and -0.0 differ and NaN equal NaN, which matches Double.hashCode in
        // hashCode.
        if (lat.compareTo(other.lat) != 0) {
            return false
        }

        if (lon.compareTo(other.lon) != 0) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lon.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressResult(address=$address, lat=$lat, lon=$lon)"
    }
}
