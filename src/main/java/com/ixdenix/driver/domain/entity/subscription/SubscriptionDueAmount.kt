/*
 * Parcelable envelope whose data key holds a PurchaseDueAmount. Equality and hashing delegate to
 * it, so two envelopes match when their block amounts match.
 */
package com.ixdenix.driver.domain.entity.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes data through PurchaseDueAmount's own Parcelable code.
 */
@Parcelize
class SubscriptionDueAmount(
    @SerializedName("data")
    val data: PurchaseDueAmount
) : Parcelable {
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is SubscriptionDueAmount) return false

        if (this.data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "SubscriptionDueAmount(data=$data)"
    }
}
