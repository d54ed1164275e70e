/*
 * Wraps the nullable block_amount value from JSON and is made Parcelable by Parcelize, which
 * writes the constructor property blockAmount. Equality and hashing use the raw nullable value.
 */
package com.ixdenix.driver.domain.entity.subscription

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PurchaseDueAmount(
    @SerializedName("block_amount")
    private val blockAmount: Double?
) : Parcelable {

    /**
     * This reads null as 0.0, but equals still tells a null amount apart from an explicit 0.0.
     */
    val amount: Double
        get() = blockAmount ?: 0.0

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is PurchaseDueAmount) return false

        if (this.blockAmount != other.blockAmount) return false

        return true
    }

    override fun hashCode(): Int {
        return blockAmount?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PurchaseDueAmount(_blockedAmount=$blockAmount)"
    }
}
