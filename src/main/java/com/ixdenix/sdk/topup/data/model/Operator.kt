/*
 * Operator record read from JSON with Gson and passed between Android components as a Parcelable,
 * whose getters choose the top-up limits for a number type. The raw limits are private, so callers
 * reach them only through getMaxTopUpAmount and getMinTopUpAmount. A present limit goes through
 * fromSubunit, and a null type or null limit falls back to 1000 and 20.
 */
package com.ixdenix.sdk.topup.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.sdk.topup.utils.fromSubunit
import kotlinx.parcelize.Parcelize

@Parcelize
data class Operator(
    @SerializedName("operator_id")
    val operatorId: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("prepaid_min_topup_amount")
    private val prepaidMinAmount: Int? = null,
    @SerializedName("prepaid_max_topup_amount")
    private val prepaidMaxAmount: Int? = null,
    @SerializedName("postpaid_min_topup_amount")
    private val postpaidMinAmount: Int? = null,
    @SerializedName("postpaid_max_topup_amount")
    private val postpaidMaxAmount: Int? = null,
    @SerializedName("operator_prefix")
    val operatorPrefix: ArrayList<String>? = null
) : Parcelable {
    /**
     * The prepaid and postpaid limits are independent. For example, POSTPAID with a null
     * postpaidMaxAmount returns 1000 even when prepaidMaxAmount is set.
     */
    fun getMaxTopUpAmount(numberType: NumberType?) = when (numberType) {
        null -> 1000
        NumberType.PREPAID -> prepaidMaxAmount?.fromSubunit() ?: 1000
        NumberType.POSTPAID -> postpaidMaxAmount?.fromSubunit() ?: 1000
    }

    fun getMinTopUpAmount(numberType: NumberType?) = when (numberType) {
        null -> 20
        NumberType.PREPAID -> prepaidMinAmount?.fromSubunit() ?: 20
        NumberType.POSTPAID -> postpaidMinAmount?.fromSubunit() ?: 20
    }
}
