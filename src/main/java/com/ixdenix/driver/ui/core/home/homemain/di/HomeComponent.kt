/*
 * Per-activity Dagger component that hands out, from HomeModule, the home presenter and the food
 * slotting view-model provider.
 */
package com.ixdenix.driver.ui.core.home.homemain.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.home.homemain.HomeMainContract
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModelProvider
import dagger.Component

@PerActivity
@Component(modules = [HomeModule::class])
interface HomeComponent {
    fun getPresenter(): HomeMainContract.HomeMainPresenter
    fun provideFoodSlottingProvider():FoodSlottingViewModelProvider
}
