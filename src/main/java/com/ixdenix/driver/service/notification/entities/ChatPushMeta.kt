/*
 * Carries a chat push's order hash, service type, timestamp and user id, read from JSON by Gson
 * and passed between components as a Parcelable.
 */
package com.ixdenix.driver.service.notification.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatPushMeta(
    @SerializedName("order_hash") val orderId: String,
    @SerializedName("service_type") val serviceType: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("id") private val userId: Int
) : Parcelable
