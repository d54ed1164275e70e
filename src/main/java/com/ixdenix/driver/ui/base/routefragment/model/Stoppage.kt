package com.ixdenix.driver.ui.base.routefragment.model

import com.google.gson.annotations.SerializedName

data class Stoppage(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
)
