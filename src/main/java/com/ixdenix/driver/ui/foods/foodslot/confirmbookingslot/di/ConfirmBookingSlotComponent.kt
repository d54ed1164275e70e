/*
 * Dagger component that exposes only the confirm-booking presenter, scoped per activity and built
 * in ConfirmBookingSlotActivity.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.ConfirmBookingSlotContract

import dagger.Component

@PerActivity
@Component
interface ConfirmBookingSlotComponent {
    fun getPresenter(): ConfirmBookingSlotContract.ConfirmBookingSlotPresenter
}
