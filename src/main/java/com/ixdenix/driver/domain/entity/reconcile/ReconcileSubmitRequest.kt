/*
 * Payload for submitting an order reconciliation; Gson reads the private fields by reflection and
 * writes each under its annotated JSON key.
 */
package com.ixdenix.driver.domain.entity.reconcile

import com.google.gson.annotations.SerializedName

data class ReconcileSubmitRequest(
    @SerializedName("product")
    private val productType: Int?,

    @SerializedName("order_id")
    private val orderId: String?,

    @SerializedName("order_mask_id")
    private val orderMaskId: String?,

    @SerializedName("request_reason")
    private var requestBody: String,

    @SerializedName("description")
    private val description: String?,
)
