/*
 * Past top-up record read from JSON with Gson and passed as a Parcelable. Its isSuccessful getter
 * combines the status string with the offer state, and isOfferActive is private so it is read only
 * there.
 */
package com.ixdenix.sdk.topup.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopUpHistoryEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("mobile_no")
    val mobileNo: String,
    @SerializedName("operator_id")
    val operatorId: Int,
    @SerializedName("operator_type")
    val operatorType: Int,
    @SerializedName("offer_id")
    val offerId: Long,
    @SerializedName("final_status")
    val finalStatus: String,
    @SerializedName("payment_gateway")
    val paymentGateway: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("is_offer_active")
    private val isOfferActive: Boolean?,
    @SerializedName("zen_desk_issue_id")
    val zenDeskIssueId: String?,
    @SerializedName("is_refund_processed")
    val isRefundProcessed: Boolean?,
    @SerializedName("offer")
    val offer: PurchasedOffer?
) : Parcelable {
    /**
     * Success and processing both count, but a nonzero offerId also needs the offer to be active,
     * and a null isOfferActive counts as inactive. Example: status processing, offerId 5 and
     * isOfferActive null give false.
     */
    val isSuccessful: Boolean
        get() = (finalStatus == "success" || finalStatus == "processing") &&
                (offerId == 0L || isOfferActive == true)
}
