/*
 * Gson model for a reconciliation submit reply; each private nullable field is filled from the
 * snake_case JSON key in its SerializedName and stays null when that key is absent.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails.model

import com.google.gson.annotations.SerializedName

class ReconciliationSubmitResponse {
    @SerializedName("created_at")
    private var createdAt: String? = null

    @SerializedName("updated_at")
    private var updatedAt: String? = null

    @SerializedName("id")
    private var id: Long? = null

    @SerializedName("victim_id")
    private var victimId: Long? = null

    @SerializedName("status")
    private var status: Int? = null

    @SerializedName("request_reason")
    private var requestReason: String? = null
}
