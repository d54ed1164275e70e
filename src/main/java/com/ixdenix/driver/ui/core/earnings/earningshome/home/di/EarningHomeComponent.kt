/*
 * Activity-scoped Dagger component whose only exposed binding is the earnings home presenter built
 * by EarningHomeModule.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.home.EarningContract
import dagger.Component

@PerActivity
@Component(modules = [EarningHomeModule::class])
interface EarningHomeComponent {

    val presenter: EarningContract.EarningPresenter
}
