/*
 * Holds a single boolean flag read from the is_food_criteria_dialog_enable JSON key.
 */
package com.ixdenix.driver.domain.entity.foodslotting.remnoteconfig

import com.google.gson.annotations.SerializedName

data class FoodManSlotConfig(
    @SerializedName("is_food_criteria_dialog_enable")
    val isFoodCriteriaDialogEnable: Boolean
)
