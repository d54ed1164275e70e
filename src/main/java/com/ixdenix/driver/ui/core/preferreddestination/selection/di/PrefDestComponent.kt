/*
 * Dagger component scoped per activity whose only job is to hand out the preferred destination
 * presenter.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.preferreddestination.selection.PreferredDestinationContract

import dagger.Component

@PerActivity
@Component
interface PrefDestComponent {
    fun getPresenter(): PreferredDestinationContract.PreferredDestinationPresenter
}
