/*
 * Maps one history entry from snake_case JSON keys to camelCase properties; createdAt and status
 * stay raw strings, and the two amounts are Doubles.
 */
package com.ixdenix.driver.domain.entity.food.history

import com.google.gson.annotations.SerializedName

data class FoodHistoryItem(
    @SerializedName("id")
    val id: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("driver_pays")
    val driverPays: Double,

    @SerializedName("drivers_cut")
    val driversCut: Double,

    @SerializedName("is_flagged")
    val isFlagged: Boolean

)
