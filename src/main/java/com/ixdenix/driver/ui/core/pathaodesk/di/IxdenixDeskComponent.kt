/*
 * Dagger component, scoped per activity, that exposes the page presenter to the activity.
 */
package com.ixdenix.driver.ui.core.pathaodesk.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.pathaodesk.IxdenixDeskContract

import dagger.Component

@PerActivity
@Component
interface IxdenixDeskComponent {
    val presenter: IxdenixDeskContract.IxdenixDeskPresenter
}
