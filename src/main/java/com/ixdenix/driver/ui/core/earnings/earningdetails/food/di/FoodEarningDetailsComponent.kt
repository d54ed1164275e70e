/*
 * Dagger component, scoped per activity, that hands the food earning details presenter to its
 * caller through getPresenter().
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.FoodEarningDetailsContract

import dagger.Component

@PerActivity
@Component
interface FoodEarningDetailsComponent {
  fun getPresenter(): FoodEarningDetailsContract.FoodEarningDetailsPresenter
}
