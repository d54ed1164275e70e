/*
 * Dagger component, scoped per activity, whose single method hands the food earnings presenter to
 * the fragment.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.food.FoodEarningContract
import dagger.Component

@PerActivity
@Component
interface FoodEarningComponent {
    fun getPresenter(): FoodEarningContract.FoodEarningPresenter
}
