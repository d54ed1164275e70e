/*
 * Gson-mapped ride stop whose identity is its sequence alone. Equals, hashCode and toString ignore
 * latitude and longitude, so two stops sharing a sequence count as duplicates in sets and map
 * keys.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model

import com.google.gson.annotations.SerializedName

class Stop (
        @SerializedName("sequence")
        val sequence: Int
){

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null


    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        if(other !is Stop){
            return false
        }

        return (this.sequence == other.sequence)
    }

    override fun hashCode(): Int {
        return sequence
    }


    override fun toString(): String { return "Stop(sequence=" + this.sequence + ")" }

}
