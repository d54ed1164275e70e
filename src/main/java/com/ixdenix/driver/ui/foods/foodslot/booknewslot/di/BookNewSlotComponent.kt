/*
 * Dagger component, scoped per activity, that hands out the slot-booking presenter through
 * getPresenter.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.BookNewSlotContract
import dagger.Component

@PerActivity
@Component
interface BookNewSlotComponent {
    fun getPresenter(): BookNewSlotContract.BookNewSlotPresenter
}
