/*
 * Request body for updating the preferred zone; selectZone fills only zoneId, while selectAddress
 * fills all three fields.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.model

import com.google.gson.annotations.SerializedName

class PdSelectionRequest {
    @SerializedName("zone_id")
    var zoneId: Int? = null

    @SerializedName("zone_name")
    var zoneName: String? = null

    @SerializedName("zone_point")
    var zonePoint: ZonePoint? = null
}
