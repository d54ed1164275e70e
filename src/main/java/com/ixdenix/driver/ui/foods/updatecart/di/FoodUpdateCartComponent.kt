package com.ixdenix.driver.ui.foods.updatecart.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.updatecart.FoodUpdateCartContract
import dagger.Component

/**
 * Scoped per activity. The presenter comes from FoodUpdateCartModule, and the rest from
 * AppComponent.
 */
@PerActivity
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(FoodUpdateCartModule::class))
interface FoodUpdateCartComponent {
    fun getPresenter(): FoodUpdateCartContract.FoodOrderIssuePresenter
}
