/*
 * Models one parcel delivery as the server sends it: status, sender, receiver and pickup details,
 * with coordinates kept as strings, plus charges, rider and payment flags. Raw fields for waiting
 * time, assignment time and payment settings are private. Getters read them and turn missing
 * values into zero or a boolean. The class is Serializable, and so are its nested Sender,
 * Breakdown, Category and Rider, so a whole parcel can be passed as one object.
 */
package com.ixdenix.driver.domain.entity.parcel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Parcel(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("parcel_status") var parcelStatus : String,
    @SerializedName("created_at") var createdAt: Long = 0,
    @SerializedName("due") var due: Double = 0.0,
    @SerializedName("driver_cut") var driverCut: Double = 0.0,
    @SerializedName("sender") var sender: Sender,
    @SerializedName("breakdown") var breakdown : Breakdown? = null,
    @SerializedName("category") var category: Category? = null,
    @SerializedName("charge") var charge: Double? =null,
    @SerializedName("detailed_address") var detailedAddress: String? = null,
    @SerializedName("estimated_pickup_address_latitude") var estimatedPickupAddressLatitude: String? = null,
    @SerializedName("estimated_pickup_address_longitude") var estimatedPickupAddressLongitude: String? = null,
    @SerializedName("estimated_receiver_address_latitude") var estimatedReceiverAddressLatitude: String? = null,
    @SerializedName("estimated_receiver_address_longitude") var estimatedReceiverAddressLongitude: String? = null,
    @SerializedName("is_review_requested_driver") var isReviewRequestedDriver: Boolean = false,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("pickup_address_latitude") var pickupAddressLatitude: String? = null,
    @SerializedName("pickup_address_longitude") var pickupAddressLongitude: String? = null,
    @SerializedName("pickup_address_text") var pickupAddressText: String? = null,
    @SerializedName("receiver_address_latitude") var receiverAddressLatitude: String? = null,
    @SerializedName("receiver_address_longitude") var receiverAddressLongitude: String? = null,
    @SerializedName("receiver_address_text") var receiverAddressText: String? = null,
    @SerializedName("receiver_name") var receiverName: String? = null,
    @SerializedName("receiver_phone_number") var receiverPhoneNumber: String? = null,
    @SerializedName("rider") var rider: Rider? = null,
    @SerializedName("server_time") var serverTime: Long = 0,
    @SerializedName("support_number") var supportNumber: String? = null,
    @SerializedName("waiting_time") private var _waitingTime: Long? = null,
    @SerializedName("assigned_at") private var _assignedAt: Long? = null,
    @SerializedName("rating_to_user") var mRatingToUser: Int? = null,
    @SerializedName("will_pay") private var willPay: String? = null,
    @SerializedName("is_paid") private var isPaid: Int? = null,
    @SerializedName("payment_type") private var paymentType: Int = 0,
    @SerializedName("is_show_estimated_charge") private var isShowEstimatedCharge: Boolean? = null,
    @SerializedName("is_show_request_destination") private var isShowRequestDestination: Boolean? = null

) : Serializable {

    // Declared in the body rather than the constructor, so it has no serialized name and is left
    // out of the data class equals, hashCode, toString and copy; it starts at 0.
    var localWaitingTime: Long = 0L

    // Gives 0 when assigned_at was not sent, so callers never handle null.
    val assignedAt: Long
        get() = _assignedAt ?: 0L

    // Gives 0 when waiting_time is missing.
    val waitingTime: Long
        get() = _waitingTime ?: 0L

    // True only when is_paid is exactly 1; null or any other number gives false.
    fun isPaid(): Boolean {
        return isPaid == 1
    }

    // Case-sensitive match against "sender"; a null will_pay gives false.
    fun isWillPaySender(): Boolean {
        return "sender" == willPay
    }

    // Only payment_type 1 counts; the default 0 and any other value give false.
    fun isCashPayment(): Boolean {
        return paymentType == 1
    }

    // Null and true both give true; only an explicit false returns false.
    fun isShowEstimatedCharge(): Boolean {
        return isShowEstimatedCharge != false
    }

    // Same rule as the estimated-charge flag: a missing value counts as true.
    fun isShowRequestDestination(): Boolean {
        return isShowRequestDestination != false
    }

    companion object
}
