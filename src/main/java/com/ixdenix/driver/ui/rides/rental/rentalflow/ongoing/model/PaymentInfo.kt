/*
 * Parcelable Gson model of payment details: an integer payment type plus a method string, a
 * display name and an icon, all declared non-null.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInfo(
    @SerializedName("payment_type")
    val paymentTypeInt: Int,
    @SerializedName("payment_method")
    val paymentMethodString: String,
    @SerializedName("payment_type_name")
    val paymentTypeName: String,
    @SerializedName("payment_icon")
    val paymentIcon: String
) : Parcelable
