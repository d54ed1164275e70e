/*
 * Response wrapper for the zone list; zones stays null when the "data" key is absent.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.ZoneEntity

class ZoneListRoot {
    @SerializedName("data")
    var zones: ArrayList<ZoneEntity>? = null
        private set
}
