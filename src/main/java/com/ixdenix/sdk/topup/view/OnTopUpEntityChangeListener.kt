/*
 * Callback contract through which top-up sub-screens report a chosen offer package or amount and
 * read back the current top-up entity.
 */
package com.ixdenix.sdk.topup.view

import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.data.model.TopUpEntity

interface OnTopUpEntityChangeListener {
    fun onOfferPackageSelected(data: OfferPackage)
    fun onAmountChanged(
        amount: Int?,
        isSuggested: Boolean,
    )
    fun getTopUpEntity(): TopUpEntity?
}
