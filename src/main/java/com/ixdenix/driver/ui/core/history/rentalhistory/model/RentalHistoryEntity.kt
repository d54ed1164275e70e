/*
 * Holds one rental order from the history response, filled by Gson through the serialized names.
 * It reports history type 2 so the shared list adapter builds a rental row for it. Equality and
 * hashing compare all eight mapped fields, so two copies of the same order that differ in status
 * or fare are unequal.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel
import java.io.Serializable

class RentalHistoryEntity : OrderHistoryBaseModel(), Serializable {
    @SerializedName(value = "order_id")
    var orderId: String = ""

    @SerializedName(value = "status")
    var status: String = ""

    @SerializedName(value = "currency")
    var currency: String = ""

    @SerializedName(value = "currency_symbol")
    var currencySymbol: String = ""

    @SerializedName(value = "created_at")
    var createdAt: Long = 0

    @SerializedName(value = "fare")
    var fare: Long = 0

    @SerializedName(value = "ride_type")
    var rideType: Long? = null

    /**
     * Raw parsed value; isRoundTrip reads null as false, while equals and hashCode still tell null
     * apart from false.
     */
    @SerializedName(value = "is_round_trip")
    private var _isRoundTrip: Boolean? = null

    val isRoundTrip: Boolean
        get() = _isRoundTrip ?: false

    /**
     * Must match the viewType 2 branch in RentalHistoryAdapter.onCreateViewHolder, which builds
     * the cancelled row holder for any other value.
     */
    override fun getHistoryType(): Int = 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalHistoryEntity) return false
        if (orderId != other.orderId) return false
        if (status != other.status) return false
        if (currency != other.currency) return false
        if (currencySymbol != other.currencySymbol) return false
        if (createdAt != other.createdAt) return false
        if (fare != other.fare) return false
        if (rideType != other.rideType) return false
        if (_isRoundTrip != other._isRoundTrip) return false
        return true
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 at each step, so equal
     * entities hash alike; a null rideType or _isRoundTrip adds 0.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + fare.hashCode()
        result = 31 * result + (rideType?.hashCode() ?: 0)
        result = 31 * result + (_isRoundTrip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RentalHistoryEntity(orderId=$orderId, status=$status, currency=$currency, " +
                "currencySymbol=$currencySymbol, createdAt=$createdAt, fare=$fare, " +
                "rideType=$rideType, _isRoundTrip=$_isRoundTrip)"
    }
}
