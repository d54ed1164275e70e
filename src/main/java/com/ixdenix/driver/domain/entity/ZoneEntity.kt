/*
 * A zone record filled from JSON. Only name is publicly writable, the other fields are set only by
 * deserialization, and city is fully private.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

class ZoneEntity {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("zone")
    var zone: Int = 0
        private set

    @SerializedName("city")
    private var city: Int = 0

    @SerializedName("local_name")
    var localName: String? = null
        private set

    @SerializedName("is_selected")
    var isSelected: Boolean = false
        private set

    @SerializedName("lat")
    var lat: Double? = null
        private set

    @SerializedName("lon")
    var lon: Double? = null
        private set

    /**
     * Two zones are equal when their names match, regardless of zone id or coordinates.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is ZoneEntity) name == obj.name else false
    }

    /**
     * The hash mixes name and zone. For example, a null name with zone 5 gives 53*3+0=159, then
     * 53*159+5=8432.
     */
    override fun hashCode(): Int {
        var hash = 3
        hash = 53 * hash + (if (name != null) name.hashCode() else 0)
        hash = 53 * hash + this.zone
        return hash
    }
}
