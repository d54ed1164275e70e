/*
 * Gson model for a toolbar title that wraps one nullable "info_text" object.
 */
package com.ixdenix.driver.domain.entity.permissioninfo

import com.google.gson.annotations.SerializedName

class ToolbarTitle {
    @SerializedName("info_text")
    val infoText: InfoText? = null
}
