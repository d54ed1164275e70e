/*
 * Gson wrapper whose info field holds the suspension details, null when absent.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model

import com.google.gson.annotations.SerializedName

class RideSuspendRoot {
    @SerializedName("info")
    var info: RideSuspend? = null
}
