/*
 * Holds food-delivery settings from JSON: commission rate, open status, order acceptance amount
 * with its minimum and maximum limits, and a forward-dispatch flag.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the open status, acceptance amount and dispatch flag are var, so they can change in place.
 */
@Parcelize
data class Food(
    @SerializedName("food_commission_rate") val foodCommissionRate: Int,
    @SerializedName("is_open_for_foods") var isOpenForFoods: Boolean,
    @SerializedName("max_order_acceptance_amount") var maxOrderAcceptanceAmount: Int,
    @SerializedName("max_order_acceptance_limit") val maxOrderAcceptanceLimit: Int,
    @SerializedName("min_order_acceptance_limit") val minOrderAcceptanceLimit: Int,
    @SerializedName("is_food_forward_dispatch_enabled") var isFoodForwardDispatchEnabled: Boolean
) : Parcelable
