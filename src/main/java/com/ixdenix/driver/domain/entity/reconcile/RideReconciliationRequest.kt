/*
 * Ride reconciliation payload keyed by the ride's mask id, with a reason and a body, all nullable
 * and assigned before serialization.
 */
package com.ixdenix.driver.domain.entity.reconcile

import com.google.gson.annotations.SerializedName

class RideReconciliationRequest {
    @SerializedName("ride_mask_id")
    var rideMaskId: String? = null

    @SerializedName("request_reason")
    var requestReason: String? = null

    @SerializedName("request_body")
    var requestBody: String? = null
}
