package com.ixdenix.driver.ui.core.earnings.earningshome.home.model

import com.google.gson.annotations.SerializedName

/**
 * The due-amount reply: its "data" object is the driver's [Due].
 */
class DueAmount(
    @SerializedName("data")
    val due: Due
)
