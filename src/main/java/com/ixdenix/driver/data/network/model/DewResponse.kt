/*
 * Parses the JSON ok flag into a private field defaulting to false.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class DewResponse {

    @SerializedName("ok")
    private val ok: Boolean = false
}
