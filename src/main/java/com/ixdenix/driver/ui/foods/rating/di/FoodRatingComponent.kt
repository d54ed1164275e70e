/*
 * Dagger component that builds the rating presenter from FoodRatingModule and takes the
 * presenter's other dependencies from DriverAppComponent, whose provision methods must expose
 * them.
 */
package com.ixdenix.driver.ui.foods.rating.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract.FoodRatingPresenter
import dagger.Component

@PerActivity
@Component(dependencies = [DriverAppComponent::class], modules = [FoodRatingModule::class])
interface FoodRatingComponent {

    val presenter: FoodRatingPresenter
}
