/*
 * Gson model of a parcel earning breakdown, mapping snake_case JSON keys onto Kotlin properties.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.model

import com.google.gson.annotations.SerializedName

/**
 * Adjustments, discount, fraud adjustments and the quest and referral bonuses are nullable and may
 * be absent from a response; the fee, earnings, commission and collection totals are declared
 * non-null.
 */
data class EarningBreakdown(
    @SerializedName("adjustments")
    val adjustments: Double?,
    @SerializedName("delivery_earnings")
    val deliveryEarnings: Double,
    @SerializedName("delivery_fee")
    val deliveryFee: Double,
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("fraud_adjustments")
    val fraudAdjustments: Double?,
    @SerializedName("ixdenix_commission")
    val ixdenixCommission: Double,
    @SerializedName("quest_bonus")
    val questBonus: Double?,
    @SerializedName("referral_bonus")
    val referralBonus: Double?,
    @SerializedName("total_collection")
    val totalCollection: Double,
    @SerializedName("total_earnings")
    val totalEarnings: Double
)
