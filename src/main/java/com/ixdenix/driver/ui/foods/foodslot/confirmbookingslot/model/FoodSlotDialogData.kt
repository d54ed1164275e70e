/*
 * Holds what the food slot dialog shows. slotLabels and isSecondaryButtonEnabled are set after
 * construction, before the dialog is shown.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model

data class FoodSlotDialogData(
    val titleText: String?,
    val messageText: String?,
    val primaryButtonText: String?,
    val secondaryButtonText: String?,
    val dialogIconRes: Int,
    val isShowSecondaryButton: Boolean,
) {
    var slotLabels: List<String>? = null
    var isSecondaryButtonEnabled: Boolean = false
}
