/*
 * Per-activity Dagger component whose single exposed binding is the presenter, which the activity
 * pulls out once after building the component.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.UpcomingBookingSlotContract
import dagger.Component

@PerActivity
@Component
interface UpcomingBookingSlotComponent {
    fun getPresenter(): UpcomingBookingSlotContract.UpcomingBookingSlotPresenter
}
