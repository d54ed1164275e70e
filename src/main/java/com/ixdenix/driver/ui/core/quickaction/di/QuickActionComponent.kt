package com.ixdenix.driver.ui.core.quickaction.di

import com.ixdenix.driver.di.AppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.quickaction.QuickActionBottomSheetContract
import dagger.Component

/**
 * Session and the API helpers are not provided by QuickActionModule, so AppComponent must expose
 * them.
 */
@PerActivity
@Component(
    dependencies = arrayOf(
        AppComponent::class
    ),
    modules = arrayOf(
        QuickActionModule::class
    )
)
interface QuickActionComponent {
    fun getPresenter(): QuickActionBottomSheetContract.QuickActionPresenter
}
