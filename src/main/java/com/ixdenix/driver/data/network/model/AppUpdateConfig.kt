/*
 * Holds two integers read from the JSON keys gms and hms.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

data class AppUpdateConfig(@SerializedName("gms") val gms: Int, @SerializedName("hms") val hms: Int)
