package com.ixdenix.driver.ui.core.earnings.duestatement.di

import com.ixdenix.driver.ui.base.di.AppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.duestatement.DueStatementContract
import dagger.Component

/**
 * Scoped per activity, so an AppComponent must be set on the builder before build().
 */
@PerActivity
@Component(modules = [DueStatementModule::class], dependencies = [AppComponent::class])
interface DueStatementComponent {
    val presenter: DueStatementContract.DueStatementPresenter
}
