/*
 * Declares a per-activity Dagger component that builds its presenter from PdLocationSearchModule
 * and hands it out through getPresenter.
 */
package com.ixdenix.driver.ui.core.preferreddestination.search.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.preferreddestination.search.PdLocationSearchContract
import dagger.Component

@PerActivity
@Component(modules = [PdLocationSearchModule::class])
interface PdLocationSearchComponent {
    fun getPresenter(): PdLocationSearchContract.PdLocationSearchPresenter
}
