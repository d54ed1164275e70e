package com.ixdenix.driver.domain.entity.earningdata

import com.google.gson.annotations.SerializedName

/**
 * Total earning for a period. Each service's screen reads its own part of the response: rides
 * earning, rentals summary, food data.earning and parcels data.total.
 */
data class TotalEarning(
    @SerializedName("earning")
    val earning: Amount,

    @SerializedName("summary")
    val summary: Amount,

    @SerializedName("data")
    val data: Data
) {
    data class Amount(
        @SerializedName("amount")
        val amount: Double?
    )

    data class Data(
        @SerializedName("earning")
        val earning: Double?,

        @SerializedName("total")
        val total: Double?
    )
}
