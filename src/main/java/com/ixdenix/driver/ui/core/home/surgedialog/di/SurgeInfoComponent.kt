/*
 * Dagger component that exposes the surge info presenter to the dialog fragment, scoped per
 * activity.
 */
package com.ixdenix.driver.ui.core.home.surgedialog.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.home.surgedialog.SurgeInfoDialogContract

import dagger.Component

@PerActivity
@Component
interface SurgeInfoComponent {
    val presenter: SurgeInfoDialogContract.SurgeInfoPresenter
}
