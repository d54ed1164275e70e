/*
 * Summarizes one past parcel for an order history list, building on OrderHistoryBaseModel; the
 * charge and order id are private and have no accessors here.
 */
package com.ixdenix.driver.domain.entity.parcel

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel

class ParcelHistory(
        @SerializedName("hashed_id") var hashedId: String,
        @SerializedName("parcel_status") var parcelStatus: String,
        @SerializedName("payment_type") private var paymentType: Int = 0,
        @SerializedName("charge") private  var charge: Long? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        @SerializedName("driver_cut") var driverCut: Double? = null,
        @SerializedName("order_id") private var orderId: String? = null
) : OrderHistoryBaseModel() {

    /**
     * Returns the fixed type code 2 for every parcel history entry.
     */
    override fun getHistoryType(): Int {
        return 2
    }

    /**
     * Same cash rule as Parcel: only payment_type 1 gives true.
     */
    fun isCashPayment(): Boolean {
        return paymentType == 1
    }

}
