/*
 * A Dagger component, scoped per activity, that builds the due statement presenter from its module
 * using bindings the app-wide component exposes.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.duestatement.DueStatementContract
import dagger.Component

@PerActivity
@Component(modules = [DueStatementModule::class], dependencies = [DriverAppComponent::class])
interface DueStatementComponent {
    val presenter: DueStatementContract.DueStatementPresenter
}
