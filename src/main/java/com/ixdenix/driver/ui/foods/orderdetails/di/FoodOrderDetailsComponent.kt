/*
 * Dagger component that exposes the order details presenter under the per-activity scope and
 * declares no modules of its own.
 */
package com.ixdenix.driver.ui.foods.orderdetails.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.orderdetails.FoodDetailsContract

import dagger.Component

@PerActivity
@Component
interface FoodOrderDetailsComponent {
    fun getPresenter(): FoodDetailsContract.FoodDetailsPresenter
}
