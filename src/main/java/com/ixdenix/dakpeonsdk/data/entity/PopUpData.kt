/*
 * Gson-mapped popup configuration. It holds the ack flag, the popups grouped for lookup by screen
 * and a refresh interval in seconds that getRefreshIntervalMillis converts for scheduling.
 * Equality compares all three fields.
 */
package com.ixdenix.dakpeonsdk.data.entity

import com.google.gson.annotations.SerializedName

class PopUpData {

    @SerializedName("initial_ack")
    private var initialAck: Boolean = false

    /**
     * lateinit: reading it before Gson fills it, or when the JSON lacks "popups", throws.
     */
    @SerializedName("popups")
    private lateinit var popups: Popups

    @SerializedName("refresh_interval")
    private var refreshInterval: Int = 0

    fun getInitialAck() = initialAck

    fun getPopups() = popups

    /**
     * Seconds to milliseconds, widened to Long first; for example, 45 gives 45000.
     */
    fun getRefreshIntervalMillis() = refreshInterval.toLong() * 1000

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopUpData) return false

        if (initialAck != other.initialAck) return false
        if (popups != other.popups) return false
        return refreshInterval == other.refreshInterval
    }

    /**
     * Combines the same three fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = initialAck.hashCode()
        result = 31 * result + popups.hashCode()
        result = 31 * result + refreshInterval
        return result
    }

    override fun toString(): String {
        return "PopUpData(initialAck=$initialAck, popups=$popups, refreshIntervalInSecond=$refreshInterval)"
    }


}
