package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param canDoUpdateCart : This will indicate whether update cart is enabled or not.
 *
 * @param canPhoneCall : This will indicate whether phone-call is allowed or not.
 * */
@Parcelize
data class Features(
    // This will indicate whether client can do phone-call or not
    @SerializedName("can_phone_call")
    val canPhoneCall: Boolean = true,
    @SerializedName("update_cart_enabled")
    var canDoUpdateCart: Boolean = false
) : Parcelable
