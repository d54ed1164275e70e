/*
 * Describes a top-up offer whose fields are mapped from snake_case JSON keys through Gson's
 * @SerializedName, and which can be passed around as a Parcelable. Amounts and expiry times are
 * stored in private per-kind fields. The public getters choose among those fields by the type
 * string, so a caller reads one value per kind. Any type other than the listed values makes every
 * getter return null.
 */
package com.ixdenix.sdk.topup.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When no value is given, numberType defaults to the PREPAID code, 1.
 */
@Parcelize
data class OfferPackage(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String? = null,
    @SerializedName("is_active") private val isActive: Boolean? = false,
    @SerializedName("is_special") private val isSpecial: Boolean? = false,
    @SerializedName("operator_id") val operatorId: Int? = 0,
    @SerializedName("operator_type") private val numberType: Int? = NumberType.PREPAID.code,
    @SerializedName("amount_to_pay") val amountToPay: Int = 0,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("voice_amount") private val voice: String? = null,
    @SerializedName("voice_expire_time_min") private val voiceExpireTime: String? = null,
    @SerializedName("sms_amount") private val sms: String? = null,
    @SerializedName("sms_expire_time_min") private val smsExpireTime: String? = null,
    @SerializedName("data_amount") private val data: String? = null,
    @SerializedName("data_expire_time_min") val dataExpireTime: String? = null,
    @SerializedName("bundle_voice_amount") private val bundleVoice: String? = null,
    @SerializedName("bundle_sms_amount") private val bundleSms: String? = null,
    @SerializedName("bundle_data_amount") private val bundleData: String? = null,
    @SerializedName("bundle_expire_time_min") private val bundleExpireTime: String? = null,
    @SerializedName("bonus") val bonus: String? = null
) : Parcelable {

    /**
     * For a "bundle" offer with bundle_data_amount "5", this returns "5"; for an "sms" or "voice"
     * offer it returns null.
     */
    val dataAmount: String? get() {
        return when(type) {
            "bundle" -> bundleData
            "data" -> data
            else -> null
        }
    }

    val smsAmount: String? get() {
        return when(type) {
            "bundle" -> bundleSms
            "sms" -> sms
            else -> null
        }
    }

    val voiceAmount: String? get() {
        return when(type) {
            "bundle" -> bundleVoice
            "voice" -> voice
            else -> null
        }
    }

    /**
     * All three bundle kinds share a single bundleExpireTime. dataExpireTime can also be read
     * directly, while the other raw expiry fields are private.
     */
    val expireTime: String?
        get() = when(type) {
            "bundle" -> bundleExpireTime
            "sms" -> smsExpireTime
            "data" -> dataExpireTime
            "voice" -> voiceExpireTime
            else -> null
        }
}
