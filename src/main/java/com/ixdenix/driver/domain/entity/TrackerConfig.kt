/*
 * Holds location tracking settings from the server and picks one LocationConfig for the driver's
 * current state. When an instance is built, it reads the active service type and the session's
 * online flag into four flags. At most one flag can be true, because each one tests different mode
 * strings. selectLocationConfig checks the flags in a fixed priority and calls a resolve method.
 * That method writes the flags and a config type onto the deserialized config, or builds a new one
 * when that field is absent.
 */
package com.ixdenix.driver.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.utility.CommonTasks
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackerConfig(
    @SerializedName("should_log_location_fail_event")
    private val _shouldLogLocationFailEvent: Boolean? = null,
    @SerializedName("should_take_location_time_from_device")
    private val _shouldTakeLocationTimeFromDevice: Boolean? = null,
    @SerializedName("diagnostic_location_threshold_time_in_milli")
    private val _diagnosticLocationTimeInMilli: Long? = null,
    @SerializedName("offline_config")
    private val _offlineConfig: LocationConfig? = null,
    @SerializedName("online_config")
    private val _onlineConfig: LocationConfig? = null,
    @SerializedName("active_order_config")
    private val _activeOrderConfig: LocationConfig? = null,
    @SerializedName("active_rental_config")
    private val _activeRentalConfig: LocationConfig? = null,
): Parcelable {

    /**
     * These derived vals are set once at construction, so a later change of service type or online
     * state needs a new TrackerConfig. They are not constructor parameters, so Parcelize leaves
     * them out of the parcel and recomputes them when the instance is recreated.
     */
    private val mode = CommonTasks.getActiveServiceType()

    /**
     * The offline and online flags also check the session. For example, mode ONLINE while the
     * session reports the driver offline leaves all four flags false, so selection ends on the
     * offline config.
     */
    private val isOffline = mode == "OFFLINE" && !CommonTasks.getSession().isDriverOnline()
    private val isOnline = mode == "ONLINE" && CommonTasks.getSession().isDriverOnline()
    private val isRental = mode == "RENTAL"
    private val isActiveOrder = mode == "PARCEL" || mode == "FOOD" || mode == "RIDE"


    /**
     * apply changes the deserialized config in place, so every call rewrites the flags on the same
     * stored object. A new LocationConfig with the same values is built only when the field is
     * null.
     */
    private fun resolveActiveOrderConfig(): LocationConfig {
        return _activeOrderConfig?.apply {
            setOfflinePing(isOffline)
            setOnlinePing(isOnline)
            setActiveOrderPing(isActiveOrder)
            setRentalPing(isRental)
            setConfigType("ACTIVE_ORDER_CONFIG")
        } ?: LocationConfig(
            isOfflinePing = isOffline,
            isOnlinePing = isOnline,
            isActiveOrderPing = isActiveOrder,
            isRentalPing = isRental,
            configType = "ACTIVE_ORDER_CONFIG"
        )
    }

    /**
     * Uses the same overwrite-or-create pattern with the RENTAL_CONFIG tag. It is reached only
     * from the rental branch of selectLocationConfig, when the session enables rental config.
     */
    private fun resolveRentalConfig(): LocationConfig {
        return _activeRentalConfig?.apply {
            setOfflinePing(isOffline)
            setOnlinePing(isOnline)
            setActiveOrderPing(isActiveOrder)
            setRentalPing(isRental)
            setConfigType("RENTAL_CONFIG")
        } ?: LocationConfig(
            isOfflinePing = isOffline,
            isOnlinePing = isOnline,
            isActiveOrderPing = isActiveOrder,
            isRentalPing = isRental,
            configType = "RENTAL_CONFIG"
        )
    }

    /**
     * Uses the same overwrite-or-create pattern, tagged ONLINE_CONFIG.
     */
    fun resolveOnlineConfig(): LocationConfig {
        return _onlineConfig?.apply {
            setOfflinePing(isOffline)
            setOnlinePing(isOnline)
            setActiveOrderPing(isActiveOrder)
            setRentalPing(isRental)
            setConfigType("ONLINE_CONFIG")
        } ?: LocationConfig(
            isOfflinePing = isOffline,
            isOnlinePing = isOnline,
            isActiveOrderPing = isActiveOrder,
            isRentalPing = isRental,
            configType = "ONLINE_CONFIG"
        )
    }


    /**
     * Uses the same pattern with the OFFLINE_CONFIG tag. It is the result whenever no flag selects
     * another config.
     */
    private fun resolveOfflineConfig(): LocationConfig {
        return _offlineConfig?.apply {
            setOfflinePing(isOffline)
            setOnlinePing(isOnline)
            setActiveOrderPing(isActiveOrder)
            setRentalPing(isRental)
            setConfigType("OFFLINE_CONFIG")
        } ?: LocationConfig(
            isOfflinePing = isOffline,
            isOnlinePing = isOnline,
            isActiveOrderPing = isActiveOrder,
            isRentalPing = isRental,
            configType = "OFFLINE_CONFIG"
        )
    }

    /**
     * Falls back to 15,000 ms (15 seconds) when the server omits the threshold.
     */
    fun getDiagnosticLocationTimeInMilli() : Long {
        return _diagnosticLocationTimeInMilli ?: 15_000L
    }

    /**
     * The priority is active order, then rental, then online, then offline. For example, mode
     * RENTAL with rental config disabled in the session returns the active order config, with
     * isRentalPing true and isActiveOrderPing false.
     */
    fun selectLocationConfig(): LocationConfig {
        return when {
            isActiveOrder -> {
                resolveActiveOrderConfig().apply { setConfigType("ACTIVE_ORDER_CONFIG") }
            }

            isRental -> {
                if(CommonTasks.getSession().isRentalConfigEnabled()) {
                    resolveRentalConfig().apply { setConfigType("RENTAL_CONFIG") }
                } else {
                    resolveActiveOrderConfig().apply { setConfigType("ACTIVE_ORDER_CONFIG") }
                }
            }

            isOnline -> {
                resolveOnlineConfig().apply { setConfigType("ONLINE_CONFIG") }
            }

            else -> resolveOfflineConfig().apply {
                setConfigType("OFFLINE_CONFIG") // Default to offline if no condition matches
            }
        }
    }

    /**
     * A missing value turns the feature off.
     */
    fun getShouldLogLocationFailEvent(): Boolean{
        return _shouldLogLocationFailEvent ?: false
    }

    fun getShouldTakeLocationTimeFromDevice(): Boolean{
        return _shouldTakeLocationTimeFromDevice ?: false
    }
}
