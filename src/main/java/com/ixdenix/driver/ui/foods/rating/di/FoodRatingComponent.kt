package com.ixdenix.driver.ui.foods.rating.di

import com.ixdenix.driver.di.AppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract.FoodRatingPresenter
import dagger.Component

@PerActivity
@Component(dependencies = [AppComponent::class], modules = [FoodRatingModule::class])
interface FoodRatingComponent {

    /**
     * The provider is unscoped, so each built component hands out a new presenter.
     */
    val presenter: FoodRatingPresenter
}
