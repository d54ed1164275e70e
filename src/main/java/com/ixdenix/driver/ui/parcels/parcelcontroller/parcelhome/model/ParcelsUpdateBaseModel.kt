/*
 * Request body for parcel updates, serialized by Gson under the names given in SerializedName.
 * Every field is nullable and mutable, so callers fill in only what a step needs.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.CancellationReasonRequest

/**
 * The presenter always sets _method to PATCH and user_type to driver. It fills at most one
 * coordinate pair per request: pickup, receiver or cancel.
 */
data class ParcelsUpdateBaseModel(@SerializedName("_method") var method: String? = null,
                                  @SerializedName("user_type") var userType: String? = null,
                                  @SerializedName("status") var status: String? = null,
                                  @SerializedName("pickup_address_latitude") var pickupAddressLat: Double? = null,
                                  @SerializedName("pickup_address_longitude") var pickupAddressLon: Double? = null,
                                  @SerializedName("receiver_address_latitude") var receiverAddressLat: Double? = null,
                                  @SerializedName("receiver_address_longitude") var receiverAddressLon: Double? = null,
                                  @SerializedName("canceled_latitude") var canceledLatitude: Double? = null,
                                  @SerializedName("canceled_longitude") var canceledLongitude: Double? = null,
                                  @SerializedName("cancelation_reason")
                                  var cancellationReasonRequest: CancellationReasonRequest? = null)
