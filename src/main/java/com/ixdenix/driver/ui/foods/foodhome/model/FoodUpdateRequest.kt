/*
 * Gson request body for updating a food order, where each private field maps to a snake_case JSON
 * key. Setters are the only way to fill it, and no getters exist. Under Gson's default settings,
 * fields left null are dropped, so a caller sets only the keys one update needs.
 */
package com.ixdenix.driver.ui.foods.foodhome.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class FoodUpdateRequest {
    @SerializedName("status")
    private var status: String? = null

    @SerializedName("cancellation_reason")
    private var cancellationReason: String? = null

    /**
     * The coordinates are boxed Doubles, so an unset position stays null and is left out of the
     * JSON instead of being sent as 0.0.
     */
    @SerializedName("actual_drop_off_lat")
    private var actualDropOffLat: Double? = null

    @SerializedName("actual_drop_off_lon")
    private var actualDropOffLon: Double? = null

    @SerializedName("accepted_lat")
    private var acceptedLat: Double? = null

    @SerializedName("accepted_lon")
    private var acceptedLon: Double? = null

    @SerializedName("action")
    private var action: String? = null

    /**
     * Sent as a JSON array of strings. An empty list serializes as [], while null omits the key
     * entirely.
     */
    @SerializedName("unavailable_items")
    private var unavailableItems: ArrayList<String>? = null


    fun setAcceptedLat(acceptedLat: Double?) {
        this.acceptedLat = acceptedLat
    }

    fun setAcceptedLon(acceptedLon: Double?) {
        this.acceptedLon = acceptedLon
    }

    fun setAction(action: String?) {
        this.action = action
    }

    fun setActualDropOffLat(actualDropOffLat: Double?) {
        this.actualDropOffLat = actualDropOffLat
    }

    fun setActualDropOffLon(actualDropOffLon: Double?) {
        this.actualDropOffLon = actualDropOffLon
    }

    fun setCancellationReason(cancellationReason: String?) {
        this.cancellationReason = cancellationReason
    }

    fun setUnavailableItems(unavailableItems: ArrayList<String>?) {
        this.unavailableItems = unavailableItems
    }

    fun setStatus(status: String?) {
        this.status = status
    }
}
