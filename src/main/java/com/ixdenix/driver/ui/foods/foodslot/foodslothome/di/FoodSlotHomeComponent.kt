/*
 * Dagger component, scoped per activity, that exposes the delivery slot presenter built by
 * FoodSlotHomeModule.
 */
package com.ixdenix.driver.ui.foods.foodslot.foodslothome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.DeliverySlotContract
import dagger.Component

@PerActivity
@Component(modules = [FoodSlotHomeModule::class])
interface FoodSlotHomeComponent {
    val presenter: DeliverySlotContract.DeliverySlotPresenter
}
