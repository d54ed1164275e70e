/*
 * Models an active food delivery order that Gson reads from JSON and that can be passed between
 * Android components as a Parcelable. The raw assignment info and serial number are nullable
 * private fields. Getters expose them with defaults in place of null. The driver-to-restaurant
 * distance in meters is turned into a display string in meters or kilometers.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveFoodOrder(
    @SerializedName("id")
    val orderId: String,
    @SerializedName("tracking_id")
    val trackingId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("city")
    val city: Int,
    @SerializedName("driver_type")
    val driverType: Int,
    @SerializedName("customer_pays")
    val customerPays: Double,
    @SerializedName("driver_pays")
    val driverPays: Double,
    @SerializedName("drivers_cut")
    val driverCut: Double,
    @SerializedName("drop_off_lat")
    val deliveryLatitude: Double,
    @SerializedName("drop_off_lon")
    val deliveryLongitude: Double,
    @SerializedName("address")
    val deliveryAddress: String,
    @SerializedName("payment_mode")
    val paymentMode: String,
    @SerializedName("restaurant")
    val restaurant: Restaurant,
    @SerializedName("user_details")
    val foodUser: FoodUser,
    @SerializedName("active_info")
    private val _assignmentInfo: AssignmentInfo?,
    @SerializedName("available_features")
    val features: Features,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    @SerializedName("serial_no")
    private val _serialNumber: Long?,
    @SerializedName("driver_restaurant_distance")
    private val driverRestaurantDistanceInMeter: Long?,
    @SerializedName("update_cart_message")
    val updateCartMessage: String?,
    @SerializedName("drivers_long_distance_fee")
    val driverLongDistanceFee: Double?,
    @SerializedName("drivers_distance_info")
    val driverDistanceInfo: DriverDistanceInfo?,
    var requestNumber: Int,
    var isUpdatedFromEr: Boolean
) : Parcelable {
    // A missing active_info yields a new AssignmentInfo whose times all read 0, so callers need no
    // null check; this getter builds a fresh instance on every access while the field stays null.
    val assignmentInfo get() = _assignmentInfo ?: AssignmentInfo()

    val serialNumber: Long get() = _serialNumber ?: 0L

    // This is false both when serial_no is absent and when it is 0, since both cases read as 0.
    val hasSerialNumber: Boolean get() = serialNumber != 0L

    // This is null when the distance is absent; values under 1000 stay in meters, so 999 gives
    // "999 m".
    val driverRestaurantDistanceFormatted: String?
        get() = driverRestaurantDistanceInMeter?.let { driverRestaurantDistanceInMeters ->
            if (driverRestaurantDistanceInMeters < 1_000) {//meter
                "$driverRestaurantDistanceInMeters m"
            } else {//km
                // Float division keeps the fraction, so 1500 gives 1.5 where integer division
                // would give 1.
                val driverRestaurantDistanceInKiloMeter = driverRestaurantDistanceInMeters / 1_000F
                // whole kilometres are shown without decimals
                if (driverRestaurantDistanceInKiloMeter % 1 == 0F) {
                    "${driverRestaurantDistanceInKiloMeter.toInt()} km"
                } else {
                    // Locale.US forces a dot as the separator, and "#.00" keeps two decimals, so
                    // 1500 m shows "1.50 km" and 1234 m shows "1.23 km".
                    val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
                    "${df.format(driverRestaurantDistanceInKiloMeter)} km"
                }
            }
        }
}
