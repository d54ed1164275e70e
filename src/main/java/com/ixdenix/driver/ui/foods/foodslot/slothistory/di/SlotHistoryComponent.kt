/*
 * This per-activity Dagger component exists only to expose the slot history presenter to the
 * screen that builds it.
 */
package com.ixdenix.driver.ui.foods.foodslot.slothistory.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.foodslot.slothistory.SlotHistoryContract
import dagger.Component

@Component
@PerActivity
interface SlotHistoryComponent {
    val presenter: SlotHistoryContract.SlotHistoryPresenter
}
