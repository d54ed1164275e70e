/*
 * Groups a list of integer city ids with a RideWaitingTimerMessage, parsed from JSON and passable
 * through a Parcel.
 */
package com.ixdenix.driver.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideWaitingFeeTimerMsgConfig(
    @SerializedName("city")
    private val _city: ArrayList<Int>? = null,
    @SerializedName("ride_waiting_timer_message")
    private val _rideWaitingTimerMessage: RideWaitingTimerMessage? = null
): Parcelable {

    /**
     * When the field is null, each call returns a new empty list, so anything added to that list
     * is not kept.
     */
    fun getCity() : ArrayList<Int>{
        return _city ?: arrayListOf()
    }

    fun getRideWaitingTimerMessage() : RideWaitingTimerMessage{
        return _rideWaitingTimerMessage ?: RideWaitingTimerMessage()
    }
}
