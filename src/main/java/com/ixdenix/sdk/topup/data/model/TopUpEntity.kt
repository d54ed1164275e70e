/*
 * Mutable, parcelable state of a top-up being put together, from which the payable amount and the
 * limits are derived. The invoice is left out of the parcel, so it is null after unparcelling.
 */
package com.ixdenix.sdk.topup.data.model

import android.os.Parcelable
import com.ixdenix.sdk.topup.utils.toSubunit
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopUpEntity(
    var contact: Contact? = null,
    var amount: Int? = null,
    var operator: Operator? = null,
    var offerPackage: OfferPackage? = null,
    var numberType: NumberType = NumberType.PREPAID,
    var hasSelectedSuggestion: Boolean = false
) : Parcelable {
    @IgnoredOnParcel
    var invoice: TopUpInvoice? = null

    // With an offer package selected, its amount is used even when absent
    val payableAmount: Int?
        get() = offerPackage.let { if (it != null) it.amountToPay else amount }?.toSubunit()

    /**
     * Falls back to 1000 only when operator is null; otherwise Operator applies its own defaults.
     */
    val maxAmount: Int
        get() = operator?.getMaxTopUpAmount(numberType)
            ?: 1000

    val minAmount: Int
        get() = operator?.getMinTopUpAmount(numberType)
            ?: 20

    /**
     * A package whose id is zero or negative counts as none.
     */
    val hasOfferPackage: Boolean
        get() = (offerPackage?.id ?: 0L) > 0L
}
