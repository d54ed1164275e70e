/*
 * Dagger component that exposes the food history presenter; the fragment gets it through the
 * generated builder.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.history.foodhistory.FoodHistoryContract
import dagger.Component

@PerActivity
@Component
interface FoodHistoryComponent {
    val presenter: FoodHistoryContract.FoodHistoryPresenter
}
