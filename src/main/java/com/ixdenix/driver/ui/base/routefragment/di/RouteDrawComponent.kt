/*
 * Dagger component that exposes the route-draw presenter under the per-activity scope.
 */
package com.ixdenix.driver.ui.base.routefragment.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.base.routefragment.RouteDrawContract
import dagger.Component

@PerActivity
@Component
interface RouteDrawComponent {

    fun getPresenter(): RouteDrawContract.RouteDrawPresenter
}
