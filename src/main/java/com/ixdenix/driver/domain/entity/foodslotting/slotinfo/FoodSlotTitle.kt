package com.ixdenix.driver.domain.entity.foodslotting.slotinfo

/**
 * A date header row in a slot list; the adapters draw view type 1 as a header.
 */
data class FoodSlotTitle(
    val title: String
) : FoodSlotViewType {
    override val viewType: Int
        get() = 1
}
