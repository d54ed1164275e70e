/*
 * Dagger component, scoped with PerActivity, that exposes the slot details presenter built by
 * SlotDetailsModule.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.SlotDetailsContract

import dagger.Component

@PerActivity
@Component(modules = [SlotDetailsModule::class])
interface SlotDetailsComponent {
    val presenter: SlotDetailsContract.SlotDetailsPresenter
}
