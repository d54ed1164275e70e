/*
 * Parcelable Gson model of rental amounts held in cents; both the commission and total earning may
 * be null.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RentalBreakdown(
    @SerializedName("ixdenix_commission_amount_cent")
    val ixdenixCommissionAmountCent: Long?,
    @SerializedName("total_earning")
    val rentalTripEarningInCent: Long?,
) : Parcelable {

    /**
     * Divides cents by 100.0, so 1250 becomes 12.5; yields null when the cent value is absent.
     */
    fun getIxdenixCommissionAmount(): Double? = ixdenixCommissionAmountCent?.div(100.0)
}
