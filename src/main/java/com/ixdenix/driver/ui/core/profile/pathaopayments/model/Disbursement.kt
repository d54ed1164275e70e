package com.ixdenix.driver.ui.core.profile.pathaopayments.model

import com.google.gson.annotations.SerializedName

/**
 * One page of payouts: its "data" list holds the rows, oldest last.
 */
class Disbursement(
    @SerializedName("data")
    val disbursements: List<DisbursementData>
)
