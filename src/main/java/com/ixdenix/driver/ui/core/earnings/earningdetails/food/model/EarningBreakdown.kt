/*
 * Holds the earning breakdown amounts parsed by Gson, with each field mapped to its snake_case
 * JSON key by @SerializedName.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.model

import com.google.gson.annotations.SerializedName

/**
 * Adjustments, discount, fraud adjustments, paid to restaurant, quest bonus and referral bonus are
 * nullable and may be missing from the response; the other amounts are declared as non-null
 * Doubles.
 */
data class EarningBreakdown (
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

  @SerializedName("mpf")
  val mpf: Double,

  @SerializedName("net_collection")
  val netCollection: Double,

  @SerializedName("paid_to_restaurant")
  val paidToRestaurant:Double?,

  @SerializedName("ixdenix_commission")
  val ixdenixCommission: Double,

  @SerializedName("quest_bonus")
  val questBonus: Double?,


  @SerializedName("referral_bonus")
  val referralBonus: Double?,

  @SerializedName("restaurant_bill")
  val restaurantBill: Double,

  @SerializedName("total_collection")
  val totalCollection: Double,

  @SerializedName("total_earnings")
  val totalEarnings: Double,
)
