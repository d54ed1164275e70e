/*
 * Gson-mapped suspension details, also Java Serializable so an instance can be placed in a Bundle
 * or Intent extra. Cancellation and rejection each have a header and a body, each with a
 * _bn-suffixed variant, plus their own is_active flag; every field is nullable and starts as null.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and breaks reading data serialized before.
 */
class RideSuspend : Serializable {

    @SerializedName("type")
    var type: String? = null

    @SerializedName("cancelation_body")
    var cancelationBody: String? = null

    @SerializedName("cancelation_body_bn")
    var cancelationBodyBn: String? = null

    @SerializedName("cancelation_header")
    var cancelationHeader: String? = null

    @SerializedName("cancelation_header_bn")
    var cancelationHeaderBn: String? = null

    @SerializedName("duration")
    var duration: Int? = null

    @SerializedName("is_active_for_cancelation")
    var isActiveForCancelation: Boolean? = null

    @SerializedName("is_active_for_rejection")
    var isActiveForRejection: Boolean? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("rejection_body")
    var rejectionBody: String? = null

    @SerializedName("rejection_body_bn")
    var rejectionBodyBn: String? = null

    @SerializedName("rejection_header")
    var rejectionHeader: String? = null

    @SerializedName("rejection_header_bn")
    var rejectionHeaderBn: String? = null

    @SerializedName("suspended_at")
    var suspendedAt: Long? = null

}
