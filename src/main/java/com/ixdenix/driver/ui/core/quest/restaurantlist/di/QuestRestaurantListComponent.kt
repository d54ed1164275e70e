/*
 * Dagger generates the implementation, which hands out the restaurant list presenter under the
 * PerActivity scope.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.quest.restaurantlist.QuestRestaurantListContract
import dagger.Component

@PerActivity
@Component
interface QuestRestaurantListComponent {

    fun getPresenter(): QuestRestaurantListContract.QuestRestaurantListPresenter
}
