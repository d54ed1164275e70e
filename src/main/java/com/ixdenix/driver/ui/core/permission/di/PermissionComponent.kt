/*
 * Dagger component that hands out the presenter through its presenter property.
 */
package com.ixdenix.driver.ui.core.permission.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.permission.PermissionContract
import dagger.Component

@Component
@PerActivity
interface PermissionComponent {
    val presenter: PermissionContract.PermissionPresenter
}
