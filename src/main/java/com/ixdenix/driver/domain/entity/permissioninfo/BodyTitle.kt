/*
 * Gson model for a body title that wraps one nullable "info_text" object.
 */
package com.ixdenix.driver.domain.entity.permissioninfo

import com.google.gson.annotations.SerializedName

class BodyTitle {
    @SerializedName("info_text")
    val infoText: InfoText? = null
}
