/*
 * Holds one bookable time slot parsed from JSON by Gson, keeping start and end as raw strings that
 * are formatted only for display.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import java.io.Serializable

data class Slot(
    @SerializedName("id") var slotId: String,
    @SerializedName("start_at") var startAt: String,
    @SerializedName("end_at") var endAt: String,
    @SerializedName("status") var slotStatus: String
) : Serializable {

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it;
     * it starts false.
     */
    var selected: Boolean = false

    /**
     * Joins both formatted ends with a spaced dash, giving "<start> - <end>".
     */
    fun getTimeRange(): String {
        return DateUtil.formatIsoTime(startAt) + " - " +
                DateUtil.formatIsoTime(endAt)
    }

}
