package com.ixdenix.driver.ui.core.supportcenter.model

import com.google.gson.annotations.SerializedName

/**
 * The support-centre reply: its "data" list holds the centres near the given point.
 */
class HelpCenterEntity(
    @SerializedName("data")
    val supportCenters: ArrayList<SupportCenter>
)
