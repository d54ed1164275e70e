/*
 * Gson model of a saved address in a save or update reply, holding its id, owner, type, custom
 * name and coordinates; its private fields cannot be read from outside.
 */
package com.ixdenix.driver.ui.core.locationpicker.model

import com.google.gson.annotations.SerializedName

data class ResponseData (

    @SerializedName("address")
    private var address: String,

    @SerializedName("address_type")
    private var addressType: Int,

    @SerializedName("custom_name")
    private var customName: String,

    @SerializedName("id")
    private var id: Int,

    @SerializedName("lat")
    private var lat: Double,

    @SerializedName("lon")
    private var lon: Double,

    @SerializedName("user_id")
    private var userId: Int
)
