/*
 * Dagger component scoped per activity that exposes the food home presenter as a property.
 */
package com.ixdenix.driver.ui.foods.foodhome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.foodhome.FoodControllerContract

import dagger.Component

@PerActivity
@Component
interface FoodHomeComponent {
    val presenter: FoodControllerContract.FoodHomePresenter
}
