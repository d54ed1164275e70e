/*
 * Feature switches from StatusData's settings section, covering quests, the wallet, in-app chat,
 * food slotting, the offer model and rentals. Each is a plain Boolean that Gson reads from its
 * snake_case key, and none has a default value.
 */
package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("quest_active")
    val questActive: Boolean,
    @SerializedName("wallet_active")
    val walletActive: Boolean,
    @SerializedName("is_in_app_chat_active")
    val isInAppChatActive: Boolean,
    @SerializedName("is_foodman_slotting_enabled")
    val isFoodManSlottingEnabled: Boolean,
    @SerializedName("is_offer_model_active")
    val isOfferModelActive: Boolean,
    @SerializedName("is_rental_active")
    val isRentalActive: Boolean
)
