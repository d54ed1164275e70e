/*
 * Formats the pickup distance and duration from JSON into short display strings using US number
 * symbols.
 */
package com.ixdenix.driver.domain.entity.rideoffer.active

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class PickupEta(
    @SerializedName("distance")
    private val distanceInMeter: Int,
    @SerializedName("duration")
    private val durationInSecond: Int,
) : Serializable{

    fun getDistanceText(): String {

        // Below 1000 m the text is in metres. Even whole kilometres print without decimals (2000
        // gives "2km"). Every other distance gets two decimals, so 3000 gives "3.00km" and 1500
        // gives "1.50km".
        return when {
            distanceInMeter < 1000 -> "${distanceInMeter}m"
            (distanceInMeter / 1000f).let { it.mod(2.0f) == 0.0f } -> "${(distanceInMeter / 1000f).toInt()}km"
            else -> "${DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format((distanceInMeter / 1000f))}km"
        }
    }

    fun getDurationText(): String {
        val minutes = durationInSecond / 60
        val seconds = durationInSecond % 60
        // Uses zero-padded minutes and seconds: 125 s gives "02:05 mins", while 90 s gives "01:30
        // min" because minutes must exceed 1 for the plural.
        return "${DecimalFormat("00", DecimalFormatSymbols(Locale.US)).format(minutes)}:${DecimalFormat("00", DecimalFormatSymbols(Locale.US)).format(seconds)} ${if(minutes > 1.0f) "mins" else "min"}"
    }
}
