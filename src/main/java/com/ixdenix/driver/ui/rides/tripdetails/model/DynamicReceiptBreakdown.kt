/*
 * Gson-mapped single fare receipt row with a title, value, type and value colour; any field
 * missing from the JSON stays null.
 */
package com.ixdenix.driver.ui.rides.tripdetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DynamicReceiptBreakdown : Serializable {
    companion object
    @SerializedName("title")
    val title: String? = null
    @SerializedName("value")
    val value: String? = null
    @SerializedName("type")
    val type: String? = null
    @SerializedName("value_color")
    val valueColor: String? = null
}
