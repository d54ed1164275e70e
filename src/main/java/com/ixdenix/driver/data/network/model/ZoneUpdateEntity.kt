/*
 * Zone record read from JSON. Only zoneName, localZoneName and zoneId are public, and every other
 * field is private. Nullable fields stay null when their keys are missing.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class ZoneUpdateEntity {
    @SerializedName("from_lat")
    private var fromLat: Double? = null

    @SerializedName("from_lon")
    private var fromLon: Double? = null

    @SerializedName("zone_name")
    var zoneName: String? = null

    @SerializedName("local_zone_name")
    var localZoneName: String? = null

    @SerializedName("ID")
    private var entityId: Long? = null

    /**
     * Non-null Long, so a missing zone_id leaves 0 instead of null.
     */
    @SerializedName("zone_id")
    var zoneId: Long = 0

    @SerializedName("city_id")
    private var cityId: Long? = null

    @SerializedName("status")
    private var status: Boolean? = null

    @SerializedName("driver_id")
    private var driverId: Long? = null

    @SerializedName("CreatedAt")
    private var createdAt: String? = null

    @SerializedName("UpdatedAt")
    private var updatedAt: String? = null

    /**
     * Typed Any, so Gson keeps whatever JSON value arrives, such as null, a string or a map.
     */
    @SerializedName("DeletedAt")
    private var deletedAt: Any? = null
}
