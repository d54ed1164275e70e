package com.ixdenix.driver.domain.entity.commission

import com.google.gson.annotations.SerializedName

/**
 * Callers read the commission as data or commission.
 */
data class QuestCommission(
    @SerializedName("data")
    val data: Data
) {
    val commission: Data
        get() = data
}
