package com.ixdenix.driver.domain.entity.onscreencard

import com.google.gson.annotations.SerializedName

data class ScreenDataRoot(
    @SerializedName("data")
    val data: List<ScreenData>
) {
    data class ScreenData(
        @SerializedName("cards")
        val cards: List<Card>
    )
}
