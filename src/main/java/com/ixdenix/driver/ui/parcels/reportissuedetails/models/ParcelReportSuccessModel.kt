/*
 * Gson request body for a parcel report, with a nullable requested flag and a ride_type integer,
 * both set through setters.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails.models

import com.google.gson.annotations.SerializedName

class ParcelReportSuccessModel {

    @SerializedName("requested")
    private var requested: Boolean? = null

    @SerializedName("ride_type")
    private var rideType: Int = 0

    fun setRequested(requested: Boolean?) {
        this.requested = requested
    }

    fun setRideType(rideType: Int) {
        this.rideType = rideType
    }

}
