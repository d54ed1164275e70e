package com.ixdenix.timepicker.model

import java.util.Locale

/**
 * A 12-hour time bound of the time picker: hour 1-12, minute 0-59, meridiem "AM" or "PM".
 */
class TimeConfig(val hour: Int, val minute: Int, val meridiem: String) {

    /** The time as "hh:mm a", e.g. "09:30 PM". */
    fun formattedTime(): String = String.format(Locale.US, "%02d:%02d %s", hour, minute, meridiem)
}
