package com.ixdenix.driver.utility.directionhelper

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("legs") val legs: List<Leg>
)
