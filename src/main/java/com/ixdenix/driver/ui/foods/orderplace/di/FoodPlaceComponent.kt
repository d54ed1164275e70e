/*
 * Dagger component that exposes the place-order presenter under the per-activity scope and
 * declares no modules of its own.
 */
package com.ixdenix.driver.ui.foods.orderplace.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.orderplace.FoodPlaceOrderContract

import dagger.Component

@PerActivity
@Component
interface FoodPlaceComponent {
    fun getPresenter(): FoodPlaceOrderContract.FoodPlaceOrderPresenter
}
