/*
 * Lets list entries report an integer view type; the companion defines ITEM as 2.
 */
package com.ixdenix.driver.domain.entity.foodslotting.slotinfo

interface FoodSlotViewType
{
    val viewType: Int

    companion object {
        const val ITEM = 2
    }
}
