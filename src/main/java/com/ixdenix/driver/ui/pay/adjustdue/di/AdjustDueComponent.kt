/*
 * Dagger component with the PerActivity scope that exposes the adjust-due presenter.
 */
package com.ixdenix.driver.ui.pay.adjustdue.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.pay.adjustdue.AdjustDueContract
import dagger.Component

@PerActivity
@Component
interface AdjustDueComponent {
    val presenter: AdjustDueContract.AdjustDuePresenter?
}
