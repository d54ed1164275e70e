/*
 * Describes one slot by its start and end as strings, its status, and the ids and names of its
 * zone and subzone; implementing FoodSlotViewType lets a list show it as an ITEM row.
 */
package com.ixdenix.driver.domain.entity.foodslotting.slotinfo

import com.google.gson.annotations.SerializedName

data class FoodSlotInfo(
    @SerializedName("end_at")
    val endAt: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("start_at")
    val startAt: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("subzone_id")
    val subZoneId: Int,

    @SerializedName("subzone_name")
    val subZoneName: String,

    @SerializedName("zone_id")
    val zoneId: Int,

    @SerializedName("zone_name")
    val zoneName: String
): FoodSlotViewType {
    /**
     * Always returns ITEM, which is 2 and the only constant that FoodSlotViewType defines.
     */
    override val viewType: Int
        get() = FoodSlotViewType.ITEM
}
