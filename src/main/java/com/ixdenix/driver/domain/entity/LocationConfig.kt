/*
 * Holds location-tracking settings read from JSON, each one nullable, and turns them into concrete
 * intervals, distances and limits through getters that fall back to built-in defaults when a value
 * is absent. Several fallbacks depend on mode flags set through the setters, so callers should set
 * the flags before reading values. The flags and config type are transient, so Gson neither reads
 * nor writes them. They still travel through a Parcel along with the JSON values, and equals and
 * hashCode compare them too.
 */
package com.ixdenix.driver.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.utility.CommonTasks

/**
 * Every constructor parameter has a default, so the class can be built with no arguments. A JSON
 * value stays null when its key is absent, and that null is what makes a getter use its fallback.
 */
class LocationConfig(
        @SerializedName("ride_location_waiting_time_in_milli")
        private val rideLocationWaitingTime: Long? = null,
        @SerializedName("ride_location_validity_time_in_milli")
        private val rideLocationValidityTime: Long? = null,
        @SerializedName("ride_location_validity_distance_in_meter")
        private val rideLocationValidityDistance: Long? = null,
        @SerializedName("location_request_interval_in_milli")
        private val locationRequestInterval: Long? = null,
        @SerializedName("location_request_fastest_interval_in_milli")
        private val locationRequestFastestInterval: Long? = null,
        @SerializedName("tracker_location_ping_fail_limit")
        private val trackerLocationPingFailLimit: Int? = null,
        @SerializedName("tracker_false_location_limit")
        private val trackerFalseLocationLimit: Int? = null,

        @Transient
        private var isOfflinePing: Boolean = false,

        @Transient
        private var isOnlinePing: Boolean = false,

        @Transient
        private var isActiveOrderPing: Boolean = false,

        @Transient
        private var isRentalPing: Boolean = false,

        @Transient
        private var configType: String? = null
) : Parcelable {

    /**
     * Computed once, during construction, from the values passed to the constructor, and later
     * setter calls do not change it. For example, built with no server interval and isOnlinePing
     * true, it holds 3000, and it keeps 3000 even after setOnlinePing(false). If the rental flag
     * is set and there is no server interval, construction also reads the session.
     */
    val defaultLocationRequestInterval: Long = getLocationRequestInterval()

    /**
     * Computed by the same getter right after defaultLocationRequestInterval, so with the same
     * flags and server value it gets the same result.
     */
    val fallbackLocationRequestInterval: Long = getLocationRequestInterval()

    fun getConfigType(): String? {
        return configType
    }

    /**
     * Returns the server value when present. Otherwise it picks a default from the flags, where
     * online or active-order takes precedence over rental. Example with a null server value:
     * rental true and the session allowing ping gives 30000, and adding online true gives 3000.
     * Offline alone, or no flag at all, gives 10000.
     */
    fun getLocationRequestFastestInterval(): Long {
        return locationRequestFastestInterval?.let {
            it
        }
                ?: run {
                    if (isOnlinePing || isActiveOrderPing) {
                        // 3 seconds for online and active order pings
                        3000L
                    } else {
                        if (isRentalPing) {
                            // 30 seconds for rental ping when the session allows it
                            if (CommonTasks.getSession().isPingAllowed()) {
                                30000L
                            } else {
                                // 3 seconds for other rental pings
                                3000L
                            }
                        } else {
                            // 10 seconds for all other pings
                            10000L
                        }
                    }
                }
    }

    /**
     * Uses the same fallback rules as getLocationRequestFastestInterval, so with neither server
     * value present both intervals come out equal. With a server interval of 5000, no fastest
     * value and online true, this returns 5000 while the fastest interval returns 3000.
     */
    fun getLocationRequestInterval(): Long {
        return locationRequestInterval?.let {
            it
        }
                ?: run {
                    if (isOnlinePing || isActiveOrderPing) {
                        3000L
                    } else {
                        if (isRentalPing) {
                            if (CommonTasks.getSession().isPingAllowed()) {
                                30000L
                            } else {
                                3000L
                            }
                        } else {
                            10000L
                        }
                    }
                }
    }

    /**
     * Defaults to 500 when the JSON omits it, and no flag affects it.
     */
    fun getRideLocationValidityDistance(): Long {
        return rideLocationValidityDistance
                ?: 500L
    }

    /**
     * Only the rental flag matters here: 45000 for rental, otherwise 10000, even when the online
     * or active-order flags are set.
     */
    fun getRideLocationValidityTime(): Long {
        return rideLocationValidityTime
                ?: run {
                    if (isRentalPing) {
                        45000L
                    } else {
                        10000L
                    }
                }
    }

    /**
     * Defaults to 2000 when the JSON omits it, whatever the flags.
     */
    fun getRideLocationWaitingTime(): Long {
        return rideLocationWaitingTime
                ?: 2000L
    }

    /**
     * Defaults to 5 when the JSON omits it, whatever the flags.
     */
    fun getTrackerFalseLocationLimit(): Int {
        return trackerFalseLocationLimit
                ?: 5
    }

    /**
     * Like the validity time, this looks only at the rental flag: 20 for rental, 10 otherwise.
     */
    fun getTrackerLocationPingFailLimit(): Int {
        return trackerLocationPingFailLimit
                ?: run{
                    if (isRentalPing){
                        20
                    }else {
                        10
                    }
                }
    }

    /**
     * These setters change only the transient flags. The flags affect later getter calls whose
     * server value is null, but not the two interval fields fixed at construction.
     */
    fun setActiveOrderPing(active: Boolean) {
        isActiveOrderPing = active
    }

    /**
     * Because configType is transient it never comes from JSON, so it stays null until it is set
     * here or restored from a Parcel.
     */
    fun setConfigType(configType: String?) {
        this.configType = configType
    }

    fun setOfflinePing(offlinePing: Boolean) {
        isOfflinePing = offlinePing
    }

    fun setOnlinePing(onlinePing: Boolean) {
        isOnlinePing = onlinePing
    }

    fun setRentalPing(rentalPing: Boolean) {
        isRentalPing = rentalPing
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable number is a
     * presence int (0 means null), followed by the value only when present. Adding, removing or
     * reordering a field must therefore change both methods together.
     */
    companion object CREATOR : Parcelable.Creator<LocationConfig> {
        override fun createFromParcel(parcel: Parcel): LocationConfig {
            // After the seven numbers come four booleans stored as ints, where any nonzero value
            // means true, and then the nullable config type string.
            return LocationConfig(
                    rideLocationWaitingTime = parcel.let {
                        // A parcel holding 1 and then 2000 yields 2000. A parcel holding 0 yields
                        // null, and the next read belongs to the next field.
                        if (it.readInt() == 0) {
                            null
                        } else {
                            it.readLong()
                        }
                    },
                    rideLocationValidityTime = parcel.let {
                        if (it.readInt() == 0) {
                            null
                        } else {
                            it.readLong()
                        }
                    },
                    rideLocationValidityDistance = parcel.let {
                        if (it.readInt() == 0) {
                            null
                        } else {
                            it.readLong()
                        }
                    },
                    locationRequestInterval = parcel.let {
                        if (it.readInt() == 0) {
                            null
                        } else {
                            it.readLong()
                        }
                    },
                    locationRequestFastestInterval = parcel.let {
                        if (it.readInt() == 0) {
                            null
                        } else {
                            it.readLong()
                        }
                    },
                    trackerLocationPingFailLimit = parcel.let {
                        // The two limits are Ints, so their value is read with readInt to match
                        // the writeInt used when writing.
                        if (it.readInt() == 0) {

                            null
                        } else {
                            it.readInt()
                        }
                    },
                    trackerFalseLocationLimit = parcel.let {
                        if (it.readInt() == 0) {

                            null
                        } else {
                            it.readInt()
                        }
                    },
                    isOfflinePing = parcel.readInt() != 0,
                    isOnlinePing = parcel.readInt() != 0,
                    isActiveOrderPing = parcel.readInt() != 0,
                    isRentalPing = parcel.readInt() != 0,
                    configType = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<LocationConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all twelve constructor values, including the transient flags and config type, but
     * not the two interval fields computed at construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocationConfig) return false

        if (rideLocationWaitingTime != other.rideLocationWaitingTime) return false
        if (rideLocationValidityTime != other.rideLocationValidityTime) return false
        if (rideLocationValidityDistance != other.rideLocationValidityDistance) return false
        if (locationRequestInterval != other.locationRequestInterval) return false
        if (locationRequestFastestInterval != other.locationRequestFastestInterval) return false
        if (trackerLocationPingFailLimit != other.trackerLocationPingFailLimit) return false
        if (trackerFalseLocationLimit != other.trackerFalseLocationLimit) return false
        if (isOfflinePing != other.isOfflinePing) return false
        if (isOnlinePing != other.isOnlinePing) return false
        if (isActiveOrderPing != other.isActiveOrderPing) return false
        if (isRentalPing != other.isRentalPing) return false
        if (configType != other.configType) return false

        return true
    }

    /**
     * Combines the same twelve values as equals using the usual multiplier of 31, with each null
     * counting as 0, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = rideLocationWaitingTime?.hashCode() ?: 0
        result = 31 * result + (rideLocationValidityTime?.hashCode() ?: 0)
        result = 31 * result + (rideLocationValidityDistance?.hashCode() ?: 0)
        result = 31 * result + (locationRequestInterval?.hashCode() ?: 0)
        result = 31 * result + (locationRequestFastestInterval?.hashCode() ?: 0)
        result = 31 * result + (trackerLocationPingFailLimit?.hashCode() ?: 0)
        result = 31 * result + (trackerFalseLocationLimit?.hashCode() ?: 0)
        result = 31 * result + isOfflinePing.hashCode()
        result = 31 * result + isOnlinePing.hashCode()
        result = 31 * result + isActiveOrderPing.hashCode()
        result = 31 * result + isRentalPing.hashCode()
        result = 31 * result + (configType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the raw nullable values, not the getter results, so a null here means the getter
     * would fall back to its default.
     */
    override fun toString(): String {
        return "LocationConfig(" +
                "_rideLocationWaitingTimeInMilli=$rideLocationWaitingTime, " +
                "_rideLocationValidityTimeInMilli=$rideLocationValidityTime, " +
                "_rideLocationValidityDistanceInMeter=$rideLocationValidityDistance, " +
                "_locationRequestInternalInMilli=$locationRequestInterval, " +
                "_locationRequestFastestIntervalInMilli=$locationRequestFastestInterval, " +
                "_trackerLocationPingFailLimit=$trackerLocationPingFailLimit, " +
                "_trackerFalseLocationLimit=$trackerFalseLocationLimit, " +
                "isOfflinePing=$isOfflinePing, " +
                "isOnlinePing=$isOnlinePing, " +
                "isActiveOrderPing=$isActiveOrderPing, " +
                "isRentalPing=$isRentalPing, " +
                "configType=$configType" +
                ")"
    }

    /**
     * Writes a 0 for a null value, or a 1 followed by the value. The Long fields use writeLong and
     * the two limits use writeInt, matching what createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            this.let {
                if (rideLocationWaitingTime == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    rideLocationWaitingTime?.let {
                        writeLong(it)
                    }
                }
            }
            this.let {
                if (rideLocationValidityTime == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    rideLocationValidityTime?.let {
                        writeLong(it)
                    }
                }
            }
            this.let {
                if (rideLocationValidityDistance == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    rideLocationValidityDistance?.let {
                        writeLong(it)
                    }
                }
            }
            this.let {
                if (locationRequestInterval == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    locationRequestInterval?.let {
                        writeLong(it)
                    }
                }
            }
            this.let {
                if (locationRequestFastestInterval == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    locationRequestFastestInterval?.let {
                        writeLong(it)
                    }
                }
            }
            this.let {
                if (trackerLocationPingFailLimit == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    trackerLocationPingFailLimit?.let {
                        writeInt(it)
                    }
                }
            }
            this.let {
                if (trackerFalseLocationLimit == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    trackerFalseLocationLimit?.let {
                        writeInt(it)
                    }
                }
            }
            // Booleans go out as 1 or 0 and are read back with a nonzero test.
            writeInt(if (isOfflinePing) 1 else 0)
            writeInt(if (isOnlinePing) 1 else 0)
            writeInt(if (isActiveOrderPing) 1 else 0)
            writeInt(if (isRentalPing) 1 else 0)
            // writeString accepts null, and readString in createFromParcel gives the null back.
            writeString(configType)
        }
    }
}
