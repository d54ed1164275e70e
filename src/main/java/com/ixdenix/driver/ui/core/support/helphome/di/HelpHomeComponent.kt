/*
 * Dagger component, under the PerActivity scope, that hands out the help home presenter.
 */
package com.ixdenix.driver.ui.core.support.helphome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.support.helphome.HelpHomeContract
import dagger.Component

@PerActivity
@Component
interface HelpHomeComponent {
    val presenter: HelpHomeContract.HelpHomePresenter
}
