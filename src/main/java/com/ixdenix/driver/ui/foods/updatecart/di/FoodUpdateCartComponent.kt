package com.ixdenix.driver.ui.foods.updatecart.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.updatecart.FoodUpdateCartContract
import dagger.Component

/**
 * Scoped per activity. The presenter comes from FoodUpdateCartModule, and the rest from
 * DriverAppComponent.
 */
@PerActivity
@Component(dependencies = arrayOf(DriverAppComponent::class), modules = arrayOf(FoodUpdateCartModule::class))
interface FoodUpdateCartComponent {
    fun getPresenter(): FoodUpdateCartContract.FoodOrderIssuePresenter
}
