/*
 * Gson model holding the reverse-geocoded address read from the JSON field address.
 */
package com.ixdenix.driver.ui.core.diagnostics.models

import com.google.gson.annotations.SerializedName

class GeoCode {

    @SerializedName("address")
    var address: String? = null
}
