package com.ixdenix.driver.ui.core.quickaction.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.quickaction.QuickActionBottomSheetContract
import dagger.Component

/**
 * Session and the API helpers are not provided by QuickActionModule, so DriverAppComponent must expose
 * them.
 */
@PerActivity
@Component(
    dependencies = arrayOf(
        DriverAppComponent::class
    ),
    modules = arrayOf(
        QuickActionModule::class
    )
)
interface QuickActionComponent {
    fun getPresenter(): QuickActionBottomSheetContract.QuickActionPresenter
}
