/*
 * Describes one food order as parsed from JSON: Gson fills each property from the key named in its
 * SerializedName annotation, and Parcelize lets the whole object, with its nested restaurant,
 * user, items and images, be passed between Android components. Status is the only var, so it
 * alone can change after parsing. Since Gson sets fields by reflection, a missing key can leave
 * even a non-null property null at runtime.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so every nested type must
 * itself be a type Parcelize can write.
 */
@Parcelize
data class FoodOrderDetail(
    @SerializedName("id") val id: String,
    @SerializedName("tracking_id")val trackingId: String,
    @SerializedName("status")var status: String,
    @SerializedName("payment_mode") val paymentMode: String,
    @SerializedName("items") val items: ArrayList<FoodItem>,
    @SerializedName("restaurant") val restaurant: Restaurant,
    @SerializedName("user_details") val foodUser: FoodUser,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("additional_info") val additionalInfo: String?,
    @SerializedName("drop_off_lat") val dropOffLat: Double,
    @SerializedName("drop_off_lon") val dropOffLon: Double,
    @SerializedName("address") val address: String,
    @SerializedName("drivers_cut") val driversCut: Double,
    @SerializedName("reported_by_driver") val isReportedByDriver: Boolean?,
    @SerializedName("city_name") val cityName: String?,
    @SerializedName("city") val cityId: String,
    @SerializedName("rated_by_driver") val isRatedByDriver: Boolean?,
    @SerializedName("images") val images: List<Image>?,
    @SerializedName("is_flagged") val isFlagged: Boolean,
    @SerializedName("flagged_reason") val flaggedText: FlaggedText?,
    @SerializedName("order_batched") val orderBatched: Boolean,
    @SerializedName("available_features") val availableFeatures: Features?,
    @SerializedName("serial_no") val serialNumber: String?,
    @SerializedName("fare_receipt") val receiptBreakdown: ArrayList<ArrayList<DynamicReceiptBreakdown>>
) : Parcelable
