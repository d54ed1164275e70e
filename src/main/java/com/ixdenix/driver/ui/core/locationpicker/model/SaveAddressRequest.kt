/*
 * Gson body for creating or updating a saved address; the address may be null, while the type and
 * coordinates are always set.
 */
package com.ixdenix.driver.ui.core.locationpicker.model

import com.google.gson.annotations.SerializedName

data class SaveAddressRequest (

    @SerializedName("address_type")
    private val addressType: Int,

    @SerializedName("address")
    private val address: String?,

    @SerializedName("lat")
    private val lat: Double,

    @SerializedName("lon")
    private val lon: Double
)
