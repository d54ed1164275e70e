/*
 * Dagger component that exposes the home screen presenter under the PerActivity scope, with no
 * modules listed.
 */
package com.ixdenix.driver.ui.core.home.homefragment.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.home.homefragment.HomeFragmentContract

import dagger.Component

@Component
@PerActivity
interface HomeFragmentComponent {
    fun getPresenter(): HomeFragmentContract.HomeFragmentPresenter
}
