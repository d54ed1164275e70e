/*
 * Gson request body whose seven optional string fields are written under the short keys in their
 * annotations. With Gson's default settings, null fields are left out.
 */
package com.ixdenix.driver.ui.core.home.homemain.model

import com.google.gson.annotations.SerializedName

class DewRequest {
    @SerializedName("sb")
    var sb: String? = null

    @SerializedName("di_di")
    var diDi: String? = null

    @SerializedName("di_da")
    var diDa: String? = null

    @SerializedName("emi")
    var emi: String? = null

    @SerializedName("cam")
    var camera: String? = null

    @SerializedName("rid")
    var rideId: String? = null

    @SerializedName("java_dew")
    var javaDew: String? = null
}
