package com.ixdenix.driver.ui.core.pathaodesk.model

import com.google.gson.annotations.SerializedName

/**
 * The desk sign-in reply: the page the desk web screen opens.
 */
class IxdenixDeskInfo(
    @SerializedName("url")
    val url: String
)
